/*
 * Gson model for one element of the isSecondImageRequired JSON list.
 */
package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import com.google.gson.annotations.SerializedName

/**
 * isRequired arrives as a nullable Int rather than a Boolean.
 */
data class IsSecondImageRequired(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isRequired")
    var isRequired: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
