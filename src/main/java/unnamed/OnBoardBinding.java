/*
 * Holds the inflated associate onboarding layout and its slide image view. inflate builds the
 * view, attaches it to the parent only when asked, and then looks up the image by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** The associate onboarding screen (fragment_assoc_onboard): one slide image. */
public final class OnBoardBinding implements ViewBinding {
    private final View rootView;
    public final ImageView slideImage;

    private OnBoardBinding(View rootView, ImageView slideImage) {
        this.rootView = rootView;
        this.slideImage = slideImage;
    }

    public static OnBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the layout's own root is returned rather than
        // the parent.
        View view = inflater.inflate(LayoutIds3.fragment_assoc_onboard, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return new OnBoardBinding(view, view.findViewById(R.id.slideImage));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
