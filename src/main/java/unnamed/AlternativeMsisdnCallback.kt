package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class AlternativeMsisdnCallback(
    private val alternativeMsisdn: KycProfileEditConfigResponse.Fields.AlternativeMsisdn,
    private val onValueChange: (String?) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Example: "+95 912-34" becomes "9591234". With maxLength 5 it becomes "95912".
        val msisdn = StringBuilder().apply {
            for (c in it) {
                if (c.isDigit()) {
                    append(c)
                }
            }
        }.toString()
        // Only digits are kept; the result is cut to the configured maximum length when there is one
        val limited = alternativeMsisdn.maxLength?.let { maxLength -> msisdn.trim().take(maxLength) } ?: msisdn
        onValueChange(limited)
    }
}
