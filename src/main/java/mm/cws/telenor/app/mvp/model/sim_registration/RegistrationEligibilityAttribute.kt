package mm.cws.telenor.app.mvp.model.sim_registration

import unnamed.JsonName

/**
 * eligible is an Int, not a Boolean; it stays null when the value is absent.
 */
data class RegistrationEligibilityAttribute (
    @JsonName("eligible")
    var eligible: Int? = null,
    @JsonName("message")
    var message: String? = null,
)
