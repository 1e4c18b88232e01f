/*
 * Holds one entry inside a card section's data list: link, access flag, image, consent popup,
 * button lists and title, mapped by Gson.
 */
package mm.cws.telenor.app.mvp.model.home.cards

import java.io.Serializable

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging

import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class GetCardsReDesignGetCardsReDesignData(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("isAccess")
    val isAccess: Int? = null,
    @SerializedName("image")
    val image: ImageUrl? = null,
    @SerializedName("link_in_app")
    val link_in_app: Int? = 0,
    @SerializedName("consentPopUpForCharging")
    val consentPopUpForCharging: ConsentPopUpForCharging? = null,
    @SerializedName("shakeNwinButton")
    val shakeNwinButton: ArrayList<ShakeNwinButton>? = null,
    @SerializedName("multiButton")
    val multiButtons: ArrayList<ShakeNwinButton>? = null,
    @SerializedName("title")
    val title: String? = null,
) : Serializable, SimpleListItem {

    /**
     * Builds the id by joining the image's 3x URL and the link, so entries with the same image and
     * link share an id.
     */
    override fun getSimpleListItemId(): String {
        return image?.imgUrl3x + link
    }

    companion object {
        /**
         * Fixes the Java serialization version, so stored instances stay readable only while this
         * value is unchanged.
         */
        private const val serialVersionUID = -797147446011568045L
    }

}
