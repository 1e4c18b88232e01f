/*
 * Gson maps the top-up info response into this class: dashboard sections plus the allowed voucher
 * digit length range, and either may be null when absent from the JSON.
 */
package mm.cws.telenor.app.api.model.responsemodel.topup

import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import com.google.gson.annotations.SerializedName

data class TPayInfoResponse(
    @SerializedName("sections")
    val sections: List<Section>?,

    @SerializedName("voucherDigitLimit")
    val voucherDigitLimit: VoucherDigitLimit?,
) {

    /**
     * The defaults of max 18 and min 17 digits apply when the class is built in Kotlin without
     * those arguments.
     */
    data class VoucherDigitLimit(
        @SerializedName("max")
        val max: Int = 18,
        @SerializedName("min")
        val min: Int = 17
    )
}
