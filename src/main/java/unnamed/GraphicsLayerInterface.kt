/*
 * Declares the contract of a graphics layer: read-only properties for its transform, pivot,
 * shadow, clip, blending and outline state, setter methods for many of them, recording of drawn
 * content and release. The companion supplies a default draw block that fills with transparent
 * color.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline

/**
 * Abstraction of a graphics layer: its drawing properties, outline and recorded content.
 */
internal interface GraphicsLayerInterface {

    val alpha:Float
    val blendMode:Int
    val isReleased:Boolean
    /**
     * Alpha, scale, rotation and translation are changed only through setter methods, while some
     * of these values are exposed as read-only properties.
     */
    fun setAlpha(value:Float):Unit
    val compositingStrategy:Int
    val cameraDistance:Float
    fun setSize(value:Long):Unit
    val scaleX:Float
    val scaleY:Float
    fun setScaleY(value:Float):Unit
    fun setScaleX(value:Float):Unit
    val matrix:Matrix
    val isClipEnabled:Boolean
    /**
     * Takes the position as separate x and y integers and the size as one Long.
     */
    fun setResize(x:Int, y:Int, size:Long):Unit
    /**
     * Two distinct setters for Z rotation are declared, and an implementation must provide both.
     */
    fun setRotationZ2(value:Float):Unit
    fun setRotationZ(value:Float):Unit
    fun setAmbientShadowColor(value:Long):Unit
    val renderEffect:RenderEffect?
    fun setTranslationX(value:Float):Unit
    fun setBlendMode(value:Int):Unit
    fun setColorFilter(value:DrawScope):Unit
    fun setRotationX(value:Float):Unit
    fun setTranslationY(value:Float):Unit
    val position:Long
    fun setClipToBoundsFlag(value:Boolean):Unit
    val pivotX:Float
    val pivotY:Float
    fun setRotationY(value:Float):Unit
    val outlineData:OutlineData
    /**
     * Records content with the given density and layout direction; block receives the DrawScope to
     * draw into.
     */
    fun record(density:Density, layoutDirection:LayoutDirection, drawBlock:DrawBlock, block:(DrawScope)-> Unit)
    val pivotOffset:Long
    val shadowElevation:Float
    fun applyOutline(value:Outline):Unit
    fun setOutlinePath(value:RenderEffect):Unit
    fun setCameraDistance(value:Float):Unit
    fun setSpotShadowColor(value:Long):Unit
    val elevation:Float
    val rotationZ:Float
    val rotationX:Float
    fun setClipToBounds(value:Boolean):Unit
    /**
     * isReleased reports the state after release.
     */
    fun release()

    companion object {
        // Refers to BackgroundFillBlock, which fills the image scope with transparent color.
        val defaultBlock: (ImageDefaults) -> Unit = BackgroundFillBlock
    }
}
