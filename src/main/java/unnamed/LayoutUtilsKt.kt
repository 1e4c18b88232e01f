/*
 * For each child of the current layout node, picks the delegate that matches the pass in progress.
 */
package unnamed

internal fun LayoutScope.getMeasureChildren(): List<Any> {
    val layoutNode = (this as MeasureScopeWithLayoutNode).layoutNode
    val isLookingAhead = layoutNode.isLookingAhead
    val children = layoutNode.children
    // During lookahead each child yields its lookaheadDelegate, otherwise its measurePassDelegate.
    return children.map { if (isLookingAhead) it.lookaheadDelegate else it.measurePassDelegate }
}

// An idle node follows the pass its parent is in.
private val LayoutNode.isLookingAhead: Boolean
    get() = when (layoutState) {
        LayoutNode.LayoutState.Idle -> {
            val parent = parent
            // An idle root has no parent to ask, so it fails here; an idle child of a
            // LookaheadMeasuring node resolves to true.
            requireNotNull(parent) { "no parent for idle node" }
            parent.isLookingAhead
        }

        LayoutNode.LayoutState.LookaheadMeasuring ->
            true

        LayoutNode.LayoutState.Measuring ->
            false

        LayoutNode.LayoutState.LookaheadLayingOut ->
            true

        LayoutNode.LayoutState.LayingOut ->
            false
    }
