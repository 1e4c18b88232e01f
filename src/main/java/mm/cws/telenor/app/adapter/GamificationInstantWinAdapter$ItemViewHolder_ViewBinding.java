/*
 * Binder paired with the instant-win row holder: its constructor looks up a tvCount TextView in
 * the given row view through ViewBindingUtils, and unbind() always throws IllegalStateException.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import binding.ViewBindingUtils;

public class GamificationInstantWinAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public GamificationInstantWinAdapter$ItemViewHolder_ViewBinding(GamificationInstantWinAdapter$ItemViewHolder holder, View view) {
        TextView tvCount = ViewBindingUtils.findRequiredViewAsType(view, R.id.tvCount, "field 'tvCount'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // No target is stored anywhere in this class, so there is nothing to clear and every call
        // throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
