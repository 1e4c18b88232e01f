/*
 * Bundles the handler, repository, tracker and session dependencies with a given activity into a
 * DeeplinkNavigator.
 */
package mm.cws.telenor.app.composeCommon

import android.app.Activity
import androidx.lifecycle.ViewModel
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import unnamed.CardClickTracker
import unnamed.DeepLinkHandler
import unnamed.FnfViewModel
import unnamed.HomeSessionManager

class DeepLinkNavigatorViewModel(
    private val deeplinkMapper: DeepLinkHandler,
    private val deeplinkRepository: FnfViewModel,
    private val eventLogger: CardClickTracker,
    private val dataManager: HomeSessionManager
) : ViewModel() {
    fun getDeepLinkNavigator(activity: Activity?): DeeplinkNavigator? {
        // A null activity yields null, and each other call builds a fresh navigator, so callers
        // that need one instance must keep it, as deepLinkNavigator does with remember.
        activity ?: return null
        val deeplinkNavigator = DeeplinkNavigator(
            activity = activity,
            deeplinkMapper = deeplinkMapper,
            deeplinkRepository = deeplinkRepository,
            eventLogger = eventLogger,
            dataManager = dataManager
        )
        return deeplinkNavigator
    }
}
