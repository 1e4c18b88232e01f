/*
 * Adapts an Android Drawable to the Painter drawing model. onDraw sizes the drawable to the draw
 * area and paints it onto the native canvas. A Drawable.Callback bumps observable state so that
 * each drawable invalidation triggers a redraw. onAttach installs that callback and starts any
 * animation, and onForgotten and onAbandoned undo those steps.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build

class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    private var invalidateCount by mutableStateOf(0)
    private var startTime by mutableStateOf(drawable.intrinsicSize)
    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // onDraw reads this counter, so incrementing it schedules a redraw; startTime is
                // refreshed so intrinsicSize follows drawables whose size changes.
                invalidateCount++
                startTime = drawable.intrinsicSize
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // Animation frames are posted on mainHandler to run at the drawable's requested
                // time.
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    init {
        // Android reports -1 for a drawable with no intrinsic dimension, so initial bounds are set
        // only when both are known.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size2 get() = startTime

    override fun ImageDefaults.onDraw() {
        val canvas = drawContext.canvas
        // Reading this ensures that this code is re-run when it is invalidated.
        invalidateCount

        // Bounds follow the current draw size on every frame, rounded to whole pixels, so 100.4 by
        // 50.6 becomes 100 by 51.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // An alpha of 0.5 gives 127.5, which rounds to 128; the clamp keeps out-of-range input
        // inside 0 to 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }


    override fun applyColorFilter(colorFilter: Brush?): Boolean {
        drawable.colorFilter = colorFilter?.asColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // setLayoutDirection exists only from API 23 and returns whether the drawable changed;
        // older versions report false.
        return if (Build.VERSION.SDK_INT >= 23) {
            // On Android M and above can always set the layout direction
            drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                    LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
                }
            )
        } else {
            false
        }
    }

    override fun onAttach() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Forgetting runs the same teardown as abandoning.
     */
    override fun onForgotten() = onAbandoned()

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback stops invalidations and scheduling from reaching this painter
        // after teardown.
        drawable.callback = null
    }
}
