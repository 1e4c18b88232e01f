package unnamed

import androidx.fragment.app.FragmentActivity
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback

// Moved from AppExtensionsKt.kt (still out of the build): the balance check before a purchase,
// with the low-balance sheet DeeplinkScreen.
inline fun FragmentActivity.checkBalanceThenRun(
    requiredBalance: Double,
    balanceLowDismissCallback: BalanceLowDismissCallback,
    crossinline onSufficientBalance: () -> Unit,
) {
    val balance =
        AccountSessionManager.getDataManager().homeBalance?.data
            ?.attribute?.mainBalance
            ?.availableTotalBalance

    // A missing balance shows a toast. A balance equal to requiredBalance counts as sufficient.
    when {
        balance == null -> {
            showToast(getString(StringResourceIds.something_went_wrong))
        }
        balance < requiredBalance -> {
            DeeplinkScreen.show(
                supportFragmentManager,
                true,
                balanceLowDismissCallback,
            )
        }
        else -> {
            onSufficientBalance()
        }
    }
}
