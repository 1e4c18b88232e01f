package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.mp7

/**
 * This is Parcelable so it can be nested inside CinemaSubscriptionAttribute's parcel. Both fields
 * may be null.
 */
@Parcelize
data class ConfirmPopup(

	@field:mp7("title")
	val title: String? = null,

	@field:mp7("message")
	val message: String? = null
): Parcelable
