/*
 * Builds directions to the OTP screen under the action_to_cinemaOtpFragment id. They carry a
 * request id and an optional Big9SubsBody. The private class writes both into a fresh Bundle on
 * each read and compares by value. The body is stored as a Parcelable or a Serializable, depending
 * on which interface Big9SubsBody implements.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody
import unnamed.ResourceIds
import androidx.navigation.NavDirections

abstract class OtpDirections {
    private class ToCinemaOtpAction(
        val requestId: Int,
        big9Subs: Big9SubsBody?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_to_cinemaOtpFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("requestId", this@ToCinemaOtpAction.requestId)

                // Because the class is checked rather than the value, a null body is stored as
                // null. If neither interface matches, the big9Subs key is omitted.
                if (Parcelable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
                    putParcelable("big9Subs", big9Subs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
                    putSerializable("big9Subs", big9Subs as Serializable?)
                }
            }

        private val big9Subs: Big9SubsBody? = big9Subs

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCinemaOtpAction) return false
            if (requestId != other.requestId) return false
            if (big9Subs != other.big9Subs) return false

            return true
        }

        /**
         * For example, requestId 3 with a null body gives 3*31 + 0 = 93.
         */
        override fun hashCode(): Int {
            var result = requestId
            result = 31 * result + (big9Subs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToCinemaOtpFragment(requestId=$requestId, big9Subs=$big9Subs)"
        }
    }

    companion object {
        /**
         * Calling it with no arguments gives requestId -1 and no body.
         */
        fun createOtpAction(
            requestId: Int = -1,
            big9Subs: Big9SubsBody?=null
        ): NavDirections = ToCinemaOtpAction(requestId, big9Subs)
    }
}
