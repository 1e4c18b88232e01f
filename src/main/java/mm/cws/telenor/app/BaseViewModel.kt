package mm.cws.telenor.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mm.cws.telenor.app.data.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.LoadingState

/**
 * The base of the Bike Rush view models: a call's attribute handed to its callback (null when the
 * call fails), with the loading state shown while a call runs, and a click throttle.
 */
open class BaseViewModel : ViewModel() {
    /** No value until a first request starts, so a screen keeps its layout's state until then. */
    private val _loadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> get() = _loadingState

    fun loadingState(): LiveData<LoadingState> = _loadingState

    private var lastRun = 0L

    /** Runs [block] unless it ran less than [millis] ago. */
    fun runThrottled(millis: Long, block: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastRun < millis) return
        lastRun = now
        block()
    }

    /** Runs [call]; [block] gets its attribute, or null and the failure. Retrofit answers on the main thread. */
    fun <T> request(call: Call<ApiResponse<T>>, block: (T?, Throwable?) -> Unit) {
        _loadingState.postValue(LoadingState(true))
        call.enqueue(object : Callback<ApiResponse<T>> {
            override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                _loadingState.value = LoadingState(false)
                val attribute = response.body()?.data?.attribute
                block(attribute, if (attribute == null) IllegalStateException("HTTP ${response.code()}") else null)
            }

            override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
                _loadingState.value = LoadingState(false)
                block(null, t)
            }
        })
    }

    /** [request] under the name the seasonal winners' view model gives it. */
    fun <T> executeCall(call: Call<ApiResponse<T>>, block: (T?, Throwable?) -> Unit) = request(call, block)

    /** [request] for a call that [onRetry] can run again. */
    fun <T> Call<ApiResponse<T>>.enqueue(onRetry: () -> Unit, block: (T?, Throwable?) -> Unit) =
        request(this, block)
}
