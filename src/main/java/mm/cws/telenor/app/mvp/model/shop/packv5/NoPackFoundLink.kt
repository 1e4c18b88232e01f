/*
 * Gson-mapped link with its display text and an integer linkInApp value; each field can be null.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class NoPackFoundLink(
    @SerializedName("link")  val link: String?,
    @SerializedName("linkInApp") val linkInApp: Int?,
    @SerializedName("linkText") val linkText: String?
)
