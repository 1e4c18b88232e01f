/*
 * Runs drawing for chains of draw nodes against one shared draw context, whose members come from
 * el0 through delegation. drawModifierChain and q1 walk a node chain, descend into sx1 nodes that
 * match the mask from dz5.a(4), and queue extra matching children. Each c72 node is drawn by
 * drawModifierNode, either directly or through drawLayoutNode and its coordinator's scope.
 * drawModifierNode swaps this call's values into the context, lets the node draw with E(this),
 * then puts the previous values back, so nested draws stack. currentDrawNode holds the node now
 * drawing, and q1 depends on it.
 */
package unnamed

class DelegatingDrawScope(
    private val drawScope: el0 = el0()
) : g72 by drawScope, ib1 {

    /**
     * Set during each drawModifierNode call and put back afterwards, so an inner call returns to
     * the outer node.
     */
    private var currentDrawNode: c72? = null

    /**
     * Finds the node's coordinator with the mask and gets the size from sa4.c of its a(). It then
     * calls drawModifierNode on the scope reached through j1().b0(), which need not be this
     * instance.
     */
    fun drawLayoutNode(node: c72, canvas: fk0, action: wn3?) {
        val coordinator = qx1.h(node, dz5.a(4))
        val size = sa4.c(coordinator.a())
        coordinator.j1().b0().drawModifierNode(canvas, size, coordinator, node, action)
    }

    fun drawModifierChain(
        canvas: fk0,
        size: Long,
        callingCoordinator: bz5,
        headNode: ci5.c?,
        action: wn3?
    ) {
        val drawMask = dz5.a(4)
        var node = headNode
        // Created only when a delegating node has two or more matching children, with a starting
        // capacity of 16.
        var queue: xn5<ci5.c>? = null
        while (node != null) {
            if (node is c72) {
                // A draw node gets the opportunity to draw.
                drawModifierNode(
                    canvas,
                    size,
                    callingCoordinator,
                    node,
                    action,
                )
            } else if ((node.w1() and drawMask) != 0 && node is sx1) {
                // A delegating node may hold several draw nodes; all but the first are queued.
                var childNode = node.V1()
                // The first matching child is kept in node, so a single match needs no queue.
                var count = 0

                while (childNode != null) {
                    if ((childNode.w1() and drawMask) != 0) {
                        count++
                        if (count == 1) {
                            node = childNode
                        } else {
                            if (queue == null) {
                                queue = xn5(arrayOfNulls<ci5.c>(16), 0)
                            }
                            // At the second match, the first child held in node goes into the
                            // queue ahead of this one, which keeps the order. For example,
                            // matching children A, B and C leave the queue as A, B, C and node as
                            // null.
                            if (node != null) {
                                queue.d(node)
                                node = null
                            }
                            queue.d(childNode)
                        }
                    }
                    childNode = childNode.s1()
                }
                // With exactly one match, the loop moves straight to that child without taking
                // from the queue.
                if (count == 1) continue
            }
            // Reached after a c72 node, after a delegating node with zero or several matches, or
            // after a node that does neither. The loop ends once qx1.b gives null.
            node = qx1.b(queue)
        }
    }

    fun drawModifierNode(
        canvas: fk0,
        size: Long,
        callingCoordinator: bz5,
        node: c72,
        action: wn3?
    ) {
        val previousDrawNode = currentDrawNode
        currentDrawNode = node
        val layoutDirection = callingCoordinator.getLayoutDirection()
        // Reads the context's current values before they are overwritten below.
        val previousDensity = drawScope.Y0().getDensity()
        val previousLayoutDirection = drawScope.Y0().getLayoutDirection()
        val previousCanvas = drawScope.Y0().e()
        val previousSize = drawScope.Y0().c()
        val previousLayer = drawScope.Y0().g()
        val drawContext = drawScope.Y0()
        // The layout direction comes from the calling coordinator, not from the context.
        drawContext.a(callingCoordinator)
        drawContext.b(layoutDirection)
        drawContext.h(canvas)
        drawContext.f(size)
        drawContext.i(action)
        // q() pairs with i() in the finally block, so the pair stays balanced even if E throws.
        canvas.q()
        try {
            node.E(this)
        } finally {
            canvas.i()
            // Restore the draw context as it was before this node drew.
            val restoredContext = drawScope.Y0()
            restoredContext.a(previousDensity)
            restoredContext.b(previousLayoutDirection)
            restoredContext.h(previousCanvas)
            restoredContext.f(previousSize)
            restoredContext.i(previousLayer)
        }
        currentDrawNode = previousDrawNode
    }

    /**
     * Draws past the node currently inside drawModifierNode, using the context's canvas and g().
     * currentDrawNode must be set, so a call outside drawModifierNode throws.
     */
    override fun q1() {
        val canvas = Y0().e()
        val layoutNode = currentDrawNode!!
        // When qm4.a gives a node, the same walk as drawModifierChain runs, but each c72 node is
        // drawn through drawLayoutNode.
        var node: ci5.c? = qm4.a(layoutNode)
        if (node != null) {
            val drawMask = dz5.a(4)
            var queue: xn5<ci5.c>? = null
            while (node != null) {
                if (node is c72) {
                    drawLayoutNode(node, canvas, Y0().g())
                } else if ((node.w1() and drawMask) != 0 && node is sx1) {
                    var childNode = node.V1()
                    var count = 0

                    while (childNode != null) {
                        if ((childNode.w1() and drawMask) != 0) {
                            count++
                            if (count == 1) {
                                node = childNode
                            } else {
                                if (queue == null) {
                                    queue = xn5(arrayOfNulls<ci5.c>(16), 0)
                                }
                                if (node != null) {
                                    queue.d(node)
                                    node = null
                                }
                                queue.d(childNode)
                            }
                        }
                        childNode = childNode.s1()
                    }
                    if (count == 1) continue
                }
                node = qx1.b(queue)
            }
        } else {
            // With no node from qm4.a, drawing goes through the masked coordinator. If its m2() is
            // the layout node's g0(), the non-null n2() is used instead.
            var coordinator = qx1.h(layoutNode, dz5.a(4))
            if (coordinator.m2() === layoutNode.g0()) {
                coordinator = coordinator.n2()!!
            }
            coordinator.I2(canvas, Y0().g())
        }
    }
}
