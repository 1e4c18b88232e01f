/*
 * Sends transfer landing and confirmation events through a delegated AnalyticsTracker. Unlike the
 * ServiceAnalytics and YaThaAnalytics factories, create does not initialize CleverTap and returns
 * null until CleverTapTracker.initialize has run.
 */
package mm.cws.telenor.app.utils.cleverTap

import unnamed.AnalyticsTracker
import unnamed.AnalyticsValues
import unnamed.SharePageType

class TransferAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    companion object Factory {
        @JvmStatic
        fun create(): TransferAnalytics? {
            return CleverTapTracker.current?.let {
                TransferAnalytics(it)
            }
        }
    }

    fun trackTransferLanded(page: SharePageType) {
        trackEvent("Transfer Landed Page", mapOf(
                "Page Type" to page.value()
        ))
    }

    fun trackTransferConfirm(page: SharePageType, isSuccess: Boolean) {
        // The landed event uses page.value(), while this event sends the enum name.
        trackEvent("Transfer Confirm Click", mapOf(
                "Transfer Type" to page.name,
                AnalyticsValues.statusPair(isSuccess)
        ))
    }

    fun trackTransferType(type: String?, isSuccess: Boolean) {
        // Matches ignoring case, so "DATA" maps to Data; null or any other text sends nothing.
        val transferType = when (type?.lowercase()) {
            SharePageType.Data.name.lowercase() -> SharePageType.Data
            SharePageType.Voice.name.lowercase() -> SharePageType.Voice
            else -> null
        }
        transferType?.apply {
            trackTransferConfirm(this, isSuccess)
        }
    }
}
