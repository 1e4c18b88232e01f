package unnamed

import mm.cws.telenor.app.point_system.ui.EarnPointsFragment

/** Sets the earn-points page's injected fields (its link router and analytics). */
interface EarnPointsComponent {
    fun inject(fragment: EarnPointsFragment)
}
