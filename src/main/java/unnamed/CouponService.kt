package unnamed

import com.google.gson.JsonObject
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettingsDataAttribute

/**
 * The point transfer's repository (TransferRepositoryImpl): the suspend calls of the decompiled
 * Java form (their Continuation parameter), which Kotlin can override only from a Kotlin interface.
 */
interface CouponService {
    suspend fun sendCoupon(json: JsonObject): ApiResult<BalanceTransfer>

    suspend fun sendOffer(json: JsonObject): ApiResult<BalanceTransfer>

    fun getSessionKey(): String

    suspend fun fetchOffers(): ApiResult<BalanceTrasnferSettingsDataAttribute>
}
