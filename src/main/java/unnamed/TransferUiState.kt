/*
 * Immutable state for a transfer screen: entered phone and amount with their validation flags and
 * messages, limits, charge, quick amounts, receipt and history.
 */
package unnamed

/**
 * Defaults describe an empty, unvalidated form that is not yet allowed to transfer.
 */
data class TransferUiState(
    val isLoading: Boolean = false,
    val phone: String = "",
    val amount: String = "",
    val phoneMessage: String? = null,
    val isAmountValid: Boolean = false,
    val isPhoneValid: Boolean = false,
    val amountValidationMessage: String? = null,
    val maximumAmount: Int = 0,
    val minimumAmount: Int = 0,
    val maxNumberOfTransfer: Int = 0,
    val quickAmount: List<Any?>? = null,
    val transactionCharge: Int = 0,
    val isAllowToTransfer: Boolean = false,
    val receipt: TransferReceiptData? = null,
    val history: List<Any?> = emptyList(),
)
