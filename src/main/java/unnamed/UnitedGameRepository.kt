/*
 * Every network call goes through one private helper that sets the loading flag, returns the
 * parsed body on a successful response, and records an Alert on an error response or exception.
 * Each public method then takes its payload from the body's data and attribute, so a null result
 * can mean a failure, an empty body or a missing field; only alertFlow tells these apart. A later
 * success does not clear an earlier alert. The loading flag is a single value shared by all calls,
 * so with overlapping calls the first to finish sets it back to false.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mm.cws.telenor.app.data.model.parseApiErrorFromErrorBody
import mm.cws.telenor.app.data.model.parseApiErrorFromException
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.remote.UnitedGameApi
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAddTicketBody
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAlert
import mm.cws.telenor.app.game.united.data.remote.model.RemoteCouponData
import mm.cws.telenor.app.game.united.data.remote.model.RemoteHistoryWinAttribute
import mm.cws.telenor.app.game.united.data.remote.model.RemoteProfile
import mm.cws.telenor.app.game.united.data.remote.model.RemotePurchaseRequest
import mm.cws.telenor.app.game.united.data.remote.model.RemoteShop
import mm.cws.telenor.app.game.united.data.remote.model.RemoteShopItemPurchase
import mm.cws.telenor.app.game.united.data.remote.model.RemoteTicketPrize
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnitedHistoryData
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnlockLevel
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnlockLevelRequest
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUpdateProfile
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUpdateProfileBody
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.Pack
import retrofit2.Response

/**
 * The Toh Toh United game's remote source over [UnitedGameApi]: each call answers its reply's
 * payload, or null when it failed, the failure's message then held in [alertFlow] until
 * [clearAlert]; [loadingFlow] is true while a call runs.
 */
class UnitedGameRepository(private val api: UnitedGameApi) {

    /**
     * Holds only the most recent failure; each new failure overwrites it, and nothing but
     * clearAlert resets it.
     */
    private val alert = MutableStateFlow<Alert?>(null)
    private val loading = MutableStateFlow(false)

    val alertFlow: StateFlow<Alert?> get() = alert
    val loadingFlow: StateFlow<Boolean> get() = loading

    /**
     * Clears the alert and returns true in every case.
     */
    fun clearAlert(): Boolean {
        alert.value = null
        return true
    }

    suspend fun getCouponBalance(): RemoteCouponData? = call { api.getCouponBalance() }?.data?.attribute

    suspend fun unlockLevel(request: RemoteUnlockLevelRequest): RemoteUnlockLevel? =
        call { api.unlockLevel(request) }?.data?.attribute

    suspend fun fetchHistoryWin(firstId: Int, lastId: Int): RemoteHistoryWinAttribute? =
        call { api.fetchHistoryWin(firstId, lastId) }?.data?.attribute

    suspend fun fetchHistoryPurchase(): List<RemoteUnitedHistoryData>? = call { api.fetchHistoryPurchase() }?.data?.attribute

    suspend fun getProfile(): RemoteProfile? = call { api.getProfile() }?.data?.attribute

    /** The reply's success is its status ("success"); a taken name answers another status with suggestions. */
    suspend fun updateProfile(body: RemoteUpdateProfileBody): RemoteUpdateProfile? =
        call { api.updateProfile(body) }?.let { it.data?.attribute?.copy(success = it.status == "success") }

    suspend fun getTicketPrize(): RemoteTicketPrize? = call { api.ticketPrize() }?.data?.attribute

    /**
     * Here the prize sits one level deeper in the reply than in getTicketPrize, under ticketPrize.
     */
    suspend fun addTicket(body: RemoteAddTicketBody): RemoteTicketPrize? = call { api.addTicket(body) }?.data?.attribute?.ticketPrize

    /** The booster (one more try), bought with the main balance. */
    suspend fun getBoosterLife(): RemoteAlert? = call { api.boosterLife() }?.data?.attribute

    suspend fun purchaseGamePack(request: RemotePurchaseRequest): RemoteAlert? =
        call { api.purchaseGamePack(request) }?.data?.attribute

    suspend fun purchaseSpecialLife(request: RemotePurchaseRequest): RemoteAlert? =
        call { api.purchaseSpecialLife(request) }?.data?.attribute

    suspend fun getOtherPacks(): AttributePacksRevamp? = call { api.getOtherPacks() }?.data?.attribute

    /**
     * Each promo item is converted to the shop's Pack type; a null list stays null rather than
     * becoming empty.
     */
    suspend fun getPromoPacks(): List<Pack>? = call { api.getPromoPacks() }?.data?.attribute?.map { it.toPack() }

    suspend fun getShop(): List<RemoteShop>? = call { api.getShop() }?.data?.attribute?.shopItems

    suspend fun purchaseShopItem(shopId: Int): RemoteAlert? =
        call { api.purchaseShopItem(RemoteShopItemPurchase(shopId)) }?.data?.attribute

    private suspend fun <T> call(request: suspend () -> Response<T>): T? {
        // The flag is set before the request starts, and the finally block resets it on every
        // path, including cancellation and thrown errors.
        loading.value = true
        try {
            val response = request()
            // A successful status returns the body as it is, which can itself be null without any
            // alert being set.
            if (response.isSuccessful) return response.body()
            // The error body is read as a string and parsed; when that yields no message, the
            // fixed fallback text is used, and the HTTP status code is kept on the alert.
            val error = parseApiErrorFromErrorBody(response.errorBody()?.string())
            alert.value = Alert(error?.message ?: "Something went wrong", error?.title, response.code())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = parseApiErrorFromException(e)
            // An exception carries no status code, so this alert is built without one.
            alert.value = Alert(error?.message ?: "Something went wrong", error?.title)
        } finally {
            loading.value = false
        }
        // Reached only after one of the two failure branches has stored an alert.
        return null
    }
}
