package unnamed

import mm.cws.telenor.app.point_system.ui.history.PointHistoryFragment2

/** Sets a point history tab's injected field (its analytics). */
interface PointHistoryFragment2Injector {
    fun inject(fragment: PointHistoryFragment2)
}
