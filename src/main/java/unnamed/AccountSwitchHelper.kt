package unnamed

import android.content.Context
import mm.cws.telenor.app.mvp.MvpApp

/** Before switching to another number: drops what the current number's session left in memory and the cached responses. */
object AccountSwitchHelper {
    fun clearSession(context: Context) {
        (context.applicationContext as MvpApp).dataManager.clearAllSavedData()
        CacheRegistry.clearCache()
    }
}
