/*
 * Holds the nullable title and message of a confirmation popup, and is Parcelable so that
 * CinemaSubscriptionAttribute can nest it.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ConfirmPopup(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("message")
	val message: String? = null
): Parcelable
