/*
 * Wraps one list-item layout. bind looks up an image, a linear layout and a title under the given
 * root, in that fixed order. If all three are found, it returns an immutable holder with them and
 * the root, which must be a RelativeLayout. The first missing view stops the lookup and is
 * reported by its resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OutstandingItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView outstandingImage;

    public final LinearLayout outstandingLayout;

    public final TextView outstandingTitle;

    /**
     * The imgPack view becomes outstandingImage, and the view found by rlOutstanding becomes
     * outstandingLayout.
     */
    private OutstandingItemBinding(RelativeLayout rootView, ImageView imgPack,
            LinearLayout outstandingLayout, TextView outstandingTitle) {
        this.rootView = rootView;
        this.outstandingImage = imgPack;
        this.outstandingLayout = outstandingLayout;
        this.outstandingTitle = outstandingTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OutstandingItemBinding bind(View rootView) {
        int id;
        // id always holds the last id tried, so on failure it names the first view that was not
        // found.
        missingId: {
            id = R.id.imgPack;
            ImageView imgPack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgPack != null) {
                id = R.id.rlOutstanding;
                LinearLayout rlOutstanding = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rlOutstanding != null) {
                    id = R.id.tvOutstandingTitle;
                    TextView tvOutstandingTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvOutstandingTitle != null) {
                        // If the root is not a RelativeLayout, this cast throws
                        // ClassCastException.
                        return new OutstandingItemBinding((RelativeLayout) rootView, imgPack, rlOutstanding, tvOutstandingTitle);
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
