/*
 * Binds the turbo-speed screen's header and nine other views. bind walks an id array under the
 * root with ViewBindings.findChildViewById and throws on the first miss. It then casts each slot
 * to the matching constructor parameter, wraps slot 0 in HeaderBinding and casts the root to
 * LinearLayout. The constructor only stores what it receives.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.R;
import unnamed.HeaderBinding;

/** Binding for fragment_turbo_speed (FragmentTurboSpeed). */
public final class FragmentTurboSpeedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding llAppBar;
    public final LinearLayout llContent;
    public final ImageView imgBanner;
    public final LinearLayout llSubscribeInfo;
    public final TextView tvSubscribed;
    public final TextView tvDescription;
    public final Button btnSubscribe;
    public final Button btnTelenorStar;
    public final TextView tvSubscribeLater;
    public final Button btnSubscribeLater;

    /**
     * Receives every view already cast, so a type mismatch surfaces in bind, never here.
     */
    private FragmentTurboSpeedBinding(LinearLayout rootView, HeaderBinding llAppBar, LinearLayout llContent,
            ImageView imgBanner, LinearLayout llSubscribeInfo, TextView tvSubscribed, TextView tvDescription,
            Button btnSubscribe, Button btnTelenorStar, TextView tvSubscribeLater, Button btnSubscribeLater) {
        this.rootView = rootView;
        this.llAppBar = llAppBar;
        this.llContent = llContent;
        this.imgBanner = imgBanner;
        this.llSubscribeInfo = llSubscribeInfo;
        this.tvSubscribed = tvSubscribed;
        this.tvDescription = tvDescription;
        this.btnSubscribe = btnSubscribe;
        this.btnTelenorStar = btnTelenorStar;
        this.tvSubscribeLater = tvSubscribeLater;
        this.btnSubscribeLater = btnSubscribeLater;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTurboSpeedBinding bind(View rootView) {
        // Ten ids, with views[i] belonging to ids[i]. The casts at the return depend on this
        // order; for example, views[6] must be the btnSubscribe Button and views[8] the
        // tvSubscribeLater TextView.
        int[] ids = {R.id.llAppBar, R.id.llContent, R.id.imgBanner, R.id.llSubscribeInfo, R.id.tvSubscribed,
                R.id.tvDescription, R.id.btnSubscribe, R.id.btnTelenorStar, R.id.tvSubscribeLater, R.id.btnSubscribeLater};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The message names the first missing id only; the ids after it are never looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when all ten lookups succeeded, so no slot is null here.
        return new FragmentTurboSpeedBinding((LinearLayout) rootView, HeaderBinding.bind(views[0]),
                (LinearLayout) views[1], (ImageView) views[2], (LinearLayout) views[3], (TextView) views[4],
                (TextView) views[5], (Button) views[6], (Button) views[7], (TextView) views[8], (Button) views[9]);
    }
}
