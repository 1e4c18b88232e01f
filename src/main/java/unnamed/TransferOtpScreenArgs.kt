/*
 * Holds the navigation arguments for the transfer OTP screen and rebuilds them from a Bundle. Both
 * arguments are required. A missing key, or a null requestType, throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransferOtpScreenArgs(val requestId: Int, val requestType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferOtpScreenArgs {
            // The bundle is given this class's loader before any values are read from it.
            bundle.classLoader = TransferOtpScreenArgs::class.java.classLoader
            if (!bundle.containsKey("requestId")) {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            } else {
                // getInt returns 0 for an absent key, which is why the key is checked first.
                val requestId: Int = bundle.getInt("requestId")
                if (!bundle.containsKey("requestType")) {
                    throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
                } else {
                    // A key can be present but hold null, so the value is null-checked separately.
                    val requestType: String? = bundle.getString("requestType")
                    if (requestType == null) {
                        throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
                    } else {
                        return TransferOtpScreenArgs(requestId, requestType)
                    }
                }
            }
        }
    }
}
