package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.CouponData
import mm.cws.telenor.app.game.united.data.model.LevelInfo

/** The Toh Toh United level map's data: the onboarding flag, the coupon, the levels and the coupon call's loading and error. */
data class LevelDataState(
    val balance: Boolean = false,
    val couponDataResult: CouponData? = null,
    val levelInfo: LevelInfo? = null,
    val remoteCouponEvents: Boolean = false,
    val remoteCouponError: Alert? = null,
)

/** The Toh Toh United level unlock's state: the chosen level, its alert, loading, the coupon call's error, too little balance and the theme. */
data class LevelUnlockUiState(
    val selectedPlan: Int = 0,
    val alert: Alert? = null,
    val showUpdating: Boolean = false,
    val errorType: Alert? = null,
    val showLoader: Boolean = false,
    val themeType: Int? = null,
)

/** The level a Toh Toh United analytics event names. */
enum class GameLevelType { Level2, Level3 }

/** Toh Toh United analytics event names. */
object GameAnalyticsEvent {
    const val GAME_UNITED_SKIP_LEVELS = "Toh Toh United_Skip Levels"
    const val GAME_UNITED_PLAY_CHANCE_PURCHASE = "Toh Toh United_Play Chance Purchase"
    const val GAME_UNITED_IN_APP_PURCHASE = "Toh Toh United_In App Purchase"
}
