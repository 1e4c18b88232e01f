/*
 * Ties the fragment_multi_game layout's views to typed fields. inflate inflates the layout and
 * passes its root to bind, which looks up each required view by id and builds the binding, or
 * throws naming the first id it cannot find. The llAppBar view is itself bound as a HeaderBinding,
 * so the title bar's inner views are reached through that field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for fragment_multi_game (MultiGameFragment): title bar, game card list, progress bar. */
public final class MultiGameBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final HeaderBinding llAppBar;
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final ProgressBar progressBar;

    private MultiGameBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding llAppBar,
            @NonNull FragmentContainerView container, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.llAppBar = llAppBar;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params still apply; the root is added only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_multi_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiGameBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left at the first view not found, with id still holding that
        // view's id; the code after the block turns it into the resource name for the message.
        missingId: {
            id = R.id.llAppBar;
            View llAppBar = ViewBindings.findChildViewById(rootView, id);
            if (llAppBar == null) break missingId;
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            // The root is cast to CoordinatorLayout, so the layout's root must be one, or the cast
            // throws.
            return new MultiGameBinding((CoordinatorLayout) rootView, HeaderBinding.bind(llAppBar),
                    container, progressBar);
        }
        // Reached only from a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
