/*
 * Top-level Gson envelope holding a status string plus the TelenorZayData body.
 */
package mm.cws.telenor.app.mvp.model.telenor_zay

import com.google.gson.annotations.SerializedName

data class TelenorZayResponse(

    @field:SerializedName("data")
    var data: TelenorZayData? = null,

    @field:SerializedName("status")
    var status: String? = null

)
