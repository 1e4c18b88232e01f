/*
 * Switches a text paint between filled and stroked drawing according to the style object the span
 * was built with. For xs2.a the paint is set to FILL; for a pd8 it is set to STROKE with width,
 * miter, join and cap read from that object, the integer join and cap codes are mapped to Paint
 * enums, and any path effect is cleared.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(
    private val style: NonInstantiable
) : CharacterStyle(), UpdateAppearance {

    /**
     * A code that matches none of the three falls back to BUTT.
     */
    private fun toStrokeCap(value: Int): Paint.Cap = when (value) {
        qd8.a.a() -> Paint.Cap.BUTT
        qd8.a.b() -> Paint.Cap.ROUND
        qd8.a.c() -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * A code that matches none of the three falls back to MITER.
     */
    private fun toStrokeJoin(value: Int): Paint.Join = when (value) {
        rd8.a.b() -> Paint.Join.MITER
        rd8.a.c() -> Paint.Join.ROUND
        rd8.a.a() -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            when (this@StrokeStyleSpan.style) {
                xs2.a -> style = Paint.Style.FILL
                is pd8 -> {
                    style = Paint.Style.STROKE
                    strokeWidth = this@StrokeStyleSpan.style.f()
                    strokeMiter = this@StrokeStyleSpan.style.d()
                    strokeJoin = toStrokeJoin(this@StrokeStyleSpan.style.c())
                    strokeCap = toStrokeCap(this@StrokeStyleSpan.style.b())
                    this@StrokeStyleSpan.style.e()
                    pathEffect = null
                }
            }
        }
    }
}
