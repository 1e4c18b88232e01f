/*
 * Loads the account's FnF attribute through CardApiService and reports loading and error state
 * through two LiveData streams. fetchFnfAttribute returns a coroutine-backed LiveData. It sets
 * progress to true, calls the API, and clears progress in finally whether the call succeeds, fails
 * or throws. A failed HTTP response posts an ApiError built from the error body and status code,
 * while a thrown exception is only logged. In every case the attribute, or null, is serialized to
 * JSON, passed to dataManager.setDeviceId, then emitted.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import mm.cws.telenor.app.card.data.CardApiService
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.mvp.model.fnf.FnfAttribute

class FnfViewModel constructor(
    private val cardApiService: CardApiService,
    private val dataManager: HomeSessionManager
) {

    private val progressMutable: MutableLiveData<Boolean> = MutableLiveData()
    val progress: LiveData<Boolean> = progressMutable

    private val errorMutable: MutableLiveData<ApiError?> = MutableLiveData()
    val errors: LiveData<ApiError?> = errorMutable

    /**
     * Assigns value directly, so it must run on the main thread; the liveData block below runs
     * there by default.
     */
    fun postError(error: ApiError?) {
        errorMutable.value = error
    }

    fun postProgress(value: Boolean) {
        progressMutable.value = value
    }

    fun fetchFnfAttribute(): LiveData<FnfAttribute?> {

        return liveData {
            postProgress(true)
            val attribute = try {
                val response = cardApiService.callFnfAccountInfo()
                when (response.isSuccessful) {
                    true -> {
                        response.body()?.data?.attribute
                    }
                    else -> {
                        // If there is no error body, a fixed message is used; this branch yields
                        // null, so the steps after the try still run.
                        val message = response.errorBody()?.string() ?: "Something went wrong"
                        postError(Failed(message, response.code()).apiError())
                        null
                    }
                }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            } finally {
                postProgress(false)
            }
            // A null attribute gives null JSON, and that null is still passed to setDeviceId.
            val json = attribute?.let { Gson().toJson(it) }
            dataManager.setDeviceId(json)
            emit(attribute)
        }
    }

}
