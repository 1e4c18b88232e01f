package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * isDataShareEnable is held as a String, so callers compare text, not booleans.
 */
data class SelfAccountInfo(
    @JsonName("balance")
    var balance: FnfBalance? = null,
    @JsonName("dataShareSettings")
    var dataShareSettings: DataShareSettings? = null,
    @JsonName("isDataShareEnable")
    var isDataShareEnable: String? = null,
    @JsonName("msisdn")
    var msisdn: String? = null
) {
}
