/*
 * Fetches classroom data for a code from the home API and drives a TelenorClassroomView through
 * loading, result, error and session-expired states. The request is sent only when a non-empty
 * auth key is stored, and it runs asynchronously through Retrofit's enqueue. The callback checks
 * the auth key again, lets handleResponseCode route expired sessions, then shows the body on
 * success or an error on failure.
 */
package unnamed

import com.google.gson.Gson
import mm.cws.telenor.app.mvp.model.telenor_classroom.TelenorClassroomResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class TelenorClassroomPresenter2 (dataManager: HomeSessionManager) : BasePresenter(dataManager), PresenterContract {
    private val tag = TelenorClassroomPresenter2::class.java.simpleName
    /**
     * view is cast to TelenorClassroomView at each use, so the presenter must be attached to a
     * view of that type.
     */
    fun fetchTelenorClassroom(code: String) {

        // With no stored auth key no request is made and the view is told the session expired.
        if (!prefs.storedAuthKey.isNullOrEmpty()&&prefs.storedAuthKey!="") {
            (view as TelenorClassroomView).showLoading()
            // Sends the app locale, a Bearer header built from the stored key and the classroom
            // code.
            val call =
                homeApiService.fetchTelenorClassroomGeneric(prefs.appLocale,"Bearer ${prefs.storedAuthKey.toString()}",code)
            call.enqueue(object  : Callback<TelenorClassroomResponse> {
                // Network or conversion failures hide loading and show a generic error message.
                override fun onFailure(call: Call<TelenorClassroomResponse>, t: Throwable) {

                    AppLogger.logTaggedText("northwind-classroom-respoonse-onFailure", t.message)
                    AppLogger.logThrowable(t)
                    (view as TelenorClassroomView).hideLoading()
                    (view as TelenorClassroomView).showError("Something went wrong")
                }

                override fun onResponse(
                    call: Call<TelenorClassroomResponse>,
                    response: Response<TelenorClassroomResponse>
                ) {
                    AppLogger.logTaggedText("home-response-code-callApiNorthwindClassroom", response.code().toString() + "")
                    // The key is checked again because it may have been cleared while the request
                    // was pending; then loading is hidden and no data is shown.
                    if (prefs != null && !prefs.storedAuthKey.isNullOrEmpty()) {

                        // When handleResponseCode flags the code, the popup flag is reset and the
                        // session-expired path runs, returning before any body is read.
                        if (handleResponseCode(response.code())) {
                            prefs.setPopupShown(false)
                            (view as TelenorClassroomView).hideLoading()
                            (view as TelenorClassroomView).onSessionExpired()
                            return
                        }
                        (view as TelenorClassroomView).hideLoading()
                        // Loading is already hidden, so a successful response with a null body
                        // ends here with nothing shown.
                        if (response.isSuccessful) {
                            AppLogger.logTaggedText(tag, "onResponse-body" + Gson().toJson(response.body()))
                            val resp = response.body() ?: return
                            (view as TelenorClassroomView?)?.showTelenorClassroom(resp,response.code())
                        } else {
                            (view as TelenorClassroomView?)?.showError("failed")
                            try {
                                // An IOException while reading the error body is only logged; the
                                // error message was already shown.
                                AppLogger.logTaggedText(tag, "onResponse-error" + response.errorBody()!!.string())
                            } catch (e: IOException) {
                                AppLogger.logThrowable(e)
                            }

                        }
                    }else {
                        prefs.setPopupShown(false)
                        (view as TelenorClassroomView).hideLoading()
                    }
                }

            })
        } else (view as TelenorClassroomView).onSessionExpired()
    }
}
