/*
 * Builds the navigation from the live stream screen to the OTP screen. It carries a request id and
 * an optional Big9SubsBody. The private class keeps both values, writes them into a fresh Bundle
 * on each read and compares by value. The body is stored as a Parcelable or a Serializable,
 * depending on which interface Big9SubsBody implements.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody
import unnamed.ResourceIds
import androidx.navigation.NavDirections

abstract class CinemaLiveStreamDirections {
    private class LiveStreamToCinemaOtpAction(
        val requestId: Int,
        big9Subs: Big9SubsBody?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_cinemaLiveStreamFragment_to_cinemaOtpFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("requestId", this@LiveStreamToCinemaOtpAction.requestId)

                // The decision depends on the class, not the value, so a null body is still
                // written under big9Subs. If neither interface matches, the key is absent.
                if (Parcelable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
                    putParcelable("big9Subs", big9Subs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
                    putSerializable("big9Subs", big9Subs as Serializable?)
                }
            }

        private val big9Subs: Big9SubsBody? = big9Subs

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LiveStreamToCinemaOtpAction) return false
            if (requestId != other.requestId) return false
            if (big9Subs != other.big9Subs) return false

            return true
        }

        /**
         * For example, requestId 7 with a null body gives 7*31 + 0 = 217.
         */
        override fun hashCode(): Int {
            var result = requestId
            result = 31 * result + (big9Subs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionCinemaLiveStreamFragmentToCinemaOtpFragment(requestId=$requestId, big9Subs=$big9Subs)"
        }
    }

    companion object {
        /**
         * With no arguments, requestId is -1 and the body is null. The -1 is still written to the
         * Bundle.
         */
        fun createOtpAction(
            requestId: Int = -1,
            big9Subs: Big9SubsBody?=null
        ): NavDirections = LiveStreamToCinemaOtpAction(requestId, big9Subs)
    }
}
