/*
 * Gives typed access to a challenge button, two images and an info text of one layout. inflate
 * builds the view tree and hands it to bind. bind finds all four children and either returns the
 * binding or throws, naming the first child it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of {@code res/layout/fragment_aia.xml} (card/AiaFragment). */
public final class FragmentAiaBinding implements ViewBinding {
    private final View rootView;

    public final Button btnChallenge;

    public final ImageView ivBottom;

    public final ImageView ivTop;

    public final TextView tvInfo;

    private FragmentAiaBinding(View rootView, Button btnChallenge, ImageView ivBottom, ImageView ivTop,
            TextView tvInfo) {
        this.rootView = rootView;
        this.btnChallenge = btnChallenge;
        this.ivBottom = ivBottom;
        this.ivTop = ivTop;
        this.tvInfo = tvInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent still supplies layout params, then adds the root
     * itself only when asked. attachToParent true therefore needs a non-null parent.
     */
    public static FragmentAiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.fragment_aia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null it still holds that
     * view's id. For example, if btnChallenge and ivBottom are found but ivTop is absent, the
     * message names ivTop.
     */
    public static FragmentAiaBinding bind(View rootView) {
        int id = mm.cws.telenor.app.R.id.btnChallenge;
        Button btnChallenge = ViewBindings.findChildViewById(rootView, id);
        if (btnChallenge != null) {
            id = ResourceIds.ivBottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom != null) {
                id = ResourceIds.ivTop;
                ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
                if (ivTop != null) {
                    id = ResourceIds.tvInfo;
                    TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
                    if (tvInfo != null) {
                        return new FragmentAiaBinding(rootView, btnChallenge, ivBottom, ivTop, tvInfo);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
