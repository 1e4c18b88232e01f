/*
 * Binder paired with the past-instant-wins row holder: its constructor looks up an ivImage
 * ImageView in the given row view through ViewBindingUtils, and unbind() always throws
 * IllegalStateException.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import binding.ViewBindingUtils;

public class GamificationPastInstantWInsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public GamificationPastInstantWInsAdapter$ItemViewHolder_ViewBinding(GamificationPastInstantWInsAdapter$ItemViewHolder holder, View view) {
        ImageView ivImage = ViewBindingUtils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // No target is stored anywhere in this class, so there is nothing to clear and every call
        // throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
