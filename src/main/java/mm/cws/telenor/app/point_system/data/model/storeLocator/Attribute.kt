/*
 * Gson wrapper for the region list at the top of the region, area and shop tree.
 */
package mm.cws.telenor.app.point_system.data.model.storeLocator

import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("region")
    val region: List<Region>?
)
