/*
 * Binds the fragment_card_redesign layout, whose root is also its only bound view. That
 * RecyclerView is exposed both through getRoot and through the recyclerView field. inflate builds
 * the tree and defers to bind, which checks for null and casts the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view binding class for the layout {@code res/layout/fragment_card_redesign.xml}.
 * <p>
 * Provides access to all views with IDs in the layout through direct fields.
 */
public final class FragmentCardRedesignBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;


    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both arguments are the same object, since bind passes the root twice.
     */
    private FragmentCardRedesignBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardRedesignBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds3.fragment_card_redesign, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardRedesignBinding bind(@NonNull View rootView) {
        // A null root is reported by name here instead of producing a binding whose fields are
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed. A root that is not a RecyclerView throws ClassCastException
        // here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentCardRedesignBinding((RecyclerView) rootView, recyclerView);
    }
}
