// Stand-in for the PageIndicatorView library (com.rd.PageIndicatorView, not served by this machine's
// registry): only the members the app calls.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.rd.animation.type.AnimationType

/**
 * A row of [count] dots of [radius] dp, the one at the selection filled; the cards' page indicator.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animationType = AnimationType.FILL
    private var selection = 0

    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var radius: Int = 4
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    fun setAnimationType(type: AnimationType) {
        animationType = type
        invalidate()
    }

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    fun setSelected(position: Int) = setSelection(position)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val r = radius * density
        val width = (count * r * 2 + (count - 1).coerceAtLeast(0) * r * 2).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((r * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = radius * density
        for (i in 0 until count) {
            paint.style = if (i == selection) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (i == selection) 0xFF1E88E5.toInt() else 0xFF9E9E9E.toInt()
            canvas.drawCircle(r + i * r * 4, r, r - 1, paint)
        }
    }
}
