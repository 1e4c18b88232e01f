package unnamed

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.telenor_wellness.TelenorWellnessResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the wellness academy (GET v1/{lang}/telenor-wellness) or, for the classroom academy, the
 * classrooms (GET v1/{lang}/telenor-classrooms, read as the same response) for WellnessView.
 */
class HomePresenter(private val dataManager: HomeSessionManager) : BasePresenter<WellnessView>(dataManager) {

    fun attach(view: WellnessView) = setView(view)

    /** A request that does not reach the backend is reported to [callBack] as a remote failure. */
    fun fetchWellness(callBack: MyTmSergeantCallBack, isWellness: Boolean) {
        view.showLoading()
        val auth = "Bearer " + dataManager.storedAuthKey
        val call = if (isWellness) homeApiService.fetchTelenorWellness(dataManager.lang, auth)
        else homeApiService.fetchTelenorClassData(dataManager.lang, auth)
        call.enqueue(object : Callback<TelenorWellnessResponse> {
            override fun onFailure(call: Call<TelenorWellnessResponse>, t: Throwable) {
                AppLogger.logThrowable(t)
                view.hideLoading()
                callBack.onRemoteFailed()
                view.showError("Something went wrong")
            }

            override fun onResponse(call: Call<TelenorWellnessResponse>, response: Response<TelenorWellnessResponse>) {
                view.hideLoading()
                if (handleResponseCode(response.code())) {
                    dataManager.setPopupShown(false)
                    view.onSessionExpired()
                    return
                }
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    view.onWellnessLoaded(body)
                } else {
                    view.showError("Something went wrong")
                }
            }
        })
    }
}
