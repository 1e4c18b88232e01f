/*
 * Wraps min and max as PositionLine values, and merge applies a line's merger.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

val minFunction = PositionLine(::min)
val maxFunction = PositionLine(::max)

fun MergeableLine.merge(position1: Int, position2: Int): Int = merger(position1, position2)
