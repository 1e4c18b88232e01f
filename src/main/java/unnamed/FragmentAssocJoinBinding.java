/*
 * View binding for a layout rooted in a LinearLayout, holding a nested app bar binding, a banner
 * card, a continue button, a banner image and a terms text view. inflate builds the tree without
 * attaching it and adds the root to the parent only when asked. It then hands the root to bind,
 * which finds every child or throws.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class FragmentAssocJoinBinding implements ViewBinding {
    public final AppBarLayoutBinding appBarLayout;
    public final CardView banner;
    public final Button btnContinue;
    public final ImageView ivBanner;
    private final LinearLayout rootView;
    public final TextView tvTerms;

    private FragmentAssocJoinBinding(LinearLayout linearLayout, AppBarLayoutBinding appBarLayoutBinding, CardView cardView, Button button, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.appBarLayout = appBarLayoutBinding;
        this.banner = cardView;
        this.btnContinue = button;
        this.ivBanner = imageView;
        this.tvTerms = textView;
    }

    public static FragmentAssocJoinBinding bind(View view) {
        // The local appBarLayout always holds the ID being looked up, so when a lookup returns
        // null and control leaves the nested checks, the exception below names exactly that view.
        // Example: if the app bar and banner are found but btnContinue is not, it holds
        // ResourceIds.btnContinue and the message ends with that ID's resource name. Lookups stop
        // at the first missing view.
        int appBarLayout = ResourceIds.appBarLayout;
        View appBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, appBarLayout);
        if (appBarView != null) {
            // The app bar child gets its own binding, which becomes the appBarLayout field.
            AppBarLayoutBinding bind = AppBarLayoutBinding.bind(appBarView);
            appBarLayout = ResourceIds.banner;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, appBarLayout);
            if (cardView != null) {
                appBarLayout = ResourceIds.btnContinue;
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, appBarLayout);
                if (button != null) {
                    appBarLayout = ResourceIds.ivBanner;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, appBarLayout);
                    if (imageView != null) {
                        appBarLayout = ResourceIds.tvTerms;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, appBarLayout);
                        if (textView != null) {
                            // The root must be a LinearLayout; any other type throws
                            // ClassCastException.
                            return new FragmentAssocJoinBinding((LinearLayout) view, bind, cardView, button, imageView, textView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(appBarLayout);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentAssocJoinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds3.fragment_assoc_join, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
