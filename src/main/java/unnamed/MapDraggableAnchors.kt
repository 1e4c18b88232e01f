/*
 * Holds a fixed mapping from values to float anchor positions and answers position queries from
 * it. Each lookup scans the map on every call. Nearest-value searches score entries by distance
 * and take the lowest score. Equality and hashing depend only on the anchor map.
 */
package unnamed

import kotlin.math.abs

private class MapDraggableAnchors<T>(private val anchors: Map<T, Float>) : FloatValueConverter<T> {
    /**
     * Both bounds are NaN for an empty map rather than an exception.
     */
    override val maxValue: Float
        get() = anchors.values.maxOrNull() ?: Float.NaN
    override val minValue: Float
        get() = anchors.values.minOrNull() ?: Float.NaN

    override fun positionOf(value: T): Float {
        return anchors[value] ?: Float.NaN
    }

    override fun hasPositionFor(value: T): Boolean = anchors.containsKey(value)

    override fun closestValue(position: Float, searchUpwards: Boolean): T? {
        // Anchors on the wrong side score infinity: with anchors 0 and 10, position 4 searching
        // upwards picks the key at 10. If every anchor is behind, the first entry still wins, so
        // only an empty map gives null.
        return anchors.entries.minByOrNull { (_, anchorPosition) ->
            val delta = if (searchUpwards) anchorPosition - position else position - anchorPosition
            when {
                delta < 0 -> Float.POSITIVE_INFINITY
                else -> delta
            }
        }?.key
    }

    override fun closestValue(position: Float): T? {
        return anchors.minByOrNull { (_, anchorPosition) ->
            abs(position - anchorPosition)
        }?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = 31 * anchors.hashCode()

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
