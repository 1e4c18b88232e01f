package mm.cws.telenor.app.api.model.responsemodel.topup

import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import unnamed.JsonName

/**
 * Either field may be null, so callers must handle a response lacking it.
 */
data class TPayInfoResponse(
    @JsonName("sections")
    val sections: List<Section>?,

    @JsonName("voucherDigitLimit")
    val voucherDigitLimit: VoucherDigitLimit?,
) {

    data class VoucherDigitLimit(
        @JsonName("max")
        val max: Int = 17,
        @JsonName("min")
        val min: Int = 18
    )
}
