package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Every field defaults to null, and the JSON key "user_id" fills userId.
 */
data class SwitchAccountDataAttribute(
    @JsonName("msisdn") var msisdn: String? = null,
    @JsonName("token") var token: String? = null,
    @JsonName("user_id") var userId: Int? = null
)
