package unnamed

import mm.cws.telenor.app.point_system.ui.history.PointHistoryTabFragment

/** Sets a point history tab's injected field (its analytics). */
interface PointHistoryTabFragmentInjector {
    fun inject(fragment: PointHistoryTabFragment)
}
