/*
 * Gson model of one shop: name, phone, three address variants, latitude and longitude, and an
 * integer map flag; every field is nullable, so callers must handle missing values.
 */
package mm.cws.telenor.app.point_system.data.model.storeLocator

import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("address_en")
    val addressEn: String?,
    @SerializedName("address_mm")
    val addressMm: String?,
    @SerializedName("address_my")
    val addressMy: String?,
    @SerializedName("isMapEnable")
    val isMapEnable: Int?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("long")
    val long: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?
)
