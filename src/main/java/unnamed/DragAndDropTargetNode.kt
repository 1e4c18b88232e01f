package unnamed

/**
 * The callback decides at session start whether this node accepts the drag. Later events go to
 * this node's target or to a registered descendant under the pointer.
 */
class DragAndDropTargetNode(private val callback: (dragEvent: DragEvent) -> DragAndDropTarget?) :
    TraversableNode, DragAndDropNode, Modifier.Node() {
    // Used so that we can traverse through this type of node if it's a child
    override val traverseKey: Any = TraverseKey

    // Target that is used. Set in onStarted
    private var currentTarget: DragAndDropTarget? = null

    // Used because we need a place to trampoline to if the pointer is
    // placed on a DragAndDropNode child of this node.
    private var childTarget: DragAndDropNode? = null

    override fun onDetach() {
        currentTarget = null
        childTarget = null
    }

    override fun onEntered(dragEvent: DragEvent) {
        // A non-null currentTarget swallows the event, so the child hears it only when this node
        // has no target.
        currentTarget?.onEntered(dragEvent) ?: childTarget?.onEntered(dragEvent)
    }

    override fun onMoved(dragEvent: DragEvent) {
        val oldChild = childTarget
        // Potentially trampolining child or this node. If we have a child target that is hit,
        // then chuck the event to it. Otherwise, we go with us
        val newChild: DragAndDropNode? =
            if (oldChild != null && oldChild.containsDragEvent(dragEvent.positionInRoot())) {
                // The draggable is still hovering over the node that was previously
                // hit, so keep using it.
                oldChild
            } else {
                // Look for a registered descendant that contains the event.
                val hitNode: TraversableNode? = if (!node.isAttached) {
                    null
                } else {
                    var match: TraversableNode? = null
                    traverseDescendants(this) { element ->
                        val candidate = element as DragAndDropTargetNode
                        // Only descendants registered during onStarted count. The first one in
                        // traversal order that contains the pointer wins.
                        if (LayoutNodeUtils.requireOwner(this).dragAndDropManager.isTargetRegistered(candidate)
                            && candidate.containsDragEvent(dragEvent.positionInRoot())
                        ) {
                            match = element
                            TraversalAction.CancelTraversal
                        } else {
                            TraversalAction.ContinueTraversal
                        }
                    }
                    match
                }
                hitNode as DragAndDropNode?
            }

        when {
            // We were given ownership by onStarted
            // but we're now hitting a child and need to chuck the event down to them
            newChild != null && oldChild == null -> {
                // The child is entered before this node's target exits, so some target is always
                // active during the handover.
                newChild.notifyEntered(dragEvent)
                currentTarget?.onExited(dragEvent)
            }

            // We previously trampolined, but now we've left the child node.
            // Synthesize an enter event on ourselves.
            newChild == null && oldChild != null -> {
                currentTarget?.notifyEntered(dragEvent)
                oldChild.onExited(dragEvent)
            }

            // The event moved from one child node to another.
            newChild != oldChild -> {
                newChild?.notifyEntered(dragEvent)
                oldChild?.onExited(dragEvent)
            }

            // We previously trampolined, and we are still hitting the same child node.
            // So, keep trampolining.
            newChild != null -> newChild.onMoved(dragEvent)

            else -> currentTarget?.onMoved(dragEvent)
        }

        // Update our stable members
        childTarget = newChild
    }

    override fun onExited(dragEvent: DragEvent) {
        currentTarget?.onExited(dragEvent)
        childTarget?.onExited(dragEvent)
        // We need to clear out our child target if an exit happens.
        childTarget = null
    }

    override fun onChanged(dragEvent: DragEvent) {
        currentTarget?.onChanged(dragEvent) ?: childTarget?.onChanged(dragEvent)
    }

    override fun onDropped(dragEvent: DragEvent): Boolean {
        // If we have a child, we need to trampoline the drop call.
        return childTarget?.onDropped(dragEvent) ?: currentTarget?.onDropped(dragEvent) ?: false
    }

    fun onStarted(dragEvent: DragEvent): Boolean {
        var handled = false
        // Visits this node and its attached descendants. Each whose callback returns a target is
        // registered, and the result is true if any accepted.
        traverseDragAndDropNodes(this) { node ->
            if (!node.isAttached) {
                return@traverseDragAndDropNodes TraversalAction.SkipSubtreeAndContinueTraversal
            }
            // The target must not be left over from an earlier session
            if (node.currentTarget != null) {
                // onEnded or onDetach must have cleared the target, otherwise a new session fails
                // here.
                throwIllegalStateException(
                    "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                )
            }

            node.currentTarget = node.callback(dragEvent)
            val hitTarget = node.currentTarget != null
            if (hitTarget) {
                LayoutNodeUtils.requireOwner(this).dragAndDropManager.registerTarget(node)
            }
            handled = handled || hitTarget
            TraversalAction.ContinueTraversal
        }
        return handled
    }

    override fun onEnded(dragEvent: DragEvent) {
        traverseDragAndDropNodes(this) { node ->
            if (!node.node.isAttached) {
                return@traverseDragAndDropNodes TraversalAction.SkipSubtreeAndContinueTraversal
            }
            node.currentTarget?.onEnded(dragEvent)
            // Clearing both references lets the next onStarted pass its check.
            node.currentTarget = null
            node.childTarget = null
            TraversalAction.ContinueTraversal
        }
    }

    companion object {
        private object TraverseKey
    }
}
