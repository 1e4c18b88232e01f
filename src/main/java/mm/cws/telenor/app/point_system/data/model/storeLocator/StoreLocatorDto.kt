/*
 * Gson root of the store locator response, a status string plus the data payload.
 */
package mm.cws.telenor.app.point_system.data.model.storeLocator

import com.google.gson.annotations.SerializedName

data class StoreLocatorDto(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?
)
