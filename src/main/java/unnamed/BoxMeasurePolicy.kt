package unnamed

object BoxMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // If the Box has no children, the result size is zero
        if (measurables.isEmpty()) {
            return layout(0, 0) {}
        }

        // If the Box has only one child, this one will be directly measured with the Box's
        // constraints, and we'll just set the result of the measure pass as the final size
        // and place the child at (0,0).
        if (measurables.size == 1) {
            val measurable = measurables[0]
            // A single child decides the Box size by itself, so a lone child skips the two folds
            // below.
            val placeable = measurable.measure(constraints)
            val boxWidth = placeable.width
            val boxHeight = placeable.height
            return layout(boxWidth, boxHeight) {
                placeable.place(0, 0)
            }
        }

        // In case we have more than one child, we measure each of them using the same
        // constraints and place all of them at (0,0).
        val placeables = List(measurables.size) { i ->
            measurables[i].measure(constraints)
        }

        // Count the wrap-content width and height of the Box.
        val boxWidth = placeables.fold(0) { maxWidth, placeable ->
            // It would be nice to have a mapMax operator
            maxOf(
                maxWidth,
                placeable.width
            )
        }
        // Width and height are maximised separately. For example, children of 10x40 and 30x20 give
        // a 30x40 Box, which neither child fills.
        val boxHeight = placeables.fold(0) { maxHeight, placeable ->
            // It would be nice to have a mapMax operator
            maxOf(
                maxHeight,
                placeable.height
            )
        }

        // And finally set the size of the Box and the position of children.
        return layout(boxWidth, boxHeight) {
            for (i in placeables.indices) {
                val placeable = placeables[i]
                // Every child shares the top-left corner, whatever its size, because no alignment
                // offset is applied.
                placeable.place(0, 0)
            }
        }
    }
}
