/*
 * Pairs a JSON status string with an FnfData payload, both defaulting to null.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class FnfAccountInfoResponse(
    @field:SerializedName("data")
    var data: FnfData? = null,
    @field:SerializedName("status")
    var status: String? = null
)
