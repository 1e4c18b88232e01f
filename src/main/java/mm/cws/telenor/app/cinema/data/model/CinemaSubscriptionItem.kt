package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.mp7
import unnamed.SimpleListItem

@Parcelize
data class CinemaSubscriptionItem(

	@field:mp7("price")
	val price: String? = null,

	@field:mp7("id")
	val id: String? = null,

	@field:mp7("title")
	val title: String? = null,

	@field:mp7("type")
	val type: String? = null

): Parcelable, SimpleListItem {

	override fun getSimpleListItemId(): String {
		// A null id becomes the string "null", so every item without an id reports the same list
		// id.
		return id.toString()
	}

}
