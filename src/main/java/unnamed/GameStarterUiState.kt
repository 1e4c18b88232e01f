package unnamed

import com.google.gson.JsonElement
import mm.cws.telenor.app.game.united.data.model.CouponData
import mm.cws.telenor.app.game.united.data.model.PurchaseData
import mm.cws.telenor.app.game.united.data.remote.model.RemoteBasicProfileInfo

/** What the Toh Toh United game starter hands the engine: the coupon, level data, profile, offers and the session's keys. */
data class GameStarterUiState(
    val couponData: CouponData? = null,
    val levelData: JsonElement? = null,
    val profileInfo: RemoteBasicProfileInfo? = null,
    val purchaseData: PurchaseData? = null,
    val isMusicEnabled: Boolean = false,
    val language: String? = null,
    val authKey: String? = null,
    val sequence: Int? = null,
)
