/*
 * Holds the views of the Topia game layout: back and settings buttons, win-history and buy-more
 * controls, the top and bottom bars, two counters and a progress overlay. inflate inflates the
 * layout with no parent. The constructor then looks up each view by ID at once and wraps only the
 * progress view in its own binding. The lookups are not checked against null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for activity_topia_game: the Topia game's top and bottom bars around its navigation host. */
public final class ActivityTopiaGameBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView btBack;
    @NonNull public final ImageView btSettings;
    /**
     * btWinHistory and the three layout fields are typed as plain View, so a view of any kind with
     * those IDs is accepted.
     */
    @NonNull public final View btWinHistory;
    @NonNull public final ImageView ivTopBuyMore;
    @NonNull public final ImageView ivWinHistory;
    @NonNull public final View layoutBottom;
    @NonNull public final View layoutTop;
    @NonNull public final View layoutTxtBuyMore;
    @NonNull public final LayoutProgressBinding progressBar;
    @NonNull public final TextView tvBuyMoreCount;
    @NonNull public final TextView tvLuckyChanceCount;

    private ActivityTopiaGameBinding(@NonNull View root) {
        this.rootView = root;
        this.btBack = root.findViewById(R.id.btBack);
        this.btSettings = root.findViewById(R.id.btSettings);
        this.btWinHistory = root.findViewById(R.id.btWinHistory);
        this.ivTopBuyMore = root.findViewById(R.id.ivTopBuyMore);
        this.ivWinHistory = root.findViewById(R.id.ivWinHistory);
        this.layoutBottom = root.findViewById(R.id.layoutBottom);
        this.layoutTop = root.findViewById(R.id.layoutTop);
        this.layoutTxtBuyMore = root.findViewById(R.id.layoutTxtBuyMore);
        this.progressBar = LayoutProgressBinding.bind(root.findViewById(R.id.progressBar));
        this.tvBuyMoreCount = root.findViewById(R.id.tvBuyMoreCount);
        this.tvLuckyChanceCount = root.findViewById(R.id.tvLuckyChanceCount);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopiaGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the constructor receives the layout's own root view.
        return new ActivityTopiaGameBinding(inflater.inflate(LayoutIds3.activity_topia_game, null, false));
    }
}
