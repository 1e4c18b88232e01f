/*
 * Inflates a landing layout and keeps typed references to its play image, header logo and marquee
 * text. inflate never lets the inflater attach the view. It adds the view to parent by hand only
 * when attachToParent is true and parent is non-null, so a null parent is ignored instead of
 * throwing. The constructor finds children with findViewById and checks nothing, so an absent id
 * leaves that field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_topia_landing: the Topia landing's header, marquee and Play button. */
public final class FragmentTopiaLandingBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView btPlay;
    @NonNull public final ImageView ivHeaderLogo;
    @NonNull public final TextView marqueeText;

    private FragmentTopiaLandingBinding(@NonNull View root) {
        this.rootView = root;
        this.btPlay = root.findViewById(R.id.btPlay);
        this.ivHeaderLogo = root.findViewById(R.id.ivHeaderLogo);
        this.marqueeText = root.findViewById(R.id.marqueeText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopiaLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, which is
        // the view this binding needs as its root.
        View view = inflater.inflate(LayoutIds3.fragment_topia_landing, parent, false);
        if (attachToParent && parent != null) parent.addView(view);
        return new FragmentTopiaLandingBinding(view);
    }
}
