/*
 * Pairs a JSON status string with an AddMemberData payload, both defaulting to null.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class FnfAddMemberResponse(
    @field:SerializedName("data")
    var data: AddMemberData? = null,
    @field:SerializedName("status")
    var status: String? = null
)
