/*
 * Gson model of the title strings attached to the SIM listing, where every field is a nullable
 * String.
 */
package mm.cws.telenor.app.mvp.model.account

import com.google.gson.annotations.SerializedName

data class Title(@SerializedName("nric") var nric: String? = null,
                 @SerializedName("postfix") var postfix: String? = null,
                 @SerializedName("prefix") var prefix: String? = null,
                 @SerializedName("simInfo") var simInfo: String? = null)
