/*
 * Provides the column form of a flow layout's measure policy, where the main axis is vertical
 * (child height) and the cross axis is horizontal (child width). measure splits the packed
 * constraints into their four bounds and passes this policy itself to measureColumn, together with
 * the arrangement's spacing in pixels. Intrinsic queries go to IntrinsicMeasureHelper with that
 * same spacing. When children are laid out, each child's x comes from its own alignment info if it
 * has one, and otherwise from the horizontal alignment. Each child's y is taken from the
 * precomputed positions.
 */
package unnamed

data class ColumnMeasurePolicy(
    private val verticalArrangement: FlowVerticalArrangement,
    private val horizontalAlignment: FlowHorizontalAlignment
) : FlowMeasurePolicy, ChildMeasurePolicy {

    /**
     * Forwards to createRowConstraints with isLastLine moved to the front, so the argument order
     * differs from this method's parameters.
     */
    override fun createConstraints(
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int,
        isLastLine: Boolean
    ) = createRowConstraints(isLastLine, minWidth, maxWidth, minHeight, maxHeight)

    override fun mainAxisSizeOf(placeable: Placeable) = placeable.height
    override fun crossAxisSizeOf(placeable: Placeable) = placeable.width
    /**
     * The layout scope is passed as the density argument, and the argument order differs from this
     * method's: density, total size, sizes, positions.
     */
    override fun arrange(totalSize: Int, sizes: IntArray, positions: IntArray, density: LayoutBuilder) {
        verticalArrangement.arrange(
            density,
            totalSize,
            sizes,
            positions
        )
    }

    /**
     * Returns the child's x offset from the free width, crossAxisSize minus the child's width. For
     * example, 100 minus 40 gives 60. A non-null alignment in the child's info takes precedence
     * and also receives crossAxisSpace. Otherwise the policy's horizontal alignment is applied
     * over the range 0 to that free width.
     */
    private fun measureChild(
        placeable: Placeable,
        childAlignmentInfo: ChildAlignmentInfo?,
        crossAxisSize: Int,
        crossAxisSpace: Int,
        layoutDirection: LayoutDirection
    ): Int {
        return (childAlignmentInfo?.alignment)?.align(
            crossAxisSize - placeable.width,
            layoutDirection,
            placeable,
            crossAxisSpace
        ) ?: horizontalAlignment.align(0, crossAxisSize - placeable.width, layoutDirection)
    }

    /**
     * The layout is created as mainAxisLayoutSize by totalCrossAxisSize. Every entry in placeables
     * must be non-null, or the !! below throws. Index i of placeables must match index i of
     * crossAxisPositions.
     */
    override fun layoutChildren(
        placeables: Array<Placeable?>,
        scope: LayoutBuilder,
        crossAxisSpace: Int,
        crossAxisPositions: IntArray,
        totalCrossAxisSize: Int,
        mainAxisLayoutSize: Int,
        sizes: IntArray,
        startIndex: Int,
        lineIndex: Int,
        lastLineMainAxisSpacing: Int
    ) = scope.createLayout(
        mainAxisLayoutSize,
        totalCrossAxisSize
    ) {
        val layoutDirection = scope.layoutDirection
        placeables.forEachIndexed { i, placeable ->
            placeable!!.placeRelative(
                x = measureChild(
                    placeable = placeable,
                    childAlignmentInfo = placeable.getAlignmentInfo(),
                    crossAxisSize = mainAxisLayoutSize,
                    crossAxisSpace = crossAxisSpace,
                    layoutDirection = layoutDirection
                ),
                y = crossAxisPositions[i]
            )
        }
    }

    override fun maxIntrinsicHeight(scope: LayoutScope, measurables: List<Measurable>, width: Int): Int {
        // The arrangement spacing is converted to pixels inside the scope so the helper adds it
        // between children in the same units as their sizes.
        return IntrinsicMeasureHelper.maxHeight(measurables, width,
            with(scope) { verticalArrangement.spacing.toPx() })
    }

    override fun maxIntrinsicWidth(scope: LayoutScope, measurables: List<Measurable>, height: Int): Int {
        return IntrinsicMeasureHelper.maxWidth(measurables, height,
            with(scope) { verticalArrangement.spacing.toPx() })
    }

    override fun measure(scope: LayoutBuilder, measurables: List<Measurable>, constraints: Long): LayoutResult {
        return measureColumn(this@ColumnMeasurePolicy,
            minWidth = minWidth(constraints),
            maxWidth = maxWidth(constraints),
            minHeight = minHeight(constraints),
            maxHeight = maxHeight(constraints),
            mainAxisSpacing = with(scope) { verticalArrangement.spacing.toPx() },
            measurables = measurables,
            placeables = arrayOfNulls(measurables.size),
            startIndex = 0,
            endIndex = measurables.size,
            measureResult = scope
        )
    }

    override fun minIntrinsicHeight(scope: LayoutScope, measurables: List<Measurable>, width: Int): Int {
        return IntrinsicMeasureHelper.minHeight(measurables, width,
            with(scope) { verticalArrangement.spacing.toPx() })
    }

    override fun minIntrinsicWidth(scope: LayoutScope, measurables: List<Measurable>, height: Int): Int {
        return IntrinsicMeasureHelper.minWidth(measurables, height,
            with(scope) { verticalArrangement.spacing.toPx() })
    }
}
