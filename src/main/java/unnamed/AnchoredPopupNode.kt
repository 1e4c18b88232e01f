/*
 * Keeps a popup placed next to an anchor. updatePosition combines the offsetProvider result with
 * the tracked anchor offset: when both pass OffsetFactory.c it stores position, creates the popup
 * if none is shown, and pushes position, size offset and corner radius to the handle; otherwise it
 * dismisses it. recreatePopup replaces the handle and caches the anchor view and density, and
 * notifySizeChanged reports each new size once. updateParams swaps in new parameters and recreates
 * only a shown popup whose settings changed. E1 starts a loop that calls the handle's c after each
 * signal onEvent sends; F1 drops the handle.
 */
package unnamed

import android.view.View

class AnchoredPopupNode(
    private var offsetProvider: (dy1) -> DensityProvider,
    private var sizeProvider: ((dy1) -> DensityProvider)?,
    private var onSizeChanged: ((OffsetConverter) -> Unit)?,
    private var cornerRadius: Float,
    private var clipped: Boolean,
    private var offset: Long,
    private var elevation: Float,
    private var margin: Float,
    private var matchWidth: Boolean,
    private var shape: PopupShape
) : ci5.c(), AnchorOffsetListener, PlayerCallback, nn7, v26 {
    /**
     * Built only on the first read of currentOffset, then reused for the life of the node.
     */
    private var offsetState: y88<DensityProvider>? = null
    private var lastSize: ra4? = null
    private var channel: RefreshChannel<Unit>? = null
    private var anchorView: View? = null
    private var density: dy1? = null
    private var popupHandle: PopupHandle? = null
    private val stateOffset: un5<TimerEvent?> = ez7.h(null, ez7.j())
    private var position = DensityProvider.b.b()
    /**
     * On first read it creates offsetState from a block that reads anchorOffsetState; with no
     * anchor, or no value yet, the result falls back to DensityProvider.b.b().
     */
    private val currentOffset: Long
        get() {
            if (offsetState == null) {
                offsetState = ez7.e {
                    val anchor = anchorOffsetState
                    DensityProvider.d(if (anchor != null) LayoutOffsets.e(anchor) else DensityProvider.b.b())
                }
            }
            return offsetState?.value
                ?.v()
                ?: DensityProvider.b.b()
        }

    /**
     * Backed by stateOffset, so values written by onAnchorOffset are what currentOffset's block
     * reads.
     */
    private var anchorOffsetState: TimerEvent?
        get() = stateOffset.value
        set(anchor) {
            stateOffset.value = anchor
        }

    /**
     * The old popup is dismissed first so only one handle is live. The anchor view and density are
     * looked up once and then reused until updateParams refreshes them.
     */
    private fun recreatePopup() {
        // Dismiss existing popup if any
        popupHandle?.dismiss()
        // The view and density are written back to the fields so later calls skip the lookup.
        val view = anchorView ?: NodeViewProvider.a(this@AnchoredPopupNode)
        anchorView = view
        val dy = density ?: NodeDensityProvider.i(this@AnchoredPopupNode)
        density = dy
        // Create new popup with current parameters
        popupHandle = shape.b(
            view,
            clipped,
            offset,
            elevation,
            margin,
            matchWidth,
            dy,
            cornerRadius
        )
        // Called right after creation so onSizeChanged sees the new popup's first size.
        notifySizeChanged()
    }

    private fun notifySizeChanged() {
        val handle = popupHandle ?: return
        val density = density ?: return
        // Only a size that differs from lastSize triggers the callback, and lastSize is updated
        // after it, so repeated calls with the same size notify once.
        if (!ra4.d(handle.a(), lastSize)) {
            onSizeChanged?.invoke(OffsetConverter.c(density.O(sa4.c(handle.a()))))
            lastSize = ra4.b(handle.a())
        }
    }

    private fun updatePosition() {
        density = density ?: NodeDensityProvider.i(this)
        val offset = offsetProvider(density!!).v()
        // Both the provider's offset and the anchor's offset must pass this check; position is
        // then derived from the pair with DensityProvider.r.
        if (OffsetFactory.c(offset)) {
            if (OffsetFactory.c(currentOffset)) {
                position = DensityProvider.r(currentOffset, offset)
                // Stays at DensityProvider.b.b() when there is no sizeProvider or its result fails
                // the check.
                var sizeOffset = DensityProvider.b.b()
                sizeProvider?.let { provider ->
                    val sz = provider(density!!).v()
                    if (OffsetFactory.c(sz)) {
                        sizeOffset = DensityProvider.r(currentOffset, sz)
                    }
                }

                // Both offsets are specified; create the popup if it is not shown yet
                if (popupHandle == null) {
                    recreatePopup()
                }

                // Runs on every pass, not only after creation, so an existing popup follows
                // position changes.
                popupHandle?.b(
                    position, sizeOffset,
                    cornerRadius
                )
                notifySizeChanged()
                return
            }
        }
        // Either the offset is unspecified or the anchor has no known position
        position = DensityProvider.b.b()
        popupHandle?.dismiss()
    }

    override fun onEvent(event: DrawScope2) {
        event.q1()
        // Each event sends Unit into the channel, which wakes the loop started in E1; nothing is
        // sent before E1 creates the channel.
        channel?.let {
            val res = it.g(Unit)
            go0.b(res)
        }
    }

    override fun E1() {
        k0()
        // k0 runs first so position tracking is set up before the refresh loop starts.
        channel = eo0.b(0, null, null, 7, null)

        // Refreshes the popup content on the frame after each draw signal
        lb0.d(
            u1(), null,
            null,
            {
                channel?.d()
                // Each pass waits on the channel before touching the handle; with no popup shown
                // the pass does nothing but wait again.
                while (true) {
                    if (popupHandle != null) {
                        wi5.b { _: Long -> }
                        popupHandle?.c()
                    }
                    channel?.d()
                }
            }, 3,
            null
        )
    }

    override fun F1() {
        // Clearing the handle makes the next updatePosition build a fresh popup.
        popupHandle?.dismiss()
        popupHandle = null
    }

    /**
     * Updates all node parameters and recreates the popup if necessary.
     */
    fun updateParams(
        offsetProvider: (dy1) -> DensityProvider,
        sizeProvider: ((dy1) -> DensityProvider)?,
        cornerRadius: Float,
        clipped: Boolean,
        offset: Long,
        elevation: Float,
        margin: Float,
        matchWidth: Boolean,
        onSizeChanged: ((OffsetConverter) -> Unit)?,
        shape: PopupShape
    ) {
        // Old values are saved before the overwrite so shouldRecreate can compare them.
        val oldCornerRadius = this.cornerRadius
        val oldOffset = this.offset
        val oldElevation = this.elevation
        val oldMargin = this.margin
        val oldClipped = this.clipped
        val oldMatchWidth = this.matchWidth
        val oldShape = this.shape
        val oldAnchor = anchorView
        val oldDensity = density
        this.offsetProvider = offsetProvider
        this.sizeProvider = sizeProvider
        this.cornerRadius = cornerRadius
        this.clipped = clipped
        this.offset = offset
        this.elevation = elevation
        this.margin = margin
        this.matchWidth = matchWidth
        this.onSizeChanged = onSizeChanged
        this.shape = shape

        // Check if popup needs to be recreated
        val newAnchor = NodeViewProvider.a(this@AnchoredPopupNode)
        val newDensity = NodeDensityProvider.i(this@AnchoredPopupNode)
        // Only a shown popup is recreated; a corner radius change counts only when shape.a() is
        // false. Example: a shown popup with just a new elevation is rebuilt, while with no popup
        // shown nothing is rebuilt and updatePosition creates it later.
        val shouldRecreate: Boolean = popupHandle != null && (
                (
                        !PopupDefaults.a(
                            cornerRadius,
                            oldCornerRadius
                        ) && !shape.a()
                        ) || !OffsetConverter.f(
                    offset,
                    oldOffset
                ) || !t52.o(
                    elevation,
                    oldElevation
                ) || !t52.o(margin, oldMargin) || clipped != oldClipped || matchWidth != oldMatchWidth
                        || shape != oldShape || newAnchor != oldAnchor || newDensity != oldDensity
                )
        // Stored before recreatePopup so it reuses these values instead of repeating the lookups.
        anchorView = newAnchor
        density = newDensity
        if (shouldRecreate) {
            // Recreate popup with new parameters
            recreatePopup()
        }
        // Update position
        updatePosition()
    }

    override fun k0() {
        // updatePosition runs inside this observe call with the node as the first argument.
        SnapshotObserverHelper.observe(this) {
            updatePosition()
        }
    }

    override fun onAnchorOffset(anchor: TimerEvent?) {
        // The only writer of anchorOffsetState in this class.
        anchorOffsetState = anchor
    }

    override fun t0(receiver: zn7) {
        // Supplies the current position, wrapped by DensityProvider.d, alongside
        // PopupDefaults.b().
        receiver.b(PopupDefaults.b(), {
            DensityProvider.d(position)
        })
    }
}
