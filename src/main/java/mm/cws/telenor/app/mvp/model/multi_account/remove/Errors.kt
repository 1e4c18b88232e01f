/*
 * Wraps the single error message held under the response's errors key.
 */
package mm.cws.telenor.app.mvp.model.multi_account.remove

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("message")
    val message: String? = null
)
