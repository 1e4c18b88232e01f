/*
 * Reads the required terms string from a navigation argument Bundle into an immutable args object,
 * throwing IllegalArgumentException when the key is absent or holds null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoldenFarmTermsFragmentArgs(val terms: String) :
    NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GoldenFarmTermsFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents.
            bundle.classLoader = GoldenFarmTermsFragmentArgs::class.java.classLoader
            val __terms : String?
            if (bundle.containsKey("terms")) {
                __terms = bundle.getString("terms")
                if (__terms == null) {
                    throw IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"terms\" is missing and does not have an android:defaultValue")
            }
            return GoldenFarmTermsFragmentArgs(__terms)
        }
    }


}
