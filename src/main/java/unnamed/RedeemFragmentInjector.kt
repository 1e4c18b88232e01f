package unnamed

import mm.cws.telenor.app.point_system.ui.redeem.RedeemFragment

/** Sets the redeem page's injected fields (its link router, analytics and config). */
interface RedeemFragmentInjector {
    fun inject(fragment: RedeemFragment)
}
