/*
 * Single-method dismiss callback; extending Serializable lets implementations be stored inside
 * serialized objects.
 */
package mm.cws.telenor.app.mvp.view.shop

import java.io.Serializable

interface OnDismissCrossListener : Serializable {
    fun onDismiss()
}
