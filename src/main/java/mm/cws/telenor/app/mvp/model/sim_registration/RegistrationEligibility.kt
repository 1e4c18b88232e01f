/*
 * Outer envelope of an eligibility response: a status string and nullable
 * RegistrationEligibilityData.
 */
package mm.cws.telenor.app.mvp.model.sim_registration

import com.google.gson.annotations.SerializedName

data class RegistrationEligibility (
    @SerializedName("data")
    var data: RegistrationEligibilityData? = null,
    @SerializedName("status")
    var status: String? = null
)
