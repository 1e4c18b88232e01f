/*
 * Starts the dashboard host activity as the root of a new task, optionally clearing all saved data
 * before the start.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.mvp.MvpApp

fun Activity.openDashboard(resetData: Boolean = false) {
    if (resetData) {
        MvpApp.getInstance().dataManager.clearAllSavedData()
    }
    val intent = Intent(this, AtomDashboardHostActivity::class.java)
    // CLEAR_TASK works only together with NEW_TASK; it removes the task's earlier activities, so
    // Back cannot return to them.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}
