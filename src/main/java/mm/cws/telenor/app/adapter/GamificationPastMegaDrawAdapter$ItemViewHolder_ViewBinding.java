/*
 * Binder paired with the past-mega-draw row holder: its constructor looks up a layoutCount
 * LinearLayout in the given row view through ViewBindingUtils, and unbind() always throws
 * IllegalStateException.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import binding.ViewBindingUtils;

public class GamificationPastMegaDrawAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public GamificationPastMegaDrawAdapter$ItemViewHolder_ViewBinding(GamificationPastMegaDrawAdapter$ItemViewHolder holder, View view) {
        LinearLayout layoutCount = ViewBindingUtils.findRequiredViewAsType(view, R.id.layoutCount, "field 'layoutCount'", LinearLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        // No target is stored anywhere in this class, so there is nothing to clear and every call
        // throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
