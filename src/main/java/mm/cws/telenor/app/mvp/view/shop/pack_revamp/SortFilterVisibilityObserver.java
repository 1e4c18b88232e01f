/*
 * Reacts to sort/filter visibility changes for one selected pack by toggling the fragment's filter
 * label and spinner layout through showFilterViews. It holds the filter titles computed when that
 * pack arrived, and a new instance is registered for each selected pack.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import java.util.Collection;
import java.util.List;

import unnamed.Intrinsics;
import unnamed.Observer;
import unnamed.SortFilterVisibility;

final class SortFilterVisibilityObserver implements Observer {
    final PackSortFilterFragment fragment;
    final List filterTitles;

    SortFilterVisibilityObserver(PackSortFilterFragment fragment, List filterTitles) {
        this.fragment = fragment;
        this.filterTitles = filterTitles;
    }

    public final void onVisibilityChanged(SortFilterVisibility it) {
        Intrinsics.checkNotNullParameter(it, "it");
        boolean shouldShowFilter = it.isFilterVisible();
        List titles = this.filterTitles;
        boolean hasFilterTitles;
        if (titles != null) {
            hasFilterTitles = !((Collection)titles).isEmpty();
        } else {
            hasFilterTitles = false;
        }

        PackSortFilterFragment packFragment = this.fragment;
        // Filter views show only when there are titles and the flag allows them. For example, null
        // or empty titles with isFilterVisible() true still hide them.
        if (hasFilterTitles && shouldShowFilter) {
            PackSortFilterFragment.showFilterViews(packFragment, true);
        } else {
            PackSortFilterFragment.showFilterViews(packFragment, false);
        }

    }

    @Override
    public void onChanged(Object value) {
        this.onVisibilityChanged((SortFilterVisibility)value);
    }
}
