/*
 * Binds the views of a wellness screen whose root is a RelativeLayout. bind looks up eight views
 * by id through androidx ViewBindings.findChildViewById, wraps the included app-bar layout in a
 * HeaderBinding, and the private constructor stores them all in public final fields. If any lookup
 * returns null, bind throws with the missing view's resource name, so a returned binding holds no
 * nulls.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

public final class WellnessBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout containerViewCategory;

    public final LinearLayout containerViewPartner;

    /**
     * Holds the binding of the included header rather than its root view; the header's views are
     * reached through this object.
     */
    public final HeaderBinding llAppBar;

    /**
     * The cast in bind requires the layout to declare a FragmentContainerView or a subclass for
     * this id.
     */
    public final FragmentContainerView llCardsView;

    /**
     * PageIndicatorView comes from the com.rd library, and the layout must use that class for the
     * cast in bind to succeed.
     */
    public final PageIndicatorView pageIndicatorViewWellness;

    public final RecyclerView rvTelenorWellnessCategory;

    public final RecyclerView rvWellnessPartners;

    public final NestedScrollView wellnessScrollView;

    private WellnessBinding(RelativeLayout rootView, RelativeLayout containerViewCategory,
        LinearLayout containerViewPartner, HeaderBinding llAppBar, FragmentContainerView llCardsView,
        PageIndicatorView pageIndicatorViewWellness, RecyclerView rvTelenorWellnessCategory,
        RecyclerView rvWellnessPartners, NestedScrollView wellnessScrollView) {
        this.rootView = rootView;
        this.containerViewCategory = containerViewCategory;
        this.containerViewPartner = containerViewPartner;
        this.llAppBar = llAppBar;
        this.llCardsView = llCardsView;
        this.pageIndicatorViewWellness = pageIndicatorViewWellness;
        this.rvTelenorWellnessCategory = rvTelenorWellnessCategory;
        this.rvWellnessPartners = rvWellnessPartners;
        this.wellnessScrollView = wellnessScrollView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WellnessBinding bind(View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so after any break the message names the view that failed.
        // For example, if rvWellnessPartners and wellnessScrollView are both absent, only
        // rvWellnessPartners is reported.
        missingId: {
            id = ResourceIds.containerViewCategory;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and returns null when nothing matches. That null is what triggers the
            // break.
            RelativeLayout containerViewCategory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerViewCategory == null) {
                break missingId;
            }

            id = ResourceIds.containerViewPartner;
            LinearLayout containerViewPartner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerViewPartner == null) {
                break missingId;
            }

            id = ResourceIds.llAppBar;
            // Fetched as a plain View because it is the root of an included layout, which
            // HeaderBinding.bind inspects next.
            View llAppBar = ViewBindings.findChildViewById(rootView, id);
            if (llAppBar == null) {
                break missingId;
            }
            // The constructor receives this HeaderBinding, not the raw included view.
            HeaderBinding binding_llAppBar = HeaderBinding.bind(llAppBar);

            id = ResourceIds.llCardsView;
            FragmentContainerView llCardsView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (llCardsView == null) {
                break missingId;
            }

            id = ResourceIds.pageIndicatorViewWellness;
            PageIndicatorView pageIndicatorViewWellness = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorViewWellness == null) {
                break missingId;
            }

            id = ResourceIds.rvTelenorWellnessCategory;
            // The two RecyclerViews have separate ids and fields. No adapters are set here; bind
            // only finds the views.
            RecyclerView rvTelenorWellnessCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTelenorWellnessCategory == null) {
                break missingId;
            }

            id = ResourceIds.rvWellnessPartners;
            RecyclerView rvWellnessPartners = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWellnessPartners == null) {
                break missingId;
            }

            id = ResourceIds.wellnessScrollView;
            NestedScrollView wellnessScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (wellnessScrollView == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout. Any other root type throws
            // ClassCastException even after all the children were found.
            return new WellnessBinding((RelativeLayout) rootView, containerViewCategory,
                containerViewPartner, binding_llAppBar, llCardsView, pageIndicatorViewWellness,
                rvTelenorWellnessCategory, rvWellnessPartners, wellnessScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; throwing here means callers never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
