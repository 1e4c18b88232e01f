/*
 * Maps the classroom reply's "attribute" object, made of cards, a list of ClassroomsItem and a
 * title; all fields are read-only and null when their keys are absent.
 */
package mm.cws.telenor.app.mvp.model.telenor_classroom

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class Attribute(

	@SerializedName("getCards")
    val getCards: List<GetCardsReDesignGetCardsReDesign>? = null,

	@SerializedName("classrooms")
    val classrooms: ArrayList<ClassroomsItem>? = null,

	@SerializedName("title")
	val title: String? = null,

)
