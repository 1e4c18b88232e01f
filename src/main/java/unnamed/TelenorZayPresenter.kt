package unnamed

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.telenor_zay.TelenorZayResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the partner marketplace ("Zay", GET v1/{lang}/telenor-zay) for TelenorZayView. */
class TelenorZayPresenter(private val dataManager: HomeSessionManager) :
    BasePresenter<TelenorZayView>(dataManager) {

    fun attachView(view: TelenorZayView) = setView(view)

    /**
     * The screen hands over its callback and the marketplace loads; the screen's goForward hands it
     * over again, which loads it again. A request that does not reach the backend is reported to
     * the callback as a remote failure.
     */
    fun setSergeantCallBack(callBack: MyTmSergeantCallBack) {
        view.showLoading()
        homeApiService.fetchTelenorZay(dataManager.lang, "Bearer " + dataManager.storedAuthKey)
            .enqueue(object : Callback<TelenorZayResponse> {
                override fun onFailure(call: Call<TelenorZayResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    view.hideLoading()
                    callBack.onRemoteFailed()
                    view.showToast("Something went wrong")
                }

                override fun onResponse(call: Call<TelenorZayResponse>, response: Response<TelenorZayResponse>) {
                    view.hideLoading()
                    if (handleResponseCode(response.code())) {
                        dataManager.setPopupShown(false)
                        view.onSessionExpired()
                        return
                    }
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        view.onDataLoaded(body)
                    } else {
                        view.showToast("Something went wrong")
                    }
                }
            })
    }
}
