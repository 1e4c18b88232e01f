/*
 * Gson model of a named region and its areas; either may be null.
 */
package mm.cws.telenor.app.point_system.data.model.storeLocator

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("area")
    val area: List<Area>?,
    @SerializedName("name")
    val name: String?
)
