/*
 * Gson model of the store locator payload: the region tree under attribute, plus key, type,
 * message and response language; isShopClose and isTodayOffDay arrive as nullable integers, not
 * booleans.
 */
package mm.cws.telenor.app.point_system.data.model.storeLocator

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("attribute")
    val attribute: Attribute?,
    @SerializedName("isShopClose")
    val isShopClose: Int?,
    @SerializedName("isTodayOffDay")
    val isTodayOffDay: Int?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("responseLanguage")
    val responseLanguage: String?,
    @SerializedName("type")
    val type: String?
)
