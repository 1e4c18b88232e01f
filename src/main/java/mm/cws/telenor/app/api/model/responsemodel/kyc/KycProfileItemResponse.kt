/*
 * One label and value pair, both nullable, that Gson reads from JSON.
 */
package mm.cws.telenor.app.api.model.responsemodel.kyc

import com.google.gson.annotations.SerializedName

data class KycProfileItemResponse(

        @SerializedName("label")
        val label: String?,

        @SerializedName("value")
        val value: String?
)
