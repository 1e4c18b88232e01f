package mm.cws.telenor.app.mvp.model.home.cards

import java.io.Serializable

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging

import unnamed.JsonName
import unnamed.SimpleListItem

data class GetCardsReDesignGetCardsReDesignData(
    @JsonName("link")
    val link: String? = null,
    @JsonName("isAccess")
    val isAccess: Int? = null,
    @JsonName("image")
    val image: ImageUrl? = null,
    @JsonName("link_in_app")
    val link_in_app: Int? = 0,
    @JsonName("consentPopUpForCharging")
    val consentPopUpForCharging: ConsentPopUpForCharging? = null,
    @JsonName("shakeNwinButton")
    val shakeNwinButton: ArrayList<ShakeNwinButton>? = null,
    @JsonName("multiButton")
    val multiButtons: ArrayList<ShakeNwinButton>? = null,
    @JsonName("title")
    val title: String? = null,
) : Serializable, SimpleListItem {

    /**
     * Two items with the same image URL and link share an id.
     */
    override fun getSimpleListItemId(): String {
        return image?.imgUrl3x + link
    }

    companion object {
        /**
         * Pinned so stored serialized forms stay readable across compatible field changes.
         */
        private const val serialVersionUID = -797147446011568045L
    }

}
