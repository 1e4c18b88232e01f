/*
 * Gson model for one id-type entry; both fields stay null when absent.
 */
package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import com.google.gson.annotations.SerializedName

data class IdType(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
