/*
 * Builds navigation actions for two global destinations: the details screen for one loyalty offer,
 * and a web page with a title and an optional url. Each action gives its destination id and packs
 * its values into a Bundle under fixed keys, which the destination reads back. Equality and
 * hashing use those values, so two actions built from equal inputs compare equal.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationDirections
import mm.cws.telenor.app.star.data.model.LoyaltyOffer

abstract class RewardDirections {
    /**
     * The action classes are private, so callers get them only through these two functions, typed
     * as NavDirections.
     */
    companion object DirectionFactory {
        fun starRewardDetails(offer: LoyaltyOffer): NavigationDirections = StarRewardDetailsAction(offer)
        fun webView(title: String, url: String?): NavigationDirections = WebViewAction(title, url)
    }

    private class StarRewardDetailsAction(private val offer: LoyaltyOffer) : NavigationDirections {
        override val actionId: Int get() = ResourceIds.action_global_starRewardDetailsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A runtime check of the offer type: Parcelable is tried first, then Serializable,
                // and any other type throws when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
                    result.putParcelable("offer", offer as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoyaltyOffer::class.java)) {
                    result.putSerializable("offer", offer as Serializable)
                } else {
                    throw UnsupportedOperationException("${LoyaltyOffer::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equal when the offers are equal.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is StarRewardDetailsAction -> false
            offer != other.offer -> false
            else -> true
        }

        override fun hashCode(): Int = offer.hashCode()
        override fun toString(): String = "ActionGlobalStarRewardDetailsFragment(offer=$offer)"
    }

    private class WebViewAction(private val title: String, private val url: String?) : NavigationDirections {
        override val actionId: Int get() = ResourceIds.action_global_webViewFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", title)
                // A null url is stored as null under "url".
                result.putString("url", url)
                return result
            }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is WebViewAction -> false
            title != other.title -> false
            url != other.url -> false
            else -> true
        }

        /**
         * For example, with a null url the hash is 31 times the title's hash, plus 0.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionGlobalWebViewFragment(title=$title, url=$url)"
    }
}
