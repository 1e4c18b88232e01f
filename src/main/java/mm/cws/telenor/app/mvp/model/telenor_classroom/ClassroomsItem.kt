package mm.cws.telenor.app.mvp.model.telenor_classroom

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignDataImage
import unnamed.mp7

/**
 * isExternal is an Int, not a Boolean, so compare against explicit values. Every field, including
 * id and link, may be null.
 */
data class ClassroomsItem(

	@mp7("isExternal")
    val isExternal: Int? = null,

	@mp7("consentPopUpForCharging")
    val consentPopUpForCharging: ConsentPopUpForCharging? = null,

	@mp7("link")
    val link: String? = null,

	@mp7("description")
    val description: String? = null,

	@mp7("image")
    val image: GetCardsReDesignGetCardsReDesignDataImage? = null,

	@mp7("id")
    val id: Int? = null,

	@mp7("title")
    val title: String? = null
)
