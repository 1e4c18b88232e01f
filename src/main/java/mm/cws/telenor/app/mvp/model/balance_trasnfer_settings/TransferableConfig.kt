/*
 * Wraps the transfer items found under the JSON key voice; if that key is absent, the list stays
 * null.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class TransferableConfig(
    @SerializedName("voice")
    val voice: List<TransferableItem>? = null
) : Serializable
