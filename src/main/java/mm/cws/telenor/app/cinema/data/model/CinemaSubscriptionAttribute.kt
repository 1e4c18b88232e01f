package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.mp7

/**
 * Every field is nullable and defaults to null, so an instance with no arguments is valid.
 * confirmPopup can be parcelled because ConfirmPopup is Parcelable.
 */
@Parcelize
data class CinemaSubscriptionAttribute(

	@field:mp7("subscriptionSource")
	val subscriptionSource: String? = null,

	@field:mp7("actionType")
	val actionType: Int? = null,

	@field:mp7("popupType")
	val popupType: Int? = null,

	@field:mp7("confirmPopup")
	val confirmPopup: ConfirmPopup? = null,

	@field:mp7("subscriptionType")
	val subscriptionType: String? = null,

	@field:mp7("expTime")
	val expTime: String? = null,

	@field:mp7("title")
	val title: String? = null,

	@field:mp7("message")
	val message: String? = null

) : Parcelable
