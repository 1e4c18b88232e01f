/*
 * Builds the navigation directions that leave the cinema details screen. One direction goes to the
 * OTP screen and carries a request id and an optional subscription body. The other goes to the
 * subscription screen and carries no arguments. Callers get them only through the companion
 * functions, since the private constructor means no outer instance is ever made.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import mm.cws.telenor.app.R
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody

abstract class CinemaDetailsActions private constructor() {
	private class CinemaOtpAction(private val requestId: Int, private val big9Subs: Big9SubsBody?) :
		NavDirections {

		override val actionId = R.id.action_cinemaDetailsFragment_to_cinemaOtpFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("requestId", this.requestId)
				// The type check runs each time arguments is read. If Big9SubsBody is neither
				// Parcelable nor Serializable, the bundle holds only requestId and big9Subs is
				// left out.
				if (Parcelable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
					result.putParcelable("big9Subs", big9Subs as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
					result.putSerializable("big9Subs", big9Subs as Serializable?)
				}
				return result
			}

		/**
		 * Two directions are equal when requestId and big9Subs match, and hashCode uses the same
		 * two fields, so equal directions hash alike.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CinemaOtpAction) return false

			if (requestId != other.requestId) return false
			return big9Subs == other.big9Subs
		}

		override fun hashCode(): Int {
			var result = requestId
			result = 31 * result + (big9Subs?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ActionCinemaDetailsFragmentToCinemaOtpFragment(requestId=$requestId, big9Subs=$big9Subs)"
		}
	}

	companion object {
		/**
		 * With the defaults, the OTP screen receives requestId -1 and a null big9Subs.
		 */
		fun cinemaOtpAction(requestId: Int = -1, big9Subs: Big9SubsBody? = null): NavDirections {
			return CinemaOtpAction(requestId, big9Subs)
		}

		fun cinemaSubscriptionAction(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_to_cinemaSubscriptionFragment)
		}
	}
}
