/*
 * Gson-mapped holder for a switched account's msisdn, token and user_id; each field is nullable
 * and defaults to null.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class SwitchAccountDataAttribute(
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("user_id") var userId: Int? = null
)
