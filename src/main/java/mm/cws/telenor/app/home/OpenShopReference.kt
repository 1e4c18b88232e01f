/*
 * Adapts HomeFragment.openShopFragment to a one-argument function. The receiver is cast to
 * HomeFragment on each call, and null strings pass through unchanged.
 */
package mm.cws.telenor.app.home

internal class OpenShopReference(receiver: Any) : Function1<String?, Unit> {
    @JvmField
    val receiver: Any = receiver

    fun openShop(s: String?) {
        (receiver as HomeFragment).openShopFragment(s)
    }

    override operator fun invoke(p1: String?) {
        openShop(p1)
    }
}
