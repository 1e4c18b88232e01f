/*
 * Gson wrapper whose single field reads the JSON key gifText into a GiftText.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.mvp.model.home.cards.GiftText
import com.google.gson.annotations.SerializedName

data class ShakeNwinDetails(
    @SerializedName("gifText") val gifText: GiftText? = null
)
