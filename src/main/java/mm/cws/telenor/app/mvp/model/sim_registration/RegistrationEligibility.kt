package mm.cws.telenor.app.mvp.model.sim_registration

import unnamed.JsonName

/**
 * Same data-plus-status shape as OcrValidation, but carrying eligibility data.
 */
data class RegistrationEligibility (
    @JsonName("data")
    var data: RegistrationEligibilityData? = null,
    @JsonName("status")
    var status: String? = null
)
