/*
 * Gson model of one player profile as the server returns it, holding name, name-edit terms, shop
 * contents and alert text, each mapped from its JSON key.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON stays null; title
 * and message fill in RemoteAlert.
 */
data class RemoteProfile(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_edit_free")
    val nameEditFree: Int? = null,
    @SerializedName("name_update_price")
    val nameUpdatePrice: Double? = null,
    @SerializedName("shop")
    val shop: RemoteProfileShop? = null,
    @SerializedName("title")
    override val title: String? = null,
    @SerializedName("message")
    override val message: String? = null
) : RemoteAlert
