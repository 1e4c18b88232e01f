/*
 * Request body pairing an msisdn string with an Int isParent value, both nullable and sent under
 * their SerializedName keys.
 */
package mm.cws.telenor.app.mvp.model.multi_account.remove

import com.google.gson.annotations.SerializedName

data class RemoveMultiAcPostBody(
    @SerializedName("isParent")
    val isParent: Int? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null
)
