/*
 * Supplies DeviceInfo values from an Activity: screen size comes from display metrics, fullscreen
 * state from the window's flags, and the status bar height and background color from helper
 * classes.
 */
package unnamed

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

class WindowDisplayInfo(
    private val activity: Activity,
    view: View,
) : DeviceInfo {
    private val displayMetrics = DisplayMetrics()

    /**
     * Metrics are read once here, so later rotation or resizing is not reflected in the reported
     * width and height.
     */
    init {
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    override fun isOverlayAllowed(): Boolean {
        return true
    }

    override fun isFullscreen(): Boolean {
        val window = activity.window
        return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }

    override fun getBackgroundColor(): Int {
        return ColorResolver.getColor(activity, ColorRes2.fancy_showcase_view_default_background_color)
    }

    override fun getScreenWidth(): Int {
        return displayMetrics.widthPixels
    }

    override fun getStatusBarHeight(): Int {
        return StatusBarUtil.getStatusBarHeight(activity)
    }

    override fun getScreenHeight(): Int {
        return displayMetrics.heightPixels
    }
}
