/*
 * Wraps the dashboard screen in AtomTheme, passing false as its first argument, and hands that
 * themed composable out as the dashboard entry.
 */
package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.composeCommon.AtomTheme

object DashboardComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        dashboardScreen()
    }

    @JvmField
    var lambda2: @Composable () -> Unit = {
        AtomTheme(false, lambda1)
    }

    /**
     * Returns lambda2, so reassigning either field changes what callers receive.
     */
    fun getDashboardMain(): @Composable () -> Unit = lambda2
}
