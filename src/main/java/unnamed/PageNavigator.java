/*
 * Turns a pager's state into a range of item indices that extends preloadPages beyond the visible
 * pages on each side and is clamped to the valid page indices. The start comes from the first
 * visible page and the end from the last visible item. remeasure forces a new measure pass only
 * when the state has a remeasurement handle.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class PageNavigator implements BeyondBoundsState {
    private final PagerState state;
    private final int preloadPages;

    public PageNavigator(PagerState state, int preloadPages) {
        this.state = state;
        this.preloadPages = preloadPages;
    }

    @Override
    public void remeasure() {
        RemeasureHandle remeasurement = this.state.getRemeasurement();
        if (remeasurement == null) {
            return;
        }
        remeasurement.forceRemeasure();
    }

    @Override
    public int getItemCount() {
        return this.state.getPageCount();
    }

    @Override
    public boolean hasVisibleItems() {
        return !this.state.getLayoutInfo().getVisibleItems().isEmpty();
    }

    @Override
    public int getStartIndex() {
        // Example: first visible page 1 and preloadPages 2 give max(0, -1) = 0.
        return Math.max(0, this.state.getFirstVisiblePage() - this.preloadPages);
    }

    @Override
    public int getEndIndex() {
        // last throws NoSuchElementException on an empty list, so this needs hasVisibleItems to be
        // true; for example, last visible index 8, preloadPages 2 and 10 pages give min(9, 10) =
        // 9.
        return Math.min(getItemCount() - 1, ((PageItemInfo) CollectionsKt.last(this.state.getLayoutInfo().getVisibleItems())).getIndex() + this.preloadPages);
    }
}
