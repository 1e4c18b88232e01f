/*
 * Exposes the data plan screen's two lists and its progress include. bind looks each one up by id
 * and wraps the progress view in OutstandingBinding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mm.com.atom.store.R;

/** View binding of fragment_data_plan: the data and turbo lists and the progress view. */
public final class FragmentDataPlanBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView dataRecyclerView;
    public final RecyclerView turboRecyclerView;
    public final OutstandingBinding progressView;

    private FragmentDataPlanBinding(View rootView, RecyclerView dataRecyclerView, RecyclerView turboRecyclerView, OutstandingBinding progressView) {
        this.rootView = rootView;
        this.dataRecyclerView = dataRecyclerView;
        this.turboRecyclerView = turboRecyclerView;
        this.progressView = progressView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses findViewById without null checks. A missing list leaves its field null, and the
     * progress lookup is passed to OutstandingBinding.bind as it was found.
     */
    public static FragmentDataPlanBinding bind(View view) {
        return new FragmentDataPlanBinding(view, view.findViewById(R.id.dataRecyclerView), view.findViewById(R.id.turboRecyclerView),
                OutstandingBinding.bind(view.findViewById(R.id.progressView)));
    }
}
