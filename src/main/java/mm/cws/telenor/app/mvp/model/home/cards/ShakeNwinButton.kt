package mm.cws.telenor.app.mvp.model.home.cards

import unnamed.JsonName

/**
 * Immutable: every change goes through copy, so shared instances never change under a caller.
 */
data class ShakeNwinButton(
    @JsonName("link")
    val link: String? = null,
    @JsonName("buttonImage")
    val buttonImage: ButtonImage? = null,
    @JsonName("gifText")
    val gifText: GiftText? = null
) {
    fun getmButtonImage(): ButtonImage? = buttonImage

    fun getmGifText(): GiftText? = gifText

    /**
     * Returns a new instance with only link replaced; this object keeps its old link.
     */
    fun updateLink(url : String?) = copy(link = url)
}
