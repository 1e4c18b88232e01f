/*
 * Gson model for one township entry, a name paired with a string value.
 */
package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import com.google.gson.annotations.SerializedName

data class TownShip(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: String? = null

)
