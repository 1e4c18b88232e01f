/*
 * A function object that forwards a deep link to BaseActivity.onOpenBottomNavFragment and returns
 * its result.
 */
package mm.cws.telenor.app.home

import unnamed.DeepLinkHandler as DeeplinkMapper
import mm.cws.telenor.app.mvp.view.BaseActivity

internal class OpenBottomNavReferenceAlt(receiver: Any) : Function1<DeeplinkMapper, Boolean> {
    @JvmField
    val receiver: Any = receiver

    fun openBottomNav(deeplink: DeeplinkMapper): Boolean {
        // The cast runs on every call, so a receiver of another type fails only when the function
        // is invoked.
        return (receiver as BaseActivity).onOpenBottomNavFragment(deeplink)
    }

    override operator fun invoke(p1: DeeplinkMapper): Boolean {
        return openBottomNav(p1)
    }
}
