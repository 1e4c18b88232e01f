/*
 * Holds an OTP screen's navigation arguments, an integer request id and an optional subscription
 * body, and rebuilds them from a Bundle through fromBundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody

data class CinemaOtpFragmentArgs(
    val requestId: Int,
    val big9Subs: Big9SubsBody?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CinemaOtpFragmentArgs {
            // The class loader must be set before reading, so the stored parcelable or
            // serializable body can be unmarshalled.
            bundle.classLoader = CinemaOtpFragmentArgs::class.java.classLoader
            // A missing requestId becomes -1 and a missing big9Subs becomes null.
            @Suppress("DEPRECATION")
            return CinemaOtpFragmentArgs(
                if (bundle.containsKey("requestId")) bundle.getInt("requestId") else -1,
                if (!bundle.containsKey("big9Subs")) null else if (Parcelable::class.java.isAssignableFrom(Big9SubsBody::class.java) || Serializable::class.java.isAssignableFrom(Big9SubsBody::class.java)) {
                    // The stored value is cast directly, so a value of another type throws
                    // ClassCastException.
                    bundle.get("big9Subs") as Big9SubsBody?
                } else {
                    throw UnsupportedOperationException(Big9SubsBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            )
        }
    }
}
