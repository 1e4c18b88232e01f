package mm.cws.telenor.app.api.model.responsemodel.kyc

import unnamed.JsonName

/**
 * One label/value row of the KYC profile. Either side may be null.
 */
data class KycProfileItemResponse(

        @JsonName("label")
        val label: String?,

        @JsonName("value")
        val value: String?
)
