/*
 * Data-binding class for the star all-rewards fragment layout. It holds references to the layout's
 * views plus a view-model slot, which the concrete subclass fills through setViewModel. Both
 * inflate overloads call inflateInternal with the layout id; one uses the default binding
 * component and the other takes a component from the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import mm.cws.telenor.app.star.viewModel.StarViewModel;

public abstract class FragmentStarAllRewardsBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView featuredList;
    public final LinearLayout contentLayout;
    public final PageIndicatorView pageIndicator;
    public final RecyclerView rewardsList;
    public final SearchView searchView;
    protected StarViewModel viewModel;

    /**
     * The argument order differs from the field order: the first RecyclerView becomes rewardsList
     * and the second becomes featuredList, so callers must pass them in that order; viewModel is
     * not set here.
     */
    protected FragmentStarAllRewardsBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, SearchView searchView, LinearLayout linearLayout, PageIndicatorView pageIndicatorView, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.searchView = searchView;
        this.contentLayout = linearLayout;
        this.pageIndicator = pageIndicatorView;
        this.rewardsList = recyclerView;
        this.featuredList = recyclerView2;
    }

    /**
     * The boolean goes to inflateInternal as its attach-to-parent flag, and the binding component
     * comes from DataBindingUtil's default.
     */
    public static FragmentStarAllRewardsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FragmentStarAllRewardsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds3.fragment_star_all_rewards, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(StarViewModel starViewModel);

    /**
     * Same as the other overload, except that obj is passed through as the binding component.
     */
    public static FragmentStarAllRewardsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentStarAllRewardsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds3.fragment_star_all_rewards, viewGroup, z, obj);
    }
}
