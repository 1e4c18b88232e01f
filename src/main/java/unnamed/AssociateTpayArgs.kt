/*
 * Navigation argument of the wallet-load payment page. fromBundle requires a "paymentUrl" string
 * and throws when it is absent, so the page always has a URL to open.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The wallet-load payment page's argument: the gateway's payment page to open. */
data class AssociateTpayArgs(private val paymentUrl: String) : NavArgs {
    fun paymentUrl(): String = paymentUrl

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociateTpayArgs {
            // The class loader is set before reading, following the generated-args pattern for
            // bundles that may carry parcelables.
            bundle.classLoader = AssociateTpayArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with this message when the key is
            // missing or holds null.
            val url = requireNotNull(bundle.getString("paymentUrl")) { "Required argument \"paymentUrl\" is missing" }
            return AssociateTpayArgs(url)
        }
    }
}
