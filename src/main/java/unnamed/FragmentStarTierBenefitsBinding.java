/*
 * Holds typed references to the views of the star-tier benefits fragment layout, whose root is a
 * NestedScrollView. inflate builds R.layout.fragment_star_tier_benefits without attaching it, adds
 * it to the parent only when asked, then passes the inflated root to bind. bind looks up eighteen
 * required children by ID in a fixed order: one LinearLayout, seven ImageViews, one
 * ConstraintLayout and nine TextViews. It throws a NullPointerException naming the first ID it
 * cannot find. Each view is exposed as a public final field, and getRoot returns the scroll view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class FragmentStarTierBenefitsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout btFaq;
    public final ImageView imageView;
    public final ImageView ivBronze;
    public final ImageView ivGold;
    public final ImageView ivPlatinum;
    public final ImageView ivSilver;
    public final ImageView ivTitanium;
    public final ImageView ivWelcome;
    public final ConstraintLayout layoutStarInfo;
    /**
     * Holds the view passed to bind, cast to NestedScrollView; getRoot returns it with that exact
     * type.
     */
    private final NestedScrollView rootView;
    public final TextView tvBronze;
    public final TextView tvDetails;
    public final TextView tvGold;
    public final TextView tvNextTierInfo;
    public final TextView tvPlatinum;
    public final TextView tvSilver;
    public final TextView tvTitanium;
    public final TextView tvWelcome;
    public final TextView tvYouAreStar;

    /**
     * Private, so instances come only from bind, which passes only non-null views; the argument
     * order must match both the assignments below and the call in bind, because many arguments
     * share a type and a swap would still compile.
     */
    private FragmentStarTierBenefitsBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = nestedScrollView;
        this.btFaq = linearLayout;
        this.imageView = imageView;
        this.ivBronze = imageView2;
        this.ivGold = imageView3;
        this.ivPlatinum = imageView4;
        this.ivSilver = imageView5;
        this.ivTitanium = imageView6;
        this.ivWelcome = imageView7;
        this.layoutStarInfo = constraintLayout;
        this.tvBronze = textView;
        this.tvDetails = textView2;
        this.tvGold = textView3;
        this.tvNextTierInfo = textView4;
        this.tvPlatinum = textView5;
        this.tvSilver = textView6;
        this.tvTitanium = textView7;
        this.tvWelcome = textView8;
        this.tvYouAreStar = textView9;
    }

    /**
     * The root must be a NestedScrollView, but it is cast only in the constructor call after every
     * lookup has succeeded, so a wrong root type shows up as ClassCastException rather than as a
     * missing-view error.
     */
    public static FragmentStarTierBenefitsBinding bind(View view) {
        // i is reassigned before each lookup, so at any failure it still holds the ID just
        // searched; for example, if ivGold is absent, the chain stops with i equal to R.id.ivGold
        // and the exception names that ID.
        int i = R.id.btFaq;
        // androidx.viewbinding.ViewBindings.findChildViewById returns null when the ID is absent; every step below
        // checks for that before going on.
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.imageView;
            // The lookup searches the descendants of view, so a matching ID at any depth below the
            // root passes, but the root itself is never matched.
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.ivBronze;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                // If a view exists with the ID but has another type, the cast throws
                // ClassCastException right away instead of reaching the missing-view message.
                if (imageView2 != null) {
                    i = R.id.ivGold;
                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.ivPlatinum;
                        ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (imageView4 != null) {
                            i = R.id.ivSilver;
                            ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (imageView5 != null) {
                                i = R.id.ivTitanium;
                                ImageView imageView6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (imageView6 != null) {
                                    i = R.id.ivWelcome;
                                    ImageView imageView7 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (imageView7 != null) {
                                        i = R.id.layoutStarInfo;
                                        // The order of lookups is fixed: a missing layoutStarInfo
                                        // is reported even when later text views are also missing,
                                        // because nothing after the first failure runs.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            i = R.id.tvBronze;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                i = R.id.tvDetails;
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (textView2 != null) {
                                                    i = R.id.tvGold;
                                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = R.id.tvNextTierInfo;
                                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = R.id.tvPlatinum;
                                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                i = R.id.tvSilver;
                                                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    i = R.id.tvTitanium;
                                                                    TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (textView7 != null) {
                                                                        i = R.id.tvWelcome;
                                                                        TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (textView8 != null) {
                                                                            i = R.id.tvYouAreStar;
                                                                            TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (textView9 != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null views; they go to the constructor in
                                                                                // field order, with view itself cast to the root
                                                                                // type.
                                                                                return new FragmentStarTierBenefitsBinding((NestedScrollView) view, linearLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only one ID is ever reported, the first missing one, so fixing a layout with several
        // missing views can take several runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * When attachToParent is true, viewGroup must be non-null or addView throws.
     */
    public static FragmentStarTierBenefitsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than viewGroup; a
        // non-null viewGroup still supplies layout parameters for that root.
        View root = layoutInflater.inflate(R.layout.fragment_star_tier_benefits, viewGroup, false);
        if (attachToParent) {
            // The root is added before bind runs; bind searches only the root's own subtree, so
            // attaching it does not change which views are found.
            viewGroup.addView(root);
        }
        // A layout file that lacks any required ID fails here with the NullPointerException from
        // bind.
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns NestedScrollView instead of View, so callers need no cast.
        return this.rootView;
    }
}
