/*
 * Maps one home-screen card section from JSON via Gson and turns its numeric featured code into
 * display flags for the list. Each flag compares featured against a literal or a companion
 * constant, and showTitle combines several of them with isShowTitle and title. The id defaults to
 * a fresh random UUID when none is supplied, and it is reported as the list item id.
 */
package mm.cws.telenor.app.mvp.model.home.cards

import java.io.Serializable
import java.util.UUID

import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class GetCardsReDesignGetCardsReDesign(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("seeMore")
    var seeMore: String? = null,
    @SerializedName("isShowTitle")
    var isShowTitle: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("featured")
    val featured: Int? = null,
    @SerializedName("id")
    val id: String = UUID.randomUUID().toString(),
    @SerializedName("autoSlider")
    var autoSlider: Int? = null,
    @SerializedName("data")
    var data: ArrayList<GetCardsReDesignGetCardsReDesignData>? = null
) : Serializable, SimpleListItem {

    val isBuyAgainCard: Boolean get() = featured == 10

    val isLifeStyleCard: Boolean get() = featured == FEATURED_LIFESTYLE

    val isPointSystem: Boolean get() = featured == FEATURED_POINT_SYSTEM

    val isQuickShortcut: Boolean get() = featured == FEATURED_QUICK_SHORTCUT

    val isServiceCard: Boolean get() = featured == 11

    val isSpecial: Boolean get() = featured == FEATURED_SPECIAL

    /**
     * True for featured 8 and for lifestyle cards (9), so a lifestyle card hides its label even
     * though featured is not 8.
     */
    val shouldHideLabel: Boolean
        get() = featured == FEATURED_WITH_NO_LABEL || isLifeStyleCard

    /**
     * Branches are checked in order: featured 9, 7, 8 or 11 always shows the title, whatever
     * isShowTitle holds. Any other code needs isShowTitle exactly 1 and a non-blank title, so
     * featured 12 with isShowTitle 1 and title " " gives false.
     */
    val showTitle: Boolean
        get() = when {
            isLifeStyleCard -> true
            featured == FEATURED_WITH_TITLE -> true
            featured == FEATURED_WITH_NO_LABEL || isServiceCard -> true
            isShowTitle == 1 && !title.isNullOrBlank() -> true
            else -> false
        }

    /**
     * Returns the stored id, which is random unless one is passed in, so two otherwise equal cards
     * built without an id get different item ids.
     */
    override fun getSimpleListItemId(): String = id

    companion object {
        const val FEATURED_WITH_TITLE = 7
        const val FEATURED_WITH_NO_LABEL = 8
        const val FEATURED_LIFESTYLE = 9
        const val FEATURED_POINT_SYSTEM = 13
        const val FEATURED_QUICK_SHORTCUT = 14
        const val FEATURED_SPECIAL = 15
    }
}
