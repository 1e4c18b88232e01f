/*
 * Holds subscription settings that Gson fills from the JSON keys named on each property. Every
 * field is nullable and defaults to null, so a missing key leaves null rather than failing.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code, which works because the nested ConfirmPopup is
 * Parcelable too.
 */
@Parcelize
data class CinemaSubscriptionAttribute(

	@field:SerializedName("subscriptionSource")
	val subscriptionSource: String? = null,

	@field:SerializedName("actionType")
	val actionType: Int? = null,

	@field:SerializedName("popupType")
	val popupType: Int? = null,

	@field:SerializedName("confirmPopup")
	val confirmPopup: ConfirmPopup? = null,

	@field:SerializedName("subscriptionType")
	val subscriptionType: String? = null,

	@field:SerializedName("expTime")
	val expTime: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("message")
	val message: String? = null

) : Parcelable
