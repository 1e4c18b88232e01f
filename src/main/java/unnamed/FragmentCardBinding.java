/*
 * Wraps a layout whose only exposed view is its FrameLayout root. inflate creates it and bind
 * casts it, with no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of {@code res/layout/fragment_card.xml} (card/CardFragment): the root alone. */
public final class FragmentCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentCardBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only lends layout params. With attachToParent true the root is added to it, so
     * the parent must then be non-null.
     */
    public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.fragment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout fails here with ClassCastException.
     */
    public static FragmentCardBinding bind(View rootView) {
        return new FragmentCardBinding((FrameLayout) rootView);
    }
}
