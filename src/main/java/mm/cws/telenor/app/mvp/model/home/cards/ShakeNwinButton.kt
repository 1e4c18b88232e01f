/*
 * Gson-mapped, Serializable data for a home card button: a link, a button image and a GIF text,
 * each nullable.
 */
package mm.cws.telenor.app.mvp.model.home.cards

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ShakeNwinButton(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("buttonImage")
    val buttonImage: ButtonImage? = null,
    @SerializedName("gifText")
    val gifText: GiftText? = null
) : Serializable {
    fun getmButtonImage(): ButtonImage? = buttonImage

    fun getmGifText(): GiftText? = gifText

    /**
     * Returns a new instance with the link replaced, and the receiver keeps its old link.
     */
    fun updateLink(url : String?) = copy(link = url)
}
