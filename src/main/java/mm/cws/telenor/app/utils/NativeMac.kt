/*
 * Loads the secure_mac native library when the object is first used, and exposes its native
 * MAC-to-hex function.
 */
package mm.cws.telenor.app.utils

import androidx.annotation.Keep

@Keep
object NativeMac {

    init {
        System.loadLibrary("secure_mac")
    }

    external fun generateMacHexNative(isUpi: Boolean, clientId: String, message: String): String
}
