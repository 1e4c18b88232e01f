/*
 * Clips a MaterialCardView to the outline of its shape appearance, so that anything drawn in
 * onDraw stays inside the rounded corners. The outline shape is built once, from the view's
 * attributes and style. Each onSizeChanged call recomputes clipPath for the new width and height.
 * onDraw then clips the canvas to that stored path before the card draws, so the clip only has the
 * card's shape once a size has been set.
 */
package mm.cws.telenor.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider

class MaskedCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.materialCardViewStyle) : MaterialCardView(context, attrs, defStyleAttr) {

    private val pathProvider = ShapeAppearancePathProvider()
    private val clipPath = Path()
    /**
     * Corner shape comes from attrs and defStyleAttr, with the MaterialComponents CardView style
     * as the fallback. It is built once here and never rebuilt afterwards.
     */
    private val shapeAppearance: ShapeAppearanceModel = ShapeAppearanceModel.builder(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CardView).build()
    private val cardBounds = RectF(0f, 0f, 0f, 0f)

    override fun onDraw(canvas: Canvas) {
        // Fix rounded corners
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        cardBounds.right = w.toFloat()
        cardBounds.bottom = h.toFloat()
        // Left and top stay at 0, so a 300x200 view yields a path over 0..300 by 0..200 at scale
        // 1.0. The path is written into clipPath in place.
        pathProvider.calculatePath(shapeAppearance, 1.0f, cardBounds, clipPath)
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
