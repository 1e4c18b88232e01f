/*
 * Wraps an already inflated view together with its single image child, found by ID in bind. There
 * is no inflate, so the caller supplies the view, and a missing image is stored as null rather
 * than raising an error.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** View handles of activity_telenor_associate_onboard: the onboarding image. */
public final class ActivityTelenorAssociateOnboardBinding implements ViewBinding {
    private final View rootView;
    public final ImageView img;

    private ActivityTelenorAssociateOnboardBinding(View rootView, ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTelenorAssociateOnboardBinding bind(View view) {
        return new ActivityTelenorAssociateOnboardBinding(view, view.findViewById(ResourceIds.img));
    }
}
