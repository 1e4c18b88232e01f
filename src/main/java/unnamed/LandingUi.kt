/*
 * Holds the landing screen's render state as one immutable value, which starts on the Dashboard
 * state, not loading, with no coupon data and no alert.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.CouponData
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState

data class LandingUi(
    val couponData: CouponData? = null,
    val state: UnitedLandingState? = UnitedLandingState.Dashboard,
    val loading: Boolean = false,
    val alert: Alert? = null
)
