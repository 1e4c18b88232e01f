/*
 * View binding for a LinearLayout item that holds a square thumbnail image and a title. bind looks
 * up both children by ID once and keeps them in final fields, so callers need no further lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mm.cws.telenor.app.widgets.SquareImageView;

public final class ThumbnailItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SquareImageView thumbnail;
    public final TextView title;

    private ThumbnailItemBinding(LinearLayout rootView, SquareImageView thumbnail, TextView title) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ThumbnailItemBinding bind(View rootView) {
        int id = ResourceIds.ivThumb;
        SquareImageView thumbnail = (SquareImageView) ViewBindings3.findChildViewById(rootView, id);
        if (thumbnail != null) {
            id = ResourceIds.tvTitle;
            TextView title = (TextView) ViewBindings3.findChildViewById(rootView, id);
            if (title != null) {
                // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
                return new ThumbnailItemBinding((LinearLayout) rootView, thumbnail, title);
            }
        }

        // id holds the lookup that failed, so the message names the thumbnail ID if the thumbnail
        // is missing, and otherwise the title ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
