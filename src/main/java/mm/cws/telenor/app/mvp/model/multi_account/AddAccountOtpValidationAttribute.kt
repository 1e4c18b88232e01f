package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * status is a nullable Boolean, so null and false differ; check each explicitly.
 */
data class AddAccountOtpValidationAttribute (
        @JsonName("response")
    var response: AddAccountOtpResponse? = null,
        @JsonName("status")
    var status: Boolean? = null
)
