package mm.cws.telenor.app.mvp.model.sim_registration

import unnamed.JsonName

/**
 * Outer wrapper pairing OCR data with a plain string status.
 */
data class OcrValidation (
    @JsonName("data")
    var data: OcrData? = null,
    @JsonName("status")
    var status: String? = null
)
