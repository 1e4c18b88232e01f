/*
 * Gson model for the identity details in an OCR validation payload, where each value comes both
 * plain and as an Mm-suffixed field.
 */
package mm.cws.telenor.app.mvp.model.sim_registration

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class Attribute (
    @SerializedName("idNumber")
    var idNumber: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("idNumberMm")
    var idNumberMm: String? = null,
    @SerializedName("nameMm")
    var nameMm: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("addressMm")
    var addressMm: String? = null
)
