/*
 * Closed set of screen navigation targets: the shop for a type, scan with an optional amount and
 * currency, and the argument-free cancel, back and dismiss.
 */
package mm.cws.telenor.app.features.allBalance.ui

sealed interface AllBalanceNavigation {
    
    data class NavigateToShop(
        val type: String
    ) : AllBalanceNavigation

    data class NavigateToScan(
        val amount: Double?,
        val currency: String?
    ) : AllBalanceNavigation

    object Cancel : AllBalanceNavigation
    object Back : AllBalanceNavigation
    object Dismiss : AllBalanceNavigation
    

}
