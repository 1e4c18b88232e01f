/*
 * Holds the views of the Super Number screen, including a nested HeaderBinding for the toolbar.
 * bind casts the root to LinearLayout, and the constructor fetches each view through require,
 * which throws on the first one absent.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The Super Number screen (fragment_choose_number): the search by digits and the reservation history. */
public final class ChooseNumberBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbar;
    public final LinearLayout layoutSearch;
    public final EditText etNumber;
    public final TextView tvSearch;
    public final TextView tvHeading;
    public final LinearLayout layoutResults;
    public final RecyclerView rvResults;
    public final TextView tvUnavailable;
    public final TextView tvError;

    /**
     * Views are fetched in field order, so when several are missing only the first, such as
     * toolbar before etNumber, is named. A view of the wrong class fails its cast with
     * ClassCastException.
     */
    private ChooseNumberBinding(LinearLayout root) {
        this.rootView = root;
        this.toolbar = HeaderBinding.bind(require(root, ResourceIds.toolbar));
        this.layoutSearch = (LinearLayout) require(root, ResourceIds.llSearchView);
        this.etNumber = (EditText) require(root, ResourceIds.etSearchDigit);
        this.tvSearch = (TextView) require(root, ResourceIds.tvSearch);
        this.tvHeading = (TextView) require(root, ResourceIds.tvTextReserveNumber);
        this.layoutResults = (LinearLayout) require(root, ResourceIds.llReserveHistory);
        this.rvResults = (RecyclerView) require(root, ResourceIds.recyclerViewReserveHistory);
        this.tvUnavailable = (TextView) require(root, ResourceIds.tvReachedMaxed);
        this.tvError = (TextView) require(root, ResourceIds.tvSearchError);
    }

    public static ChooseNumberBinding bind(View view) {
        return new ChooseNumberBinding((LinearLayout) view);
    }

    /**
     * findViewById searches the root and its descendants. A null result is turned into a
     * NullPointerException carrying the resource name.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
