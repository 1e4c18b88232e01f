/*
 * Asks the home API for the special offer cards, using the session language and a bearer token
 * built from the stored auth key, and passes the result to the view. A transport failure is logged
 * and then reported both to the callback and as a view error. A status that handleResponseCode
 * flags sends the view to session expiry. Only a successful reply with a body reaches
 * showSpecialStore.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.special_store.SpecialStoreResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the special store's cards (GET v1/{lang}/special-offer-otm) for SpecialStoreView. */
class SpecialStorePresenter(private val dataManager: HomeSessionManager) : BasePresenter<SpecialStoreView>(dataManager) {

    /** A request that does not reach the backend is reported to [callBack] as a remote failure. */
    fun loadSpecialStore(callBack: MyTmSergeantCallBack) {
        // Loading is shown before the request is queued, and both callbacks below hide it first.
        view.showLoading()
        homeApiService.getSpecialOfferOtm(dataManager.lang, "Bearer " + dataManager.storedAuthKey)
            .enqueue(object : Callback<SpecialStoreResponse> {
                override fun onFailure(call: Call<SpecialStoreResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    view.hideLoading()
                    callBack.onRemoteFailed()
                    view.showError(null)
                }

                override fun onResponse(call: Call<SpecialStoreResponse>, response: Response<SpecialStoreResponse>) {
                    view.hideLoading()
                    // The session check runs before the body is read, so an expired session
                    // returns without also showing an error.
                    if (handleResponseCode(response.code())) {
                        view.onSessionExpired()
                        return
                    }
                    val body = response.body()
                    // A successful status with an empty body still ends in the generic error.
                    if (response.isSuccessful && body != null) view.showSpecialStore(body) else view.showError(null)
                }
            })
    }
}
