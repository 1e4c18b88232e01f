/*
 * Measures every child with the incoming constraints unchanged, then sizes the layout to the
 * largest K0 and largest B0 among the results. It calls h(0, 0) on each child in list order.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object SimpleMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }

        // With no children, both folds return 0, which gives a 0 by 0 layout.
        val maxWidth = placeables.fold(0) { acc, placeable -> maxOf(acc, placeable.K0()) }
        val maxHeight = placeables.fold(0) { acc, placeable -> maxOf(acc, placeable.B0()) }

        return layout(maxWidth, maxHeight) {
            placeables.forEach { placeable ->
                placeable.h(0, 0)
            }
        }
    }
}
