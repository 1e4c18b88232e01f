/*
 * Holds settings read from JSON by Gson, where each property's @SerializedName key must match the
 * payload's key exactly; Serializable lets instances be passed by Java serialization.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, so an absent JSON key can arrive as null and callers
 * must check before use.
 */
data class PointTransferSettings(
    @field:SerializedName("amountValidationMessage")
    val amountValidationMessage: String?,

    @field:SerializedName("maxNoOfTransfer")
    val maxNoOfTransfer: Int?,

    @field:SerializedName("maximumAmount")
    val maximumAmount: Int?,

    @field:SerializedName("minimumAmount")
    val minimumAmount: Int?,

    @field:SerializedName("quickAmount")
    val quickAmount: List<Int>?,

    @field:SerializedName("transactionCharge")
    val transactionCharge: Int?
) : Serializable
