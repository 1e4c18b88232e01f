package mm.cws.telenor.app.api.model.responsemodel.kyc

import mm.cws.telenor.app.api.model.responsemodel.settings.ProfileProgress
import unnamed.JsonName

/**
 * Both fields default to null, so callers must handle a missing progress and a missing list.
 */
data class KycProfileResponse(

        @JsonName("profileProgress")
        val profileProgress: ProfileProgress? = null,

        @JsonName("data")
        val data: List<KycProfileItemResponse>? = null
)
