/*
 * Nested-scroll handler for a pager. During a drag it lets the pager consume only the part of the
 * delta that stays within the current page's two boundaries. During a fling it cancels the scroll
 * while main-axis movement remains. Orientation picks which offset component is the main axis.
 */
package unnamed;

import java.util.concurrent.CancellationException;

final class ScrollableFlingBehavior implements NestedScrollHandler {
    private final PagerState scrollState;
    private final Orientation orientation;

    public ScrollableFlingBehavior(PagerState scrollState, Orientation orientation) {
        this.scrollState = scrollState;
        this.orientation = orientation;
    }

    private final float getMainAxisOffset(long offset) {
        return this.orientation == Orientation.Horizontal ? Offset2.getX(offset) : Offset2.getY(offset);
    }

    @Override
    public Object fling(long available, Continuation completion) {
        return NestedScrollHandlerDefaults.fling(this, available, completion);
    }

    @Override
    public long computeFlingDelta(long availableDelta, int source) {
        long result;
        // Only a drag with the page partly offset (fraction beyond 1e-6 either way) is clamped.
        // Example: a fraction of 0.25, with both page-size-plus-spacing values at 100, gives a
        // first boundary of 25 and a last of 25 - 100 = -75, so the delta is coerced into [-75,
        // 25].
        if (ScrollSource.areEqual(source, ScrollSource.Companion.getDrag()) && Math.abs(this.scrollState.getCurrentPageOffsetFraction()) > 1e-06) {
            float firstPageBoundary = this.scrollState.getCurrentPageOffsetFraction() * this.scrollState.getPageSizeWithSpacing();
            float lastPageBoundary = (this.scrollState.getLayoutInfo().getPageSize() + this.scrollState.getLayoutInfo().getPageSpacing())
                    * -Math.signum(this.scrollState.getCurrentPageOffsetFraction()) + firstPageBoundary;

            float lowerBound;
            float upperBound;
            if (this.scrollState.getCurrentPageOffsetFraction() > 0.0F) {
                lowerBound = lastPageBoundary;
                upperBound = firstPageBoundary;
            } else {
                lowerBound = firstPageBoundary;
                upperBound = lastPageBoundary;
            }

            float coercedDelta = kotlin.ranges.RangesKt.coerceIn(this.orientation == Orientation.Horizontal ? Offset2.getX(availableDelta) : Offset2.getY(availableDelta), lowerBound, upperBound);
            // The pager receives the negated delta, and its result is negated back into the
            // caller's sign convention as the consumed amount.
            float coercedVelocity = -this.scrollState.dispatchRawDelta(-coercedDelta);
            result = Offset2.copy(availableDelta, this.orientation == Orientation.Horizontal ? coercedVelocity : Offset2.getX(availableDelta), this.orientation == Orientation.Vertical ? coercedVelocity : Offset2.getY(availableDelta));
        } else {
            result = Offset2.Companion.getZero();
        }

        return result;
    }

    /**
     * Copies the velocity through copyDefault with mask 2 for vertical and 1 for horizontal,
     * passing zero for both explicit components.
     */
    public final long toMainAxisVector(long velocity, Orientation orientation) {
        return orientation == Orientation.Vertical ? Velocity.copyDefault(velocity, 0.0F, 0.0F, 2, null) : Velocity.copyDefault(velocity, 0.0F, 0.0F, 1, null);
    }

    @Override
    public Object flingAsync(long consumed, long available, Continuation completion) {
        // Ignores consumed and returns the available velocity reduced by toMainAxisVector, boxed.
        return Velocity.box(this.toMainAxisVector(available, this.orientation));
    }

    @Override
    public long scrollBy(long consumed, long available, int source) {
        long result;
        if (ScrollSource.areEqual(source, ScrollSource.Companion.getFling())) {
            // A fling with main-axis offset still left throws CancellationException. Every other
            // case reports zero consumed.
            if (this.getMainAxisOffset(available) != 0.0F) {
                throw new CancellationException("Scroll cancelled");
            }

            result = Offset2.Companion.getZero();
        } else {
            result = Offset2.Companion.getZero();
        }

        return result;
    }
}
