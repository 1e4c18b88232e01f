/*
 * Binds the Zay screen's thirteen views. bind looks up each id of its array in turn under the root
 * and stores the result at the same index of a View array. That array goes to the private
 * constructor, which casts each slot to its field's type and wraps slot 0 in HeaderBinding. The
 * root itself is cast to LinearLayout.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

import mm.cws.telenor.app.R;
import unnamed.HeaderBinding;

/** Binding for fragment_telenor_zay (TelenorZayFragment). */
public final class FragmentTelenorZayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding llAppbar;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout containerViewPartnerInfo;
    public final TextView tvPartnerWithUs;
    public final FragmentContainerView llCardsView;
    public final LinearLayout containerViewCategoryZay;
    public final RecyclerView rvCategoryPager;
    /**
     * The layout must use the com.rd PageIndicatorView class under this id, or the constructor's
     * cast of slot 7 fails.
     */
    public final PageIndicatorView pageIndicatorViewZay;
    public final LinearLayout normalViewContainer;
    public final EditText etSearch;
    public final RecyclerView rvCategories;
    public final LinearLayout alternateViewContainer;
    public final RecyclerView rvPartnerList;

    /**
     * v must follow the order of ids in bind, because slot i is cast to the type of the i-th
     * field. Reordering one list without the other misassigns views or throws ClassCastException.
     * For example, swapping etSearch and rvCategories casts a RecyclerView to EditText.
     */
    private FragmentTelenorZayBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.llAppbar = HeaderBinding.bind(v[0]);
        this.nestedScrollView = (NestedScrollView) v[1];
        this.containerViewPartnerInfo = (LinearLayout) v[2];
        this.tvPartnerWithUs = (TextView) v[3];
        this.llCardsView = (FragmentContainerView) v[4];
        this.containerViewCategoryZay = (LinearLayout) v[5];
        this.rvCategoryPager = (RecyclerView) v[6];
        this.pageIndicatorViewZay = (PageIndicatorView) v[7];
        this.normalViewContainer = (LinearLayout) v[8];
        this.etSearch = (EditText) v[9];
        this.rvCategories = (RecyclerView) v[10];
        this.alternateViewContainer = (LinearLayout) v[11];
        this.rvPartnerList = (RecyclerView) v[12];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTelenorZayBinding bind(View rootView) {
        int[] ids = {R.id.llAppbar, R.id.nestedScrollView, R.id.containerViewPartnerInfo, R.id.tvPartnerWithUs,
                R.id.llCardsView, R.id.containerViewCategoryZay, R.id.rvCategoryPager, R.id.pageIndicatorViewZay,
                R.id.normalViewContainer, R.id.etSearch, R.id.rvCategories, R.id.alternateViewContainer,
                R.id.rvPartnerList};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id in array order and names only that one; later ids are
            // not looked up. For example, with llAppbar present but nestedScrollView absent, the
            // message names nestedScrollView.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentTelenorZayBinding((LinearLayout) rootView, views);
    }
}
