/*
 * Holds a flow layout's overflow mode and the expand and collapse indicators it may show when
 * items do not fit. Indicator sizes are recorded in one of two ways: setIndicatorMeasurables
 * derives them from metrics without a placeable, and measureIndicators measures real placeables.
 * getIndicatorSize and createIndicatorInfo then decide, for a given line, whether an indicator
 * applies, based on the type, the line number and the cross-axis size. When an indicator provider
 * is set, createIndicatorInfo reads getNoOfItemsShown, so setNoOfItemsShown must have been called
 * first. Equality and hashing consider only the type and the two thresholds, not any measured
 * state.
 */
package unnamed

class FlowLayoutOverflowState(
    val type: OverflowType,
    val minLinesToShowCollapse: Int,
    private val minCrossAxisSizeToShowCollapse: Int,
) {
    /**
     * Each indicator keeps its measurable, its placeable if measured, and a packed size. The size
     * holds the main-axis size first and the cross-axis size second.
     */
    private var collapseIndicator: Measurable? = null
    private var collapseIndicatorPlaceable: Placeable? = null
    private var collapseIndicatorSize: IntSizeValue? = null
    private var expandIndicator: Measurable? = null
    private var expandIndicatorPlaceable: Placeable? = null
    private var expandIndicatorSize: IntSizeValue? = null

    internal var lineCount = 0

    /**
     * Takes (isExpand, items shown) and returns the indicator to use. When it is set, it replaces
     * the stored indicators and stops stored placeables from being reused.
     */
    private var indicatorProvider: ((Boolean, Int) -> Measurable?)? = null

    internal fun setIndicatorMeasurables(
        expandIndicator: LayoutMetrics?,
        collapseIndicator: LayoutMetrics?,
        isHorizontal: Boolean,
        constraints: Long,
    ) {
        // Constraints are oriented to the flow's axis. The main-axis size is computed from the
        // oriented minHeight, and the cross-axis size is then computed from that main-axis size.
        val c = constraints.orient(if (isHorizontal) Orientation.Horizontal else Orientation.Vertical)
        if (expandIndicator != null) {
            val mainAxisSize =
                expandIndicator.mainAxisSizeOf(isHorizontal, c.minHeight)
            this.expandIndicatorSize = IntSizeValue.ofPacked(
                packed(
                    mainAxisSize,
                    expandIndicator.crossAxisSizeOf(isHorizontal, mainAxisSize)
                )
            )
            // If the metrics object is not a Measurable, the stored indicator becomes null while
            // its size stays set. createIndicatorInfo then returns null for it.
            this.expandIndicator = expandIndicator as? Measurable
            // Any earlier placeable is dropped so that a stale measurement is not reused with the
            // newly computed size.
            this.expandIndicatorPlaceable = null
        }
        if (collapseIndicator != null) {
            val mainAxisSize =
                collapseIndicator.mainAxisSizeOf(isHorizontal, c.minHeight)
            this.collapseIndicatorSize = IntSizeValue.ofPacked(
                packed(
                    mainAxisSize,
                    collapseIndicator.crossAxisSizeOf(isHorizontal, mainAxisSize)
                )
            )
            this.collapseIndicator = collapseIndicator as? Measurable
            this.collapseIndicatorPlaceable = null
        }
    }

    /**
     * -1 marks the value as unset, and getNoOfItemsShown throws while it remains so.
     */
    private var noOfItemsShown = -1

    fun getNoOfItemsShown(): Int {
        if (noOfItemsShown == -1) {
            throw IllegalStateException(
                "Accessing noOfItemsShown before it is set. Are you calling this in the Composition "
                        + "phase, rather than in the draw phase? Consider our samples on how to use "
                        + "it during the draw phase or consider using ContextualFlowRow/ContextualFlowColumn which "
                        + "initializes this method in the composition phase."
            )
        }
        return noOfItemsShown
    }

    fun setNoOfItemsShown(count: Int) {
        noOfItemsShown = count
    }

    fun measureIndicators(
        scope: IndicatorScope,
        expandItem: Measurable?,
        collapseItem: Measurable?,
        constraints: Long
    ) {
        val orientation = if (scope.isHorizontal) Orientation.Horizontal else Orientation.Vertical
        val c = constraints.orient(orientation)
        // Minimums are zeroed so an indicator may measure smaller than the layout's own minimum
        // (for example, 100 becomes 0). The result is then converted back to width and height
        // form.
        val subOf = unorient(c.copy(minWidth = 0, minHeight = 0), orientation)
        if (expandItem != null) {
            measureIndicator(expandItem, scope, subOf, fun(it: Placeable?) {
                // Packs the main-axis size first, then the cross-axis size; a null placeable gives
                // 0 by 0.
                val xSize = it?.let { scope.crossAxisSizeOf(it) } ?: 0
                val ySize = it?.let { scope.mainAxisSizeOf(it) } ?: 0
                expandIndicatorSize = IntSizeValue.ofPacked(packed(ySize, xSize))
                expandIndicatorPlaceable = it
            })
            // The measurable is stored only after its size and placeable have been recorded by the
            // callback.
            expandIndicator = expandItem
        }
        if (collapseItem != null) {
            measureIndicator(collapseItem, scope, subOf, fun(it: Placeable?) {
                val xSize = it?.let { scope.crossAxisSizeOf(it) } ?: 0
                val ySize = it?.let { scope.mainAxisSizeOf(it) } ?: 0
                collapseIndicatorSize = IntSizeValue.ofPacked(packed(ySize, xSize))
                collapseIndicatorPlaceable = it
            })
            collapseIndicator = collapseItem
        }
    }

    internal fun getIndicatorSize(
        isExpand: Boolean,
        currentLineNo: Int,
        maxCrossAxisLayoutSize: Int
    ): IntSizeValue? {
        return when (type) {
            OverflowType.Visible, OverflowType.Clip -> null
            OverflowType.ExpandIndicator -> if (isExpand) expandIndicatorSize else null
            OverflowType.ExpandOrCollapseIndicator -> if (isExpand) {
                expandIndicatorSize
            } else if (
                (currentLineNo + 1) >= minLinesToShowCollapse &&
                maxCrossAxisLayoutSize >= minCrossAxisSizeToShowCollapse
            ) {
                collapseIndicatorSize
            } else {
                null
            }
        }
    }

    internal fun createIndicatorInfo(
        isExpand: Boolean,
        currentLineNo: Int,
        maxCrossAxisLayoutSize: Int
    ): IndicatorInfo? {
        // (indicator to size) to placeable; the placeable is only reused when no provider supplies the indicator
        val widget = when (type) {
            OverflowType.Visible, OverflowType.Clip -> null
            OverflowType.ExpandIndicator, OverflowType.ExpandOrCollapseIndicator -> if (isExpand) {
                (indicatorProvider?.invoke(true, getNoOfItemsShown()) ?: expandIndicator) to
                        expandIndicatorSize to if (indicatorProvider == null) {
                    expandIndicatorPlaceable
                } else {
                    null
                }
            } else {
                (if ((currentLineNo + 1) >= minLinesToShowCollapse &&
                    maxCrossAxisLayoutSize >= minCrossAxisSizeToShowCollapse
                ) {
                    indicatorProvider?.invoke(false, getNoOfItemsShown()) ?: collapseIndicator
                } else {
                    null
                }) to collapseIndicatorSize to if (indicatorProvider == null) {
                    collapseIndicatorPlaceable
                } else {
                    null
                }
            }
        }
        // A type without indicators yields null. A missing indicator also yields null, even when a
        // size was recorded.
        widget ?: return null
        val indicator = widget.first.first ?: return null
        return IndicatorInfo(
            indicatorRect = widget.first.second!!.packedValue,
            indicator = indicator,
            placeable = widget.second
        )
    }

    /**
     * Built from the same three fields that equals compares, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (minLinesToShowCollapse)
        result = 31 * result + (minCrossAxisSizeToShowCollapse)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowLayoutOverflowState) return false
        if (type != other.type) return false
        if (minLinesToShowCollapse != other.minLinesToShowCollapse) return false
        return minCrossAxisSizeToShowCollapse == other.minCrossAxisSizeToShowCollapse
    }

    override fun toString(): String {
        return "FlowLayoutOverflowState(" +
                "type=" + type + ", " +
                "minLinesToShowCollapse=" +
                minLinesToShowCollapse + ", " +
                "minCrossAxisSizeToShowCollapse=" +
                minCrossAxisSizeToShowCollapse + ")"
    }
}
