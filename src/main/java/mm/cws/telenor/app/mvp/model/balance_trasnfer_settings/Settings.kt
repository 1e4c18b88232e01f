/*
 * Holds the limits, quick amounts and message texts for voice balance transfer, filled by Gson
 * using the SerializedName keys. Every field is nullable and defaults to null, so a key missing
 * from the JSON leaves that field null. Serializable lets a whole instance go through Java
 * serialization.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Amounts and counts are Ints, while the service charge is a Double and so can carry fractions.
 */
data class Settings(
    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("voiceSubooMaxNoOfTransfer")
    val voiceSubooMaxNoOfTransfer: Int? = null,

    @SerializedName("voiceSubooTaxText")
    val voiceSubooTaxText: String? = null,

    @SerializedName("voiceSubooServiceCharge")
    val voiceSubooServiceCharge: Double? = null,

    @SerializedName("voiceSubooMinimumAmount")
    val voiceSubooMinimumAmount: Int? = null,

    @SerializedName("voiceSubooQuickAmount")
    val voiceSubooQuickAmount: List<Int>? = null,

    @SerializedName("voiceSubooAmountValidationMessage")
    val voiceSubooAmountValidationMessage: String? = null,

    @SerializedName("voiceSubooMaximumAmount")
    val voiceSubooMaximumAmount: Int? = null
) : Serializable
