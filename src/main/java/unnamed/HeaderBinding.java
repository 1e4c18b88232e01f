/*
 * Binds a header layout whose root is a LinearLayout holding a back image and a title text. bind
 * looks up both children once by resource id and keeps them in final fields.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HeaderBinding implements ViewBinding {
    public final ImageView backImage;
    private final LinearLayout rootView;
    public final TextView titleText;

    private HeaderBinding(LinearLayout rootView, ImageView backImage, TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    public static HeaderBinding bind(View view) {
        int backImage = ResourceIds.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, backImage);
        if (imageView != null) {
            // backImage is reused to hold the id being looked up, so when a lookup fails it holds
            // the id of the first view not found.
            backImage = ResourceIds.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, backImage);
            if (textView != null) {
                return new HeaderBinding((LinearLayout) view, imageView, textView);
            }
        }
        // Reached when either child is absent; the message names the missing view's resource.
        String resourceName = view.getResources().getResourceName(backImage);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
