/*
 * Describes one subscription option that Gson reads from JSON. Parcelize makes it Parcelable, and
 * it is exposed to list code through SimpleListItem.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

@Parcelize
data class CinemaSubscriptionItem(

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("type")
	val type: String? = null

): Parcelable, SimpleListItem {

	/**
	 * Kotlin's toString on a null id returns the text "null", not an empty string.
	 */
	override fun getSimpleListItemId(): String {
		return id.toString()
	}

}
