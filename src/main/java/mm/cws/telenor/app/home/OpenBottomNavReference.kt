/*
 * A function object that passes a deep link to the receiver's onOpenBottomNavFragment and returns
 * the Boolean result.
 */
package mm.cws.telenor.app.home

import unnamed.DeepLinkHandler as DeeplinkMapper
import mm.cws.telenor.app.mvp.view.BaseActivity

internal class OpenBottomNavReference(receiver: Any) : Function1<DeeplinkMapper, Boolean> {
    @JvmField
    val receiver: Any = receiver

    fun openBottomNav(deeplink: DeeplinkMapper): Boolean {
        // The receiver is held as Any, so a receiver that is not a BaseActivity fails here with
        // ClassCastException.
        return (receiver as BaseActivity).onOpenBottomNavFragment(deeplink)
    }

    override operator fun invoke(p1: DeeplinkMapper): Boolean {
        return openBottomNav(p1)
    }
}
