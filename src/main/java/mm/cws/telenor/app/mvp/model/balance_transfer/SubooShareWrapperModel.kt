/*
 * Mutable holder for amount limits, a transfer count, a service charge, quick amounts and texts;
 * every field is nullable and defaults to null, so it can be built empty.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer

data class SubooShareWrapperModel(
    var dataType: String? = null,
    var requestType: String? = null,
    var maximumAmount: Int? = null,
    var minimumAmount: Int? = null,
    var maxNumberOfTransfer: Int? = null,
    var serviceCharge: Double? = null,
    var quickAmounts: List<Int>? = null,
    var amountValidationMessage: String? = null,
    var taxText: String? = null,
    var unit: String? = null
)
