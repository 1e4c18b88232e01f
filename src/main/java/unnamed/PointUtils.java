/*
 * Combines a drag event's x and y into one long using OffsetFactory.create.
 */
package unnamed;

public abstract class PointUtils {
    public static final long packCoordinates(DragEventWrapper $this$packCoords) {
        return OffsetFactory.create($this$packCoords.getEvent().getX(), $this$packCoords.getEvent().getY());
    }
}
