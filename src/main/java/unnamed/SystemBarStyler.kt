@file:JvmName("SystemBarStyler")

package unnamed

import android.graphics.Color
import android.os.Build

/**
 * Only the legacy applier is stored, so API 23 and above build a fresh applier on every call.
 */
private var cachedStyler: SystemBarApplier? = null

// Default scrim colors for the navigation bar
private val scrimLight = Color.argb(230, 255, 255, 255)
/**
 * Alpha 230 of 255 is about 90% opaque, and 128 is about 50%.
 */
private val scrimDark = Color.argb(128, 27, 27, 27)

fun WindowHost.applyBarStyles(
    statusBarStyle: BarStyle = BarStyle.fromScrims(Color.TRANSPARENT, Color.TRANSPARENT),
    navigationBarStyle: BarStyle = BarStyle.fromScrims(scrimLight, scrimDark)
) {
    val window = this.window
    val decorView = window.decorView

    // Ask each bar style whether the current resources count as dark
    val isStatusDark = statusBarStyle.darkCheck(decorView.resources)
    val isNavDark = navigationBarStyle.darkCheck(decorView.resources)

    // Pick the applier for the running API level; only the legacy one is cached
    val applier = cachedStyler ?: when {
        // Checks run from the highest level down, so the first match is the newest applier the
        // device supports.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Api30Applier()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Api29Applier()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Api28Applier()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Api26Applier()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Api23Applier()
        else -> LegacyBarStyleApplier().also { cachedStyler = it }
    }

    // Apply the full bar styling strategy
    applier.applyStyles(
        statusBarStyle,
        navigationBarStyle,
        window,
        decorView,
        isStatusDark,
        isNavDark
    )

    applier.applyWindowFlags(this.window)
}
