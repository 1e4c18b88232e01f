/*
 * Exposes the associate registration screen's toolbar, icon and Register button. inflate creates
 * the layout and calls bind, which looks each view up by id and stores it in the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** The associate registration start screen (fragment_assoc_reg): toolbar, image and Register. */
public final class FragmentAssocRegBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final ImageView ivIcon;
    public final Button btnRegister;

    private FragmentAssocRegBinding(View rootView, Toolbar toolbar, ImageView ivIcon, Button btnRegister) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivIcon = ivIcon;
        this.btnRegister = btnRegister;
    }

    /**
     * Uses plain findViewById with no null check, so a view absent from the layout leaves its
     * field null instead of failing here.
     */
    public static FragmentAssocRegBinding bind(View view) {
        return new FragmentAssocRegBinding(view, view.findViewById(ResourceIds.toolbar),
                view.findViewById(ResourceIds.ivIcon), view.findViewById(ResourceIds.btnRegister));
    }

    public static FragmentAssocRegBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The root is added by hand when
        // attachToParent is true, and that case needs a non-null parent.
        View view = inflater.inflate(LayoutIds3.fragment_assoc_reg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
