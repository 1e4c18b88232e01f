/*
 * Rebuilds the details-screen arguments from a Bundle that holds "offer", the key
 * StarRewardDetailsAction writes. fromBundle sets the class's loader on the bundle before reading,
 * so the stored offer can be rebuilt from app classes. A missing key, a null value or an offer
 * type that is neither Parcelable nor Serializable each throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

class StarRewardDetailsArgs(val offer: LoyaltyOffer) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StarRewardDetailsArgs {
            bundle.setClassLoader(StarRewardDetailsArgs::class.java.classLoader)
            if (bundle.containsKey("offer")) {
                val offer: LoyaltyOffer?
                if (Parcelable::class.java.isAssignableFrom(LoyaltyOffer::class.java) || Serializable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
                    offer = bundle.get("offer") as LoyaltyOffer?
                } else {
                    throw UnsupportedOperationException("${LoyaltyOffer::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (offer == null) {
                    throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
                }
                return StarRewardDetailsArgs(offer)
            }
            throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
        }
    }

    /**
     * Equality and hashCode both depend on the offer alone.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is StarRewardDetailsArgs -> false
        offer != other.offer -> false
        else -> true
    }

    override fun hashCode(): Int = offer.hashCode()
    override fun toString(): String = "StarRewardDetailsFragmentArgs(offer=$offer)"
}
