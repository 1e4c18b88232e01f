/*
 * Gson maps an account record into these fields: an FnfBalance, DataShareSettings, a data-share
 * enable flag and an msisdn.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * isDataShareEnable arrives as a String rather than a Boolean, so callers compare its text.
 */
data class SelfAccountInfo(
    @SerializedName("balance")
    var balance: FnfBalance? = null,
    @SerializedName("dataShareSettings")
    var dataShareSettings: DataShareSettings? = null,
    @SerializedName("isDataShareEnable")
    var isDataShareEnable: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null
) {
}
