/*
 * Serializable callback with a single close hook, kept by @Keep.
 */
package mm.cws.telenor.app.home

import androidx.annotation.Keep
import java.io.Serializable

@Keep
interface CheckInPopupListener : Serializable {
    fun onClose()
}
