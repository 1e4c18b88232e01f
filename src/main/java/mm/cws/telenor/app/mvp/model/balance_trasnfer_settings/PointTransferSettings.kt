package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable
import unnamed.JsonName

/**
 * Every field is nullable, so callers must handle missing values; Serializable allows Java
 * serialization of whole instances.
 */
data class PointTransferSettings(
    @field:JsonName("amountValidationMessage")
    val amountValidationMessage: String?,

    @field:JsonName("maxNoOfTransfer")
    val maxNoOfTransfer: Int?,

    @field:JsonName("maximumAmount")
    val maximumAmount: Int?,

    @field:JsonName("minimumAmount")
    val minimumAmount: Int?,

    @field:JsonName("quickAmount")
    val quickAmount: List<Int>?,

    @field:JsonName("transactionCharge")
    val transactionCharge: Int?
) : Serializable
