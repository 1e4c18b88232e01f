package unnamed

import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success
import retrofit2.Response

/** A call's answer as a state: its body with the status code, or the error body (read by Failed.apiError). */
fun <T> Response<T>.toStateful(): Stateful<T> {
    val body = body()
    return if (isSuccessful && body != null) Success(body, code())
    else Failed(errorBody()?.string() ?: message(), code())
}
