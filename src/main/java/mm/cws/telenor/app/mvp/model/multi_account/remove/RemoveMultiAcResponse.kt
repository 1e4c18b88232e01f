/*
 * Top-level reply model joining a status string, the Data payload and an Errors object; each may
 * be null, so check before reading nested fields.
 */
package mm.cws.telenor.app.mvp.model.multi_account.remove

import com.google.gson.annotations.SerializedName

data class RemoveMultiAcResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("errors")
    val errors: Errors? = null,
    @SerializedName("status")
    val status: String? = null
)
