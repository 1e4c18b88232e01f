/*
 * Builds integer rectangles from a packed offset and size, or from float bounds.
 */
package unnamed;

public abstract class IntRectKt {
    /**
     * The right and bottom edges are origin plus extent; offset (3,4) with size (10,5) gives
     * (3,4,13,9).
     */
    public static final IntRect intRectFromOffsetAndSize(long offset, long size) {
        return new IntRect(
                IntOffset.getX(offset),
                IntOffset.getY(offset),
                IntOffset.getX(offset) + IntSize.getWidth(size),
                IntOffset.getY(offset) + IntSize.getHeight(size)
        );
    }

    /**
     * Each edge is rounded separately, halves upward. Left 0.5 and right 1.4 both become 1, so the
     * width can shrink to 0.
     */
    public static final IntRect intRectFromRect(Bounds rect) {
        return new IntRect(
                Math.round(rect.getLeft()),
                Math.round(rect.getTop()),
                Math.round(rect.getRight()),
                Math.round(rect.getBottom())
        );
    }
}
