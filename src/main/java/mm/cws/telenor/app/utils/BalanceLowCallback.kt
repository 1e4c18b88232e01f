/*
 * Implements the balance-low dismiss callback with an onDismiss that deliberately does nothing.
 */
package mm.cws.telenor.app.utils

import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback

class BalanceLowCallback : BalanceLowDismissCallback() {

    override fun onDismiss() {
        // No action on dismiss
    }

}
