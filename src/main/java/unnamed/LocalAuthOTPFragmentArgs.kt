/*
 * Holds the required msisdn navigation argument and rebuilds it from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, so a returned instance always has
 * a non-null msisdn.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocalAuthOTPFragmentArgs(
    val msisdn: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalAuthOTPFragmentArgs {
            bundle.setClassLoader(LocalAuthOTPFragmentArgs::class.java.classLoader)
            val __msisdn : String?
            if (bundle.containsKey("msisdn")) {
                __msisdn = bundle.getString("msisdn")
                // A key that is present but holds null is rejected just like a missing key.
                if (__msisdn == null) {
                    throw IllegalArgumentException("Argument \"msisdn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"msisdn\" is missing and does not have an android:defaultValue")
            }
            return LocalAuthOTPFragmentArgs(__msisdn)
        }
    }
}
