/*
 * Wraps one layout modifier node so that measuring, intrinsic sizing, placement and drawing run
 * the modifier against the wrapped placeable. An inner lookahead coordinator runs the same
 * modifier against the wrapped coordinator's lookahead delegate. It also stores the constraints it
 * received, and the outer measure reuses them while looking ahead. Whether an approach proxy
 * exists depends on a kind bit of the modifier node. The proxy is kept in step whenever the
 * modifier is swapped.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

class ApproachCoordinator(
    nm: LayoutNode,
    approachModifier: LayoutModifierNode
) : LookaheadCapablePlaceable(nm) {
    /**
     * Written by the lookahead coordinator's measure or by setLookaheadConstraints. The outer
     * measure requires it to be non-null whenever isLookingAhead is true and otherwise throws
     * IllegalArgumentException.
     */
    private var lookaheadConstraints: Constraints? = null
    /**
     * Only a changed modifier touches the proxy. If the new node's kind set has the bit from
     * NodeKind.mask(512), an existing proxy is kept with its modifier cleared, or a new one is
     * created. Without that bit the proxy is dropped. The field is stored even when unchanged.
     */
    var approachModifier: LayoutModifierNode = approachModifier
        set(h) {
            if (h != field) {
                if ((h.node.kindSet and NodeKind.mask(512)) != 0) {
                    ApproachNodeCheck.check(h)
                    approachProxy = approachProxy?.also {
                        ApproachNodeCheck.check(h)
                        it.modifier = null
                    } ?: run {
                        ApproachNodeCheck.check(h)
                        ApproachProxy(this, null)
                    }
                } else {
                    approachProxy = null
                }
            }
            field = h
        }
    override val approachNode: Modifier.Node
        get() = approachModifier.node
    override var lookaheadDelegate: NodeCoordinator?
        protected set
    /**
     * Fails with NullPointerException when there is no wrapped coordinator. The measure, intrinsic
     * and draw paths below all delegate to it.
     */
    val approachDelegate: LookaheadCapablePlaceable
        get() = wrapped!!
    private var approachProxy: ApproachProxy? = null

    init {
        // Only a node with a parent gets a lookahead coordinator here. A root gets one in
        // onInitialize, so after that runs the delegate is non-null.
        lookaheadDelegate = if (nm.parent != null) LookaheadCoordinator() else null
        // Mirrors the setter, so a proxy exists from construction when the initial node's kind set
        // has the masked bit.
        if ((approachNode.kindSet and NodeKind.mask(512)) != 0) {
            ApproachNodeCheck.check(approachModifier)
            approachProxy = ApproachProxy(this, null)
        }
    }

    override fun onInitialize() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = LookaheadCoordinator()
        }
    }

    fun setLookaheadConstraints(i: Constraints) {
        lookaheadConstraints = i
    }

    override fun calculateAlignmentLine(line: AlignmentLine): Int {
        // Prefers the lookahead delegate's value for the line. It falls back when that lookup
        // yields null, which includes the case of no delegate.
        return lookaheadDelegate?.let { it[line] } ?: calculateAlignmentLineFallback(line)
    }

    /**
     * Does nothing once the coordinator is already placeable. Without a proxy it places this
     * node's measured children first, then the wrapped delegate.
     */
    private fun performApproachPass() {
        if (!isPlaceable) {
            placeInit()
            val approachProxy = approachProxy
            if (approachProxy != null) {
                approachProxy.resolve()
                placementScope
                lookaheadDelegate!!.markAsStale()
                // Placement through an approach proxy always fails.
                throw NullPointerException()
            } else {
                measureResult.placeChildren()
                approachDelegate.placeDelegate(false)
            }
        }
    }

    /**
     * Both placeAt overloads differ only in how the layer is supplied, as a block or as a
     * GraphicsLayer. Each runs the base placement and then the approach pass.
     */
    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        super.placeAt(position, zIndex, layerBlock)
        performApproachPass()
    }

    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layer: GraphicsLayer
    ) {
        super.placeAt(position, zIndex, layer)
        performApproachPass()
    }

    override fun measure(constraints: Constraints): Placeable {
        // While looking ahead, the incoming constraints are ignored in favour of the stored
        // lookahead ones. For example, if lookahead measured with max width 300 and this call
        // passes 200, the modifier sees 300.
        val measureConstraints = if (isLookingAhead) {
            requireNotNull(lookaheadConstraints) {
                "Lookahead constraints cannot be null in approach pass."
            }
        } else constraints
        measureResultInit(measureConstraints)
        approachProxy?.let {
            it.resolve()
            it.markStale()
            // Measuring through an approach proxy always fails.
            throw NullPointerException()
        }

        // The modifier measures the wrapped delegate with this coordinator as its scope. The
        // result is stored, onMeasured runs, and this coordinator itself is returned as the
        // Placeable.
        setMeasuredResult(
            approachModifier.measure(
                this,
                approachDelegate,
                measureConstraints
            )
        )
        onMeasured()
        return this
    }

    /**
     * All four intrinsic overrides share this shape. Without a proxy, they ask the modifier,
     * passing this coordinator, the wrapped delegate and the given cross-axis size.
     */
    override fun maxIntrinsicWidth(height: Int): Int {
        val approachProxy = approachProxy
        return if (approachProxy != null) {
            approachProxy.resolve()
            approachDelegate
            throw NullPointerException()
        } else {
            approachModifier.maxIntrinsicWidth(this, approachDelegate, height)
        }
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val approachProxy = approachProxy
        return if (approachProxy != null) {
            approachProxy.resolve()
            approachDelegate
            throw NullPointerException()
        } else {
            approachModifier.minIntrinsicWidth(this, approachDelegate, height)
        }
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val approachProxy = approachProxy
        return if (approachProxy != null) {
            approachProxy.resolve()
            approachDelegate
            throw NullPointerException()
        } else {
            approachModifier.minIntrinsicHeight(this, approachDelegate, width)
        }
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val approachProxy = approachProxy
        return if (approachProxy != null) {
            approachProxy.resolve()
            approachDelegate
            throw NullPointerException()
        } else {
            approachModifier.maxIntrinsicHeight(this, approachDelegate, width)
        }
    }

    /**
     * Draws the wrapped delegate first. The bounds border is drawn over it only when the owner's
     * showLayoutBounds flag is on.
     */
    override fun draw(canvas: CanvasState, graphicsLayer: GraphicsLayer) {
        approachDelegate.draw2(canvas, graphicsLayer)
        if (layoutNode.requireOwner().showLayoutBounds) {
            drawBorder(canvas, boundsPaint)
        }
    }

    /**
     * Lookahead counterpart of the outer coordinator. Each method runs the same modifier against
     * the wrapped coordinator's lookahead delegate, and the !! throws if that delegate is null.
     */
    private inner class LookaheadCoordinator : NodeCoordinator(this@ApproachCoordinator) {
        override fun maxIntrinsicWidth(height: Int): Int = with(approachModifier) {
            maxIntrinsicWidth(this@LookaheadCoordinator, approachDelegate.lookaheadDelegate!!, height)
        }

        override fun minIntrinsicHeight(width: Int): Int = with(approachModifier) {
            minIntrinsicHeight(this@LookaheadCoordinator, approachDelegate.lookaheadDelegate!!, width)
        }

        override fun minIntrinsicWidth(height: Int): Int = with(approachModifier) {
            minIntrinsicWidth(this@LookaheadCoordinator, approachDelegate.lookaheadDelegate!!, height)
        }

        /**
         * Computes the value through the fallback and caches it in alignmentLinesMap under the
         * line, replacing any earlier entry.
         */
        override fun calculateAlignmentLine(line: AlignmentLine): Int {
            val value = calculateAlignmentLineFallback(line)
            alignmentLinesMap[line] = value
            return value
        }

        override fun measure(constraints: Constraints): Placeable {
            initMeasurement(constraints)
            // Saved on the outer coordinator so that its later measure while looking ahead uses
            // these same constraints.
            lookaheadConstraints = constraints
            applyMeasureResult(
                with(approachModifier) {
                    measure(this@LookaheadCoordinator, approachDelegate.lookaheadDelegate!!, constraints)
                }
            )
            return this
        }

        override fun maxIntrinsicHeight(width: Int): Int = with(approachModifier) {
            maxIntrinsicHeight(this@LookaheadCoordinator, approachDelegate.lookaheadDelegate!!, width)
        }
    }

    companion object {
        /**
         * One paint shared by every instance: opaque black drawn over existing content, used only
         * for the layout bounds border.
         */
        private val boundsPaint = Paint().apply {
            color = Color.Black
            alpha = 1f
            blendMode = BlendMode.SrcOver
        }
    }
}
