/*
 * Top-level Gson model: a status string plus the nested data payload.
 */
package mm.cws.telenor.app.mvp.model.account

import com.google.gson.annotations.SerializedName

data class AffiliatedSims(@SerializedName("data") var data: AffiliatedSimsData? = null,
                          @SerializedName("status") var status: String? = null)
