/*
 * Gson maps one linked account: its msisdn, an FnfBalance, and whether and how it can be removed.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class LinkedAccount(
    @SerializedName("balance")var balance: FnfBalance? = null,
    @SerializedName("isRemove")var isRemove: String? = null,
    @SerializedName("removeActionType")var removeActionType: String? = null,
    @SerializedName("msisdn")var msisdn: String? = null

)
