/*
 * Gson target holding a ProfileProgress and a list of label and value items; a field stays null
 * when its JSON key is absent.
 */
package mm.cws.telenor.app.api.model.responsemodel.kyc

import mm.cws.telenor.app.api.model.responsemodel.settings.ProfileProgress
import com.google.gson.annotations.SerializedName

data class KycProfileResponse(

        @SerializedName("profileProgress")
        val profileProgress: ProfileProgress? = null,

        @SerializedName("data")
        val data: List<KycProfileItemResponse>? = null
)
