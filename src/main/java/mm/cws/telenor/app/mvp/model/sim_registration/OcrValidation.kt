/*
 * Outer Gson envelope that pairs a status string with an optional OcrData payload.
 */
package mm.cws.telenor.app.mvp.model.sim_registration

import com.google.gson.annotations.SerializedName

data class OcrValidation (
    @SerializedName("data")
    var data: OcrData? = null,
    @SerializedName("status")
    var status: String? = null
)
