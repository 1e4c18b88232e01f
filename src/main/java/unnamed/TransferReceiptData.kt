package unnamed

/** The transfer's receipt as TransferReceipt shows it: the points, the service charge and the total, as texts. */
data class TransferReceiptData(val transferPoint: String, val serviceCharge: String, val total: String)
