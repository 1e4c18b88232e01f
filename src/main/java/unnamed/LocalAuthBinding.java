/*
 * Collects activity_local_auth's views into one object by id. inflate never lets the inflater
 * attach the layout; it adds the root to the parent itself when asked, and then calls bind. bind
 * looks up each required view in turn and fails on the first one missing. The status block is an
 * included layout, so it is wrapped in its own LoadingItemBinding rather than kept as a plain
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_local_auth: the toolbar, the header and footer of the number screen, the
 * sign-in graph's host, the plain and the pretty progress views, the three language labels and the
 * language and Messenger buttons.
 */
public final class LocalAuthBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind, so the layout's root has to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final ImageView layoutHeader;

    public final FragmentContainerView navHostFragment;

    /**
     * The included layout's own binding, giving typed access to that layout's children.
     */
    public final LoadingItemBinding layoutStatus;

    public final FrameLayout layoutStatusPretty;

    public final ImageView ivProgressPretty;

    public final LinearLayout layoutFooter;

    public final LinearLayout btnLanguage;

    public final TextView tvMy;

    public final TextView tvEn;

    public final TextView tvZh;

    public final TextView btnMessenger;

    private LocalAuthBinding(LinearLayout rootView, Toolbar toolbar, ImageView layoutHeader,
            FragmentContainerView navHostFragment, LoadingItemBinding layoutStatus,
            FrameLayout layoutStatusPretty, ImageView ivProgressPretty, LinearLayout layoutFooter,
            LinearLayout btnLanguage, TextView tvMy, TextView tvEn, TextView tvZh, TextView btnMessenger) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutHeader = layoutHeader;
        this.navHostFragment = navHostFragment;
        this.layoutStatus = layoutStatus;
        this.layoutStatusPretty = layoutStatusPretty;
        this.ivProgressPretty = ivProgressPretty;
        this.layoutFooter = layoutFooter;
        this.btnLanguage = btnLanguage;
        this.tvMy = tvMy;
        this.tvEn = tvEn;
        this.tvZh = tvZh;
        this.btnMessenger = btnMessenger;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout_ attributes have no parent to be applied against.
     */
    public static LocalAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocalAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself and bind
        // always receives that root. parent must not be null when attachToParent is true, since
        // addView is then called on it.
        View root = inflater.inflate(LayoutIds3.activity_local_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalAuthBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Every lookup breaks out of this block on null. Only a full set reaches the private
        // constructor, so no field of a returned binding is null.
        missingId: {
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = ResourceIds.layoutHeader;
            ImageView layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = ResourceIds.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            // Found as a plain View because the include's root is then passed to
            // LoadingItemBinding.bind rather than stored directly.
            id = R.id.layoutStatus;
            View layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }
            LoadingItemBinding layoutStatusBinding = LoadingItemBinding.bind(layoutStatus);
            id = R.id.layoutStatusPretty;
            FrameLayout layoutStatusPretty = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusPretty == null) {
                break missingId;
            }
            id = ResourceIds.ivProgressPretty;
            ImageView ivProgressPretty = ViewBindings.findChildViewById(rootView, id);
            if (ivProgressPretty == null) {
                break missingId;
            }
            id = ResourceIds.layoutFooter;
            LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }
            id = R.id.btnLanguage;
            LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }
            id = R.id.tvMy;
            TextView tvMy = ViewBindings.findChildViewById(rootView, id);
            if (tvMy == null) {
                break missingId;
            }
            id = R.id.tvEn;
            TextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }
            id = R.id.tvZh;
            TextView tvZh = ViewBindings.findChildViewById(rootView, id);
            if (tvZh == null) {
                break missingId;
            }
            id = R.id.btnMessenger;
            TextView btnMessenger = ViewBindings.findChildViewById(rootView, id);
            if (btnMessenger == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout, even when every child
            // was found.
            return new LocalAuthBinding((LinearLayout) rootView, toolbar, layoutHeader, navHostFragment,
                    layoutStatusBinding, layoutStatusPretty, ivProgressPretty, layoutFooter, btnLanguage,
                    tvMy, tvEn, tvZh, btnMessenger);
        }
        // getResourceName gives the package-qualified name, in the form package:id/tvEn, for
        // example, when the English label is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a layout lacking one of these views fails when it
        // is bound, not later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
