/*
 * Serializable single-method listener; implementers respond through onDismiss.
 */
package mm.cws.telenor.app.mvp.view.shop.flexiplan

import java.io.Serializable

interface OnDismissCrossListener : Serializable {
    fun onDismiss()
}
