/*
 * Describes one voice transfer entry as Gson reads it. Each entry carries its own Settings, a list
 * of PricePointItem values, an accountType number and text fields for reason, unit and type. Any
 * field left out of the JSON stays null.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class TransferableItem(
    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("settings")
    val settings: Settings? = null,

    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("pointAndException")
    val pointAndException: List<PricePointItem>? = null,

    @SerializedName("accountType")
    val accountType: Int? = null,

    @SerializedName("type")
    val type: String? = null
) : Serializable
