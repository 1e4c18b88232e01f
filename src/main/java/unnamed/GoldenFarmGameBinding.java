/*
 * Wraps the game activity's layout, whose root must itself be a FragmentContainerView; the binding
 * holds only that root and no child views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** Binding for activity_golden_farm_game: the STAR game graph's host. */
public final class GoldenFarmGameBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    private GoldenFarmGameBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldenFarmGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root stands alone until the caller attaches it; a root
        // of any other type fails the cast below with ClassCastException.
        View root = inflater.inflate(R.layout.activity_golden_farm_game, null, false);
        return new GoldenFarmGameBinding((FragmentContainerView) root);
    }
}
