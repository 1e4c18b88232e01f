package mm.cws.telenor.app.mvp.model.telenor_classroom

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.mp7

/**
 * This shares its name with the special_store Attribute; imports must pick the right package.
 */
data class Attribute(

	@mp7("getCards")
    val getCards: List<GetCardsReDesignGetCardsReDesign>? = null,

	@mp7("classrooms")
    val classrooms: ArrayList<ClassroomsItem>? = null,

	@mp7("title")
	val title: String? = null,

)
