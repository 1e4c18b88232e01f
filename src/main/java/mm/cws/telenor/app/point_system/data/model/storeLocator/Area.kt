/*
 * Gson model of a named area and its shops; either may be null.
 */
package mm.cws.telenor.app.point_system.data.model.storeLocator

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("name")
    val name: String?,
    @SerializedName("shop")
    val shop: List<Shop>?
)
