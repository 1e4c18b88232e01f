/*
 * Implements RenderLayer on top of a platform RenderNode. Most transform, alpha, clip and shadow
 * members read from and write straight to the node. The bounds are also kept in the fields left,
 * top, right and bottom, and width, height and recordDrawing read those fields. recordDrawing
 * points the draw scope's canvas at the node's recording canvas for the length of the draw block,
 * then puts the old canvas back. The flags in the companion are shared by all instances, so the
 * setup pass in init runs once per process.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import androidx.compose.ui.graphics.CompositingStrategy

class RenderNodeLayer(
    private val owner: androidx.compose.ui.platform.h
) : RenderLayer {

    /**
     * The name "Compose" and the owner are passed to RenderNode.create.
     */
    private val renderNode = RenderNode.create("Compose", owner)

    /**
     * The getters used as arguments read the node itself, so each setter writes back the node's
     * current value. The zero bounds match the field defaults. cameraDistance is negated by its
     * getter and again by setCameraDistance, so the stored value ends up unchanged.
     */
    init {
        renderNode.apply {
            // Call each RenderNode method once, only for the first instance
            if (firstInstance) {
                setScaleX(scaleX)
                setScaleY(scaleY)
                setTranslationX(translationX)
                setTranslationY(translationY)
                setElevation(elevation)
                setRotation(rotation)
                setRotationX(rotationX)
                setRotationY(rotationY)
                setCameraDistance(cameraDistance)
                setPivotX(pivotX)
                setPivotY(pivotY)
                setClipToOutline(clipToOutline)
                setClipToBounds(false)
                setAlpha(alpha)
                isValid
                setLeftTopRightBottom(0, 0, 0, 0)
                offsetLeftAndRight(0)
                offsetTopAndBottom(0)
                applyPlatformProperties(this)
                applyClip()
                setLayerType(View.LAYER_TYPE_NONE)
                setHasOverlappingRendering(hasOverlappingRendering())
                firstInstance = false
            }
        }

        if (linkFailure) {
            throw NoClassDefFoundError()
        }
    }

    /**
     * From API 28 on, writes each shadow colour back with its current value; on older levels it
     * does nothing.
     */
    private fun applyPlatformProperties(renderNode: RenderNode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RenderNodeShadowHelper.setAmbientShadowColor(
                renderNode,
                RenderNodeShadowHelper.getAmbientShadowColor(renderNode)
            )
            RenderNodeShadowHelper.setSpotShadowColor(
                renderNode,
                RenderNodeShadowHelper.getSpotShadowColor(renderNode)
            )
        }
    }

    /**
     * Despite its name, this discards the node's display list, using the helper for API 24+ or the
     * older one.
     */
    private fun applyClip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RenderNodeUtils.discardDisplayList(renderNode)
        } else {
            RenderNodeApi21.discardDisplayList(renderNode)
        }
    }

    /**
     * Holds the last clipToBounds value, since that getter reads this field rather than the node.
     */
    private var clip = false

    /**
     * Records the last strategy passed to setCompositingStrategy.
     */
    private var blendMode = CompositingStrategy.Auto

    override fun setHasOverlappingRendering(hasOverlappingRendering: Boolean):Boolean {
        return renderNode.setHasOverlappingRendering(hasOverlappingRendering)
    }

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    override var elevation: Float
        get() = renderNode.elevation
        set(value) {
            renderNode.setElevation(value)
        }

    /**
     * The sign flips both ways: setting 8 stores -8 on the node, and reading gives 8 again.
     */
    override var cameraDistance: Float
        get() = -renderNode.cameraDistance
        set(value) {
            renderNode.setCameraDistance(-value)
        }

    override var scaleX: Float
        get() = renderNode.scaleX
        set(value) {
            renderNode.setScaleX(value)
        }

    override var scaleY: Float
        get() = renderNode.scaleY
        set(value) {
            renderNode.setScaleY(value)
        }

    override var translationX: Float
        get() = renderNode.translationX
        set(value) {
            renderNode.setTranslationX(value)
        }

    override var translationY: Float
        get() = renderNode.translationY
        set(value) {
            renderNode.setTranslationY(value)
        }

    override var rotationX: Float
        get() = renderNode.rotationX
        set(value) {
            renderNode.setRotationX(value)
        }

    override var rotationY: Float
        get() = renderNode.rotationY
        set(value) {
            renderNode.setRotationY(value)
        }

    /**
     * Compose's Z rotation is the node's plain 2D rotation.
     */
    override var rotationZ: Float
        get() = renderNode.rotation
        set(value) {
            renderNode.setRotation(value)
        }

    override var pivotX: Float
        get() = renderNode.pivotX
        set(value) {
            renderNode.setPivotX(value)
        }

    override var pivotY: Float
        get() = renderNode.pivotY
        set(value) {
            renderNode.setPivotY(value)
        }

    override var clipToOutline: Boolean
        get() = renderNode.clipToOutline
        set(value) { renderNode.setClipToOutline(value) }

    override var alpha: Float
        get() = renderNode.alpha
        set(value) { renderNode.setAlpha(value) }

    /**
     * Shadow colours are ignored below API 28, where the helper is not called.
     */
    override fun setAmbientShadowColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RenderNodeShadowHelper.setAmbientShadowColor(renderNode, color)
        }
    }

    override fun setSpotShadowColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RenderNodeShadowHelper.setSpotShadowColor(renderNode, color)
        }
    }

    /**
     * Derived from the cached bounds: top 10 and bottom 50 give 40. Width works the same way with
     * left and right.
     */
    override val height: Int
        get() = bottom - top

    override val width: Int
        get() = right - left

    override val hasValidDisplayList: Boolean
        get() = renderNode.isValid


    override fun setRenderEffect(renderEffect: LayerEffect?) {
    }

    /**
     * Offscreen uses a hardware layer with overlapping rendering; ModulateAlpha uses no layer and
     * turns overlapping off; anything else is treated as Auto, with no layer and overlapping on.
     */
    override fun setCompositingStrategy(compositingStrategy: CompositingStrategy) {
        when {
            compositingStrategy == CompositingStrategy.Offscreen -> {
                renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
                renderNode.setHasOverlappingRendering(true)
            }
            compositingStrategy == CompositingStrategy.ModulateAlpha -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setHasOverlappingRendering(false)
            }
            else /*AUTO*/ -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setHasOverlappingRendering(true)
            }
        }

        blendMode = compositingStrategy
    }

    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
    }

    /**
     * The canvas must be a DisplayListCanvas, otherwise the cast throws ClassCastException.
     */
    override fun drawInto(canvas: Canvas) {
        (canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override var clipToBounds: Boolean
        get() = clip
        set(value) {
            clip = value
            renderNode.setClipToBounds(value)
        }

    /**
     * These cached bounds are kept in step with the node by setPosition and the two offset
     * methods.
     */
    override var left: Int = 0

    override var top: Int = 0

    override var right: Int = 0

    override var bottom: Int = 0

    /**
     * The fields are updated before the node, and the node's result is returned to the caller.
     */
    override fun setPosition(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        return renderNode.setLeftTopRightBottom(left, top, right, bottom)
    }

    /**
     * Moves both edges together: top 10 and bottom 50 offset by 5 become 15 and 55, so height
     * stays 40.
     */
    override fun offsetVertical(offset: Int) {
        top += offset
        bottom += offset
        renderNode.offsetTopAndBottom(offset)
    }

    override fun offsetLeft(offset: Int) {
        left += offset
        right += offset
        renderNode.offsetLeftAndRight(offset)
    }

    /**
     * The recording size comes from the cached bounds, so setPosition has to run first. The
     * previous canvas is restored before end, and save and restore are paired only when a clip
     * path is given.
     */
    override fun recordDrawing(
        canvasHolder: LayerCanvasHolder,
        clipPath: Path2?,
        drawBlock: (CanvasAdapter.() -> Unit)
    ) {
        val recordingCanvas = renderNode.start(width, height)
        val previousCanvas = canvasHolder.drawScope.canvas
        canvasHolder.drawScope.canvas = recordingCanvas
        with(canvasHolder.drawScope) {
            if (clipPath != null) {
                save()
                clipPath(clipPath)
            }
            drawBlock()
            if (clipPath != null) {
                restore()
            }
            canvasHolder.drawScope.canvas = previousCanvas
        }
        renderNode.end(recordingCanvas)
    }

    /**
     * Drops the recorded drawing through the same API-dependent helper that init uses.
     */
    override fun discardDisplayList() = applyClip()

    /**
     * The flags are static for the class, not per layer.
     */
    companion object RenderNodeLayerFactory {
        private var linkFailure = false
        private var firstInstance = true
    }
}
