/*
 * Gson target for an add-member result: message, title and a nullable Boolean status.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class AddMemberAttribute(
    @SerializedName("message" ) var message : String?  = null,
    @SerializedName("status"  ) var status  : Boolean? = null,
    @SerializedName("title"   ) var title   : String?  = null
)
