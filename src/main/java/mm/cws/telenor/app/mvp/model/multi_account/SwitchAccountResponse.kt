/*
 * Gson-mapped envelope pairing a SwitchAccountData payload with a status string, both null by
 * default.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class SwitchAccountResponse(
    @SerializedName("data") var data: SwitchAccountData? = null,
    @SerializedName("status") var status: String? = null
)
