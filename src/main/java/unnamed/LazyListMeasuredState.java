/*
 * Holds the result of measuring a list: a delegate LayoutResult supplies size, alignment lines and
 * layout callbacks, and the rest are the visible items, axis sizes, padding, spacing and scroll
 * state. Most getters return constructor values or forward to the delegate. The mutable fields
 * firstVisibleIndex, reverseLayout and scrollOffset change only in scrollBy. scrollBy shifts the
 * measured items in place by an offset and returns false, leaving state untouched, whenever its
 * checks don't allow that.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LazyListMeasuredState implements ListLayoutInfo, LayoutResult {

    private final MeasuredItem beforeContentPadding;
    private int firstVisibleIndex;
    private boolean reverseLayout;
    private final boolean isVertical;

    private final CoroutineScope density;
    private final Density layoutDirection;
    private final int viewportEnd;
    private final Function1 items;
    private final List itemsList;
    private final int mainAxisSize;
    private final int afterContentPadding;
    private final int spacing;
    private final boolean hasVisibleItems;
    private final LayoutOrientation measureScope;
    private final int itemsBefore;
    private final int itemsAfter;
    private final LayoutResult delegate;
    private float scrollOffset;

    public LazyListMeasuredState(MeasuredItem beforeContentPadding, int firstVisibleIndex, boolean reverseLayout, float scrollOffset, LayoutResult delegate, boolean isVertical, CoroutineScope density, Density layoutDirection, int viewportEnd, Function1 items, List itemsList, int mainAxisSize, int afterContentPadding, int spacing, boolean hasVisibleItems, LayoutOrientation measureScope, int itemsBefore, int itemsAfter) {
        super();
        this.beforeContentPadding = beforeContentPadding;
        this.firstVisibleIndex = firstVisibleIndex;
        this.reverseLayout = reverseLayout;
        this.scrollOffset = scrollOffset;
        this.isVertical = isVertical;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.viewportEnd = viewportEnd;
        this.items = items;
        this.itemsList = itemsList;
        this.mainAxisSize = mainAxisSize;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.hasVisibleItems = hasVisibleItems;
        this.measureScope = measureScope;
        this.itemsBefore = itemsBefore;
        this.itemsAfter = itemsAfter;
        this.delegate = delegate;
    }

    @Override
    public long getPackedSize() {
        // Width and height both come from the delegate and are packed into one long by
        // SizeUtilsKt.packSize.
        return SizeUtilsKt.packSize(this.getWidth(), this.getHeight());
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public LayoutOrientation getLayoutDirection() {
        return this.measureScope;
    }

    @Override
    public int getMainAxisOffset() {
        // The negative of getMainAxisSize, e.g. -600 for a main axis size of 600.
        return -this.getMainAxisSize();
    }

    @Override
    public int getMainAxisSize() {
        return this.mainAxisSize;
    }

    @Override
    public int getAfterContentPadding() {
        return this.afterContentPadding;
    }

    @Override
    public int getSpacing() {
        return this.spacing;
    }

    @Override
    public Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public void onLayoutChanged() {
        this.delegate.onLayoutChanged();
    }

    @Override
    public int getBeforeContentPadding() {
        return this.itemsBefore;
    }

    @Override
    public int getItemsAfter() {
        return this.itemsAfter;
    }

    @Override
    public List getItems() {
        return this.itemsList;
    }

    @Override
    public Function1 getMeasureBlock() {
        return this.delegate.getMeasureBlock();
    }

    public final boolean hasMovableContent() {
        MeasuredItem measureResult = this.beforeContentPadding;
        // True when the measured item's index or firstVisibleIndex is non-zero; a null measured
        // item counts as index 0.
        return (measureResult != null ? measureResult.getIndex() : 0) != 0 || this.firstVisibleIndex != 0;
    }

    public final boolean isReverseLayout() {
        return this.reverseLayout;
    }

    public final float getScrollOffset() {
        return this.scrollOffset;
    }

    public final MeasuredItem getMeasureResult() {
        return this.beforeContentPadding;
    }

    public final int getFirstVisibleIndex() {
        return this.firstVisibleIndex;
    }

    public final Function1 getMeasureScope() {
        return this.items;
    }

    public final int getItemsBefore() {
        return this.viewportEnd;
    }

    /**
     * Succeeds only when isVertical is false, items exist, the measured item is non-null,
     * firstVisibleIndex - offset stays from 0 to that item's size minus one, neither end item is
     * non-scrollable, and the offset fits the room at the edges.
     */
    public final boolean scrollBy(int offset) {
        boolean scrolled = false;
        if (!this.isVertical && !this.getItems().isEmpty()) {
            MeasuredItem measureResult = this.beforeContentPadding;
            if (measureResult != null) {
                int size = measureResult.getSize();
                int newFirstIndex = this.firstVisibleIndex - offset;
                if (newFirstIndex >= 0 && newFirstIndex < size) {
                    VisibleItem firstItem = (VisibleItem)CollectionsKt.g0(this.getItems());
                    VisibleItem lastItem = (VisibleItem)CollectionsKt.q0(this.getItems());
                    // For a negative offset the room is the smaller of how far the first item's
                    // end passes mainAxisSize and how far the last item's end passes
                    // afterContentPadding; for a positive offset it is the smaller of mainAxisSize
                    // minus the first item's offset and afterContentPadding minus the last item's
                    // offset. The offset's size must be strictly below the room: room 30 accepts
                    // 29 but not 30.
                    if (!firstItem.isNonScrollable() && !lastItem.isNonScrollable() && (offset < 0 ?
                            Math.min(ItemOffsets.offsetOf(firstItem, this.getLayoutDirection()) + firstItem.getSize() - this.getMainAxisSize(), ItemOffsets.offsetOf(lastItem, this.getLayoutDirection()) + lastItem.getSize() - this.getAfterContentPadding()) > -offset :
                            Math.min(this.getMainAxisSize() - ItemOffsets.offsetOf(firstItem, this.getLayoutDirection()), this.getAfterContentPadding() - ItemOffsets.offsetOf(lastItem, this.getLayoutDirection())) > offset)) {
                        // The index moves opposite to the offset: firstVisibleIndex 5 with offset
                        // 2 becomes 3.
                        this.firstVisibleIndex -= offset;
                        List visibleItems = this.getItems();
                        int count = visibleItems.size();

                        for (int index = 0; index < count; ++index) {
                            ((VisibleItem)visibleItems.get(index)).applyScrollDelta(offset);
                        }

                        // scrollOffset keeps only the latest offset, not a running total.
                        this.scrollOffset = (float)offset;
                        // Once a positive offset sets reverseLayout, nothing in this class clears
                        // it.
                        if (!this.reverseLayout && offset > 0) {
                            this.reverseLayout = true;
                        }

                        scrolled = true;
                    }
                }
            }
        }

        return scrolled;
    }

}
