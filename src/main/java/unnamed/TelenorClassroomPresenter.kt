/*
 * Loads classroom data for a ClassroomsView through an authenticated HomeApiService call and
 * routes the result to that view. loadTelenorClassroom checks the stored auth key, shows loading
 * and enqueues the request. The callback hides loading on each path, then redirects to splash,
 * delivers the body or shows an error. The session manager supplies the language and key, and its
 * popup flag is reset whenever the session turns out to have ended.
 */
package unnamed

import android.text.TextUtils

import com.google.gson.Gson

import java.io.IOException

import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.mvp.model.telenor_classroom.TelenorClassroomResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TelenorClassroomPresenter(private val dataManager: HomeSessionManager) : BasePresenter<ClassroomsView>(dataManager), PresenterContract {

  private val TAG: String = TelenorClassroomPresenter::class.java.simpleName

  /**
   * A missing or empty key sends the view to splash without making a network call.
   */
  fun loadTelenorClassroom() {
    if (TextUtils.isEmpty(dataManager.getStoredAuthKey()) || dataManager.getStoredAuthKey() == "") {
      (view as ClassroomsView).redirectToSplash()
    } else {
      (view as ClassroomsView).showLoading()
      val service: HomeApiService = homeApiService
      service.fetchTelenorClassroom(
        dataManager.getLang(),
        "Bearer " + dataManager.getStoredAuthKey()
      ).enqueue(object : Callback<TelenorClassroomResponse> {
        override fun onFailure(call: Call<TelenorClassroomResponse>, t: Throwable) {
          AppLogger.logTaggedText("telenor-classroom-respoonse-onFailure", t.message)
          AppLogger.logThrowable(t)
          (view as ClassroomsView).hideLoading()
          (view as ClassroomsView).showErrorMessage("Something went wrong")
        }

        override fun onResponse(call: Call<TelenorClassroomResponse>, response: Response<TelenorClassroomResponse>) {

          AppLogger.logTaggedText("home-response-code-callApiTelenorClassroom", "" + response.code())

          // If the key was cleared while the request was in flight, the response is dropped
          // without a redirect.
          if (dataManager == null || TextUtils.isEmpty(dataManager.getStoredAuthKey())) {
            dataManager.setPopupShown(false)
            (view as ClassroomsView).hideLoading()
            return
          }

          // When handleResponseCode returns true, the response ends the session: the popup flag is
          // reset and the view returns to splash.
          if (handleResponseCode(response.code())) {
            dataManager.setPopupShown(false)
            (view as ClassroomsView).hideLoading()
            (view as ClassroomsView).redirectToSplash()
            return
          }

          (view as ClassroomsView).hideLoading()
          if (response.isSuccessful) {
            AppLogger.logTaggedText(TAG, "onResponse-body" + Gson().toJson(response.body()))

            val telenorClassroomResponse = response.body()
            // A successful response with a null body hides loading but gives the view nothing.
            if (telenorClassroomResponse != null) {

              (view as ClassroomsView?)?.onClassroomsLoaded(telenorClassroomResponse, response.code())

            }
          } else {
            (view as ClassroomsView?)?.showErrorMessage("failed")
            // The error body is read only for logging; an IOException while reading it is logged,
            // not rethrown.
            try {
              AppLogger.logTaggedText(TAG, "onResponse-error" + response.errorBody()!!.string())
            } catch (e: IOException) {
              AppLogger.logThrowable(e)
            }

          }
        }
      })
    }
  }
}
