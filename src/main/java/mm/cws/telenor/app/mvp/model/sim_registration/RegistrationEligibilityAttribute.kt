/*
 * Parsed eligibility result: eligible is read as a nullable Int, not a Boolean, and comes with an
 * optional message.
 */
package mm.cws.telenor.app.mvp.model.sim_registration

import com.google.gson.annotations.SerializedName

data class RegistrationEligibilityAttribute (
    @SerializedName("eligible")
    var eligible: Int? = null,
    @SerializedName("message")
    var message: String? = null,
)
