/*
 * Gson-mapped data carrying a service type plus the tone ID lists from before and after an update.
 */
package unnamed

import mm.cws.telenor.app.mytune.data.model.ServiceTypes

import com.google.gson.annotations.SerializedName

data class DefaultConfigSaveReq(
    @SerializedName("previousToneIds")
    val previousToneIds: List<String>,
    @SerializedName("serviceType")
    val serviceType: ServiceTypes,
    @SerializedName("updatedToneIds")
    val updatedToneIds: List<String>
)
