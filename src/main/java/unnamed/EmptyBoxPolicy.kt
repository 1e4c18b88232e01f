/*
 * Measures a layout that places nothing: it takes the full maximum width and height where they are
 * bounded, and zero along any unbounded axis.
 */
package unnamed

private object EmptyBoxPolicy : MeasurePolicy {
    override fun LayoutBuilder.measure(
        measurables: List<Placeable>,
        constraints: Constraints
    ): LayoutResult {
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else 0
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else 0

        return createLayout(width, height) {
            // Nothing to place
        }
    }
}
