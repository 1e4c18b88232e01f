/*
 * Wraps an Android RenderNode as a drawing layer. Each transform, alpha, shadow and camera setter
 * stores its value and pushes it straight to the node. Clipping and compositing are derived from
 * several fields and are sent to the node only when the result changes. draw records content by
 * temporarily swapping the canvas holder's canvas and passes the size last given to resize, so a
 * layer drawn before any resize records at zero size; drawInto replays the recording.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RenderNode
import android.os.Build

class RenderNodeGraphicsLayer(
    private val layerId: Long,
    private val canvasHolder: CanvasHolder = CanvasHolder(),
    private val density: DensityHolder = DensityHolder()
) : RenderLayer {

    private val renderNode = RenderNodeFactory.create("graphicsLayer")
    private var size: Long = Size.Zero
    private var paint: Paint? = null
    private var matrix: Matrix? = null
    private var pivotOffset: Long = DpOffset.Zero
    private var clipEnabled = false
    private var hasOutline = false
    /**
     * Last clip flags sent to the node, kept so that updateClipping can skip repeated native
     * calls.
     */
    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false
    /**
     * Starts true and is cleared after each draw call that completes.
     */
    private var invalidated = true

    /**
     * Puts the node in the same state as the initial applied-clip flags and the initial
     * compositingStrategy.
     */
    init {
        renderNode.setClipToBounds(false)
        configureCompositing(renderNode, CompositingStrategy.Auto)
    }

    override var alpha: Float = 1.0f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }

    override val blendMode: Int = BlendMode.SrcOver

    override var scaleX: Float = 1.0f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }

    override var scaleY: Float = 1.0f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }

    override var translationX: Float = 0.0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }

    override var translationY: Float = 0.0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }

    override var shadowElevation: Float = 0.0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    override var ambientShadowColor: Long = Color.Black
        set(value) {
            field = value
            renderNode.setAmbientShadowColor(value.toArgb())
        }

    override var spotShadowColor: Long = Color.Black
        set(value) {
            field = value
            renderNode.setSpotShadowColor(value.toArgb())
        }

    override var rotationX: Float = 0.0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }

    override var rotationY: Float = 0.0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }

    override var rotationZ: Float = 0.0f
        set(value) {
            field = value
            renderNode.setRotationZ(value)
        }

    override var cameraDistance: Float = 8.0f
        set(value) {
            field = value
            renderNode.setCameraDistance(value)
        }

    override var compositingStrategy: Int = CompositingStrategy.Auto
        set(value) {
            field = value
            applyCompositingStrategy()
        }

    override val colorFilter: Brush? = null

    override val renderEffect: RenderEffect?
        get() = null

    override val clipToBounds: Boolean
        get() = clipEnabled

    /**
     * blendMode is fixed at SrcOver and colorFilter and renderEffect are fixed at null in this
     * class, so only the Offscreen strategy makes this true.
     */
    private fun requiresCompositingLayer(): Boolean {
        return compositingStrategy == CompositingStrategy.Offscreen || blendMode != BlendMode.SrcOver ||
                colorFilter != null || renderEffect != null
    }

    private fun applyCompositingStrategy() {
        if (requiresCompositingLayer()) {
            configureCompositing(renderNode, CompositingStrategy.Offscreen)
        } else {
            configureCompositing(renderNode, compositingStrategy)
        }
    }

    /**
     * An outline replaces bounds as the clip. With clipEnabled and an outline, the node clips to
     * the outline; with clipEnabled and no outline, it clips to bounds; with clipEnabled false,
     * both are cleared.
     */
    private fun updateClipping() {
        val shouldClipToBounds = clipToBounds && !hasOutline
        val clipToOutline = clipToBounds && hasOutline
        if (shouldClipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = shouldClipToBounds
            renderNode.setClipToBounds(shouldClipToBounds)
        }
        if (clipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    /**
     * Offscreen renders into a compositing layer. ModulateAlpha skips the layer and marks the
     * content as non-overlapping, so alpha can apply per draw. Any other value, including Auto,
     * also skips the layer but keeps overlapping rendering on.
     */
    private fun configureCompositing(renderNode: RenderNode, compositingStrategy: Int) {
        if (CompositingStrategy.isSame(compositingStrategy, CompositingStrategy.Offscreen)) {
            renderNode.setUseCompositingLayer(true, paint)
            renderNode.setHasOverlappingRendering(true)
        } else if (CompositingStrategy.isSame(
                compositingStrategy,
                CompositingStrategy.ModulateAlpha
            )
        ) {
            renderNode.setUseCompositingLayer(false, paint)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setUseCompositingLayer(false, paint)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    /**
     * The node's bounds run from (left, top) to (left plus width, top plus height); for example,
     * left 10 with width 100 gives a right edge at 110.
     */
    override fun resize(left: Int, top: Int, size: Long) {
        renderNode.setPosition(left, top, left + size.width, top + size.height)
        this.size = size.toSize()
    }

    /**
     * Allocates one Matrix lazily and refills it on each call, so callers share the same instance
     * and must copy it to keep a value.
     */
    override fun calculateMatrix(): Matrix {
        val matrix = this.matrix ?: Matrix().also { this.matrix = it }
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun setInvalidated(value: Boolean) {
        invalidated = value
    }

    override fun drawInto(canvas: DrawCanvas) {
        canvas.nativeCanvas.drawRenderNode(renderNode)
    }

    /**
     * Applies the effect only on API 31 and above; on older versions the call does nothing.
     */
    override fun setOutlineData(value: RenderEffect?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectApi31.setRenderEffect(renderNode, value)
        }
    }

    override fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: GraphicsLayerHandle,
        block: GraphicsDensityScope.() -> Unit
    ) {
        // beginRecording must be paired with endRecording, and the finally block makes sure of
        // this even when the block throws.
        val canvas = renderNode.beginRecording()
        try {
            // Saves the previous canvas so it can be put back in the holder after the block has
            // drawn into the recording canvas.
            val androidCanvas = canvasHolder.canvasState.canvas
            canvasHolder.canvasState.canvas = canvas
            val canvasDrawScope = canvasHolder.canvasState
            with(this.density.drawContext) {
                this.density = density
                this.layoutDirection = layoutDirection
                this.graphicsLayer = layer
                this.size = this@RenderNodeGraphicsLayer.size
                this.canvas = canvasDrawScope
            }
            block(this@RenderNodeGraphicsLayer.density)
            canvasHolder.canvasState.canvas = androidCanvas
        } finally {
            renderNode.endRecording()
        }
        setInvalidated(false)
    }

    override fun setClipToBoundsFlag(value: Boolean) {
        clipEnabled = value
        updateClipping()
    }

    /**
     * An unspecified offset resets the node's pivot to its default; otherwise the offset's x and y
     * become the pivot.
     */
    override fun setPivotOffset(value: Long) {
        pivotOffset = value
        if (OffsetFactory.isUnspecified(value)) {
            renderNode.resetPivot()
        } else {
            renderNode.setPivotX(value.x)
            renderNode.setPivotY(value.y)
        }
    }

    /**
     * Discards the recorded display list, so hasDisplayList reports false until draw records
     * again.
     */
    override fun release() {
        renderNode.discardDisplayList()
    }

    override fun hasDisplayList(): Boolean = renderNode.hasDisplayList()

    /**
     * Setting or removing the outline can switch clipping between bounds and outline, so clipping
     * is recomputed.
     */
    override fun setOutline(value: Outline?) {
        renderNode.setOutline(value)
        hasOutline = value != null
        updateClipping()
    }
}
