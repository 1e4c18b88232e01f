/*
 * Holds typed references to the fragment_earn_points layout, whose root is a NestedScrollView.
 * inflate builds the view tree, optionally adds it to the parent, then calls bind. bind looks up
 * eleven child views by ID and passes them to the constructor. Field names do not always match the
 * view IDs they hold or the constructor parameter names, so the mapping in bind and the
 * constructor must be read together.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class FragmentEarnPointsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Holds the TextView with ID btBuyPack, passed through the constructor parameter tvTitle.
     */
    public final TextView btBuyPack;

    /**
     * Holds the LinearLayout with ID btFaq, passed as layoutContainer.
     */
    public final LinearLayout btFaq;

    /**
     * Holds the TextView with ID btRedeemNow.
     */
    public final TextView tvSecondary;

    /**
     * Holds the ImageView with ID imageView, passed as imageStart.
     */
    public final ImageView imageView;

    /**
     * Holds the ImageView with ID imageView10.
     */
    public final ImageView imageEnd;

    public final LinearLayout layoutBuyPack;

    public final ConstraintLayout layoutStarInfo;


    public final TextView tvDetails;

    public final TextView tvExpiryInfo;

    public final TextView tvPoints;

    public final TextView tvYouHaveTotal;

    /**
     * Parameters arrive in the same order as bind's lookups. Many have the same type, so swapping
     * two TextView arguments still compiles but binds the wrong views.
     */
    private FragmentEarnPointsBinding(
            NestedScrollView rootView,
            TextView tvTitle,
            LinearLayout layoutContainer,
            TextView tvSecondary,
            ImageView imageStart,
            ImageView imageEnd,
            LinearLayout layoutBuyPack,
            ConstraintLayout layoutStarInfo,
            TextView tvDetails,
            TextView tvExpiryInfo,
            TextView tvPoints,
            TextView tvYouHaveTotal
    ) {
        this.rootView = rootView;
        this.btBuyPack = tvTitle;
        this.btFaq = layoutContainer;
        this.tvSecondary = tvSecondary;
        this.imageView = imageStart;
        this.imageEnd = imageEnd;
        this.layoutBuyPack = layoutBuyPack;
        this.layoutStarInfo = layoutStarInfo;

        this.tvDetails = tvDetails;
        this.tvExpiryInfo = tvExpiryInfo;
        this.tvPoints = tvPoints;
        this.tvYouHaveTotal = tvYouHaveTotal;
    }

    /**
     * Looks up each child in a fixed order, and id always names the lookup in progress, so the
     * NullPointerException reports the first missing view. Each result is assigned to a declared
     * view type. A view of another type under that ID fails with a ClassCastException instead.
     */
    public static FragmentEarnPointsBinding bind(View rootView) {
        int id = ResourceIds.btBuyPack;
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            id = ResourceIds.btFaq;
            LinearLayout layoutContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer != null) {
                id = ResourceIds.btRedeemNow;
                TextView tvSecondary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvSecondary != null) {
                    id = ResourceIds.imageView;
                    ImageView imageStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (imageStart != null) {
                        id = ResourceIds.imageView10;
                        ImageView imageEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (imageEnd != null) {
                            id = ResourceIds.layoutBuyPack;
                            LinearLayout layoutBuyPack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (layoutBuyPack != null) {
                                id = ResourceIds.layoutStarInfo;
                                ConstraintLayout layoutStarInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (layoutStarInfo != null) {
                                    id = ResourceIds.tvDetails;
                                    TextView tvDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (tvDetails != null) {
                                        id = ResourceIds.tvExpiryInfo;
                                        TextView tvExpiryInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (tvExpiryInfo != null) {
                                            id = ResourceIds.tvPoints;
                                            TextView tvPoints = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (tvPoints != null) {
                                                id = ResourceIds.tvYouHaveTotal;
                                                TextView tvYouHaveTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (tvYouHaveTotal != null) {
                                                    // rootView must be a NestedScrollView, or this cast
                                                    // fails.
                                                    return new FragmentEarnPointsBinding(
                                                            (NestedScrollView) rootView,
                                                            tvTitle,
                                                            layoutContainer,
                                                            tvSecondary,
                                                            imageStart,
                                                            imageEnd,
                                                            layoutBuyPack,
                                                            layoutStarInfo,
                                                            tvDetails,
                                                            tvExpiryInfo,
                                                            tvPoints,
                                                            tvYouHaveTotal
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static FragmentEarnPointsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards returns the layout
        // root, not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.fragment_earn_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

}
