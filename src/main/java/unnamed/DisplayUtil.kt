/*
 * Converts between dp and px and reports screen size, all from one shared DisplayMetrics instance.
 * loadMetrics overwrites that instance in place, so values read before it reflect system
 * resources.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtil {
    /**
     * Falls back to a fresh DisplayMetrics when Resources.getSystem() yields null.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        Resources.getSystem()?.displayMetrics ?: DisplayMetrics()
    }

    // Refreshes the shared metrics instance from the window's default display
    fun loadMetrics(context: Context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    fun dpToPx(dp: Float): Float = dp * displayMetrics.density

    /**
     * Adding 0.5 before truncating rounds to nearest: 3 dp at density 2.625 gives 7.875 + 0.5,
     * which truncates to 8.
     */
    fun dpToPxInt(dp: Int): Int = (dpToPx(dp.toFloat()) + 0.5).toInt()

    fun pxToDp(px: Float): Float = px / displayMetrics.density

    fun pxToDpInt(px: Int): Int = (pxToDp(px.toFloat()) + 0.5).toInt()

    val screenHeight: Int
        get() = displayMetrics.heightPixels

    val screenWidth: Int
        get() = displayMetrics.widthPixels
}
