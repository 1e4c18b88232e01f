package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable

import unnamed.mp7

/**
 * Every field is nullable and defaults to null, so a missing limit, charge or quick-amount list
 * stays null and callers must check before comparing amounts.
 */
data class Settings(
    @mp7("unit")
    val unit: String? = null,

    @mp7("voiceSubooMaxNoOfTransfer")
    val voiceSubooMaxNoOfTransfer: Int? = null,

    @mp7("voiceSubooTaxText")
    val voiceSubooTaxText: String? = null,

    @mp7("voiceSubooServiceCharge")
    val voiceSubooServiceCharge: Double? = null,

    @mp7("voiceSubooMinimumAmount")
    val voiceSubooMinimumAmount: Int? = null,

    @mp7("voiceSubooQuickAmount")
    val voiceSubooQuickAmount: List<Int>? = null,

    @mp7("voiceSubooAmountValidationMessage")
    val voiceSubooAmountValidationMessage: String? = null,

    @mp7("voiceSubooMaximumAmount")
    val voiceSubooMaximumAmount: Int? = null
) : Serializable
