package unnamed

import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.ApiResponse
import retrofit2.Call

/** Sends [call] with the view model's progress and error handling; [onComplete] gets the answer's attribute. */
fun <T> AppApiViewModel.executeRequest(call: Call<ApiResponse<T>>, onComplete: (T?) -> Unit) =
    getResponseBodyWithCode(call) { response, _ -> onComplete(response?.data?.attribute) }

/** As [executeRequest], with the whole answer. */
fun <T> AppApiViewModel.executeSimpleRequest(call: Call<ApiResponse<T>>, onComplete: (ApiResponse<T>?) -> Unit) =
    getResponseBodyWithCode(call) { response, _ -> onComplete(response) }

/** As [executeRequest], with the HTTP status (0 when the request failed). */
fun <T> AppApiViewModel.executeRequestWithResult(call: Call<ApiResponse<T>?>, onComplete: (T?, Int) -> Unit) =
    getResponseBodyWithCode(call) { response, status -> onComplete(response?.data?.attribute, status) }
