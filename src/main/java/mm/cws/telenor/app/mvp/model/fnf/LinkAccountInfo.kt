/*
 * Gson maps a JSON object about linked accounts into header text, add-member button settings and a
 * list of LinkedAccount entries.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so keys missing from the JSON stay null.
 */
data class LinkAccountInfo(
    @SerializedName("addMemberButtonStatus")var addMemberButtonStatus: String ? = null,
    @SerializedName("addMemberActionType")var addMemberActionType: String? = null,
    @SerializedName("addMemberButtonText")var addMemberButtonText: String? = null,
    @SerializedName("list")var list: List<LinkedAccount>? = null,
    @SerializedName("title")var title: String? = null,
    @SerializedName("desc")var desc: String? = null
)
