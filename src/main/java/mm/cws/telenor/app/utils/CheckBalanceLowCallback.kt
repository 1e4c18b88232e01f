/*
 * Subclass of BalanceLowDismissCallback whose onDismiss override does nothing, so dismissing
 * triggers no extra action.
 */
package mm.cws.telenor.app.utils

import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback

class CheckBalanceLowCallback : BalanceLowDismissCallback() {
    override fun onDismiss() {
    }
}
