/*
 * Binds the winner-list fragment layout. inflate builds R.layout.fragment_topia_winner_list
 * without attaching it, adds it to the parent only when z is true, and passes it to bind. bind
 * requires a single RecyclerView child with ID rv_seasonal_winners under a FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTopiaWinnerListBinding implements RootBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvSeasonalWinners;

    private FragmentTopiaWinnerListBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.rvSeasonalWinners = recyclerView;
    }

    public static FragmentTopiaWinnerListBinding bind(View view) {
        // The root cast to FrameLayout happens only after this lookup succeeds.
        RecyclerView recyclerView = (RecyclerView) BindingViews.findChildViewById(view, R.id.rv_seasonal_winners);
        if (recyclerView != null) {
            return new FragmentTopiaWinnerListBinding((FrameLayout) view, recyclerView);
        }
        // With only one lookup the missing ID is known, so it is named directly rather than kept
        // in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_seasonal_winners)));
    }

    public static FragmentTopiaWinnerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_topia_winner_list, viewGroup, false);
        // When z is true the root is added to viewGroup, which must then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
