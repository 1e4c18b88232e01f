/*
 * Gson-mapped insurance flag and two prices; every field is nullable and stays null when its key
 * is absent.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("isInsurance")  val isInsurance: Int? = null,
    @SerializedName("parentPrice")  val parentPrice: Double? = null,
    @SerializedName("secondaryPrice") val secondaryPrice: Double? = null
)
