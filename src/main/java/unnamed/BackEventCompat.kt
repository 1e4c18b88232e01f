/*
 * Carries the four values of a back gesture, touch position, progress and swipe edge, as plain
 * fields, with no reference to the platform BackEvent type.
 */
package unnamed

import android.os.Build
import android.window.BackEvent
import androidx.annotation.RequiresApi

/**
 * Compat class for [BackEvent].
 */
internal class BackEventCompat(
    val touchX: Float,
    val touchY: Float,
    val progress: Float,
    val swipeEdge: Int,
) {

    /**
     * BackEvent exists only from API 34, so this constructor reads its fields through Api34Impl
     * and must only run on that level.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    constructor(backEvent: BackEvent) : this(
        Api34Impl.touchX(backEvent),
        Api34Impl.touchY(backEvent),
        Api34Impl.progress(backEvent),
        Api34Impl.swipeEdge(backEvent),
    )

    override fun toString(): String {
        return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge}"
    }

    companion object
}
