/*
 * Binds the drawer header layout, whose LinearLayout root is also the My Account row, to a profile
 * image and two text views. inflate inflates without attaching, adds the root to the parent when
 * asked, then calls bind. bind checks each child before building the binding and throws with the
 * first missing one's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home_drawer_header, the drawer's header: the root row (a tap opens My Account),
 * profile picture, greeting and number.
 */
public final class DrawerHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutMyAccount;

    public final ImageView ivProfile;

    public final TextView tvUserName;

    public final TextView tvMsisdn;

    private DrawerHeaderBinding(LinearLayout rootView, ImageView ivProfile, TextView tvUserName,
            TextView tvMsisdn) {
        this.rootView = rootView;
        // The My Account row is the root itself, so this field and rootView are one view.
        this.layoutMyAccount = rootView;
        this.ivProfile = ivProfile;
        this.tvUserName = tvUserName;
        this.tvMsisdn = tvMsisdn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.home_drawer_header, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawerHeaderBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a failed check leaves it on that view: if only tvMsisdn
        // is absent, the message carries tvMsisdn's resource name.
        missingId: {
            id = ResourceIds.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }
            id = ResourceIds.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }
            id = ResourceIds.tvMsisdn;
            TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
            if (tvMsisdn == null) {
                break missingId;
            }
            // Unchecked cast: the root must be a LinearLayout.
            return new DrawerHeaderBinding((LinearLayout) rootView, ivProfile, tvUserName, tvMsisdn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
