package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import unnamed.JsonName

/**
 * isRequired is an Int rather than a Boolean, and every field may be null.
 */
data class IsSecondImageRequired(
    @JsonName("id")
    var id: Int? = null,
    @JsonName("isRequired")
    var isRequired: Int? = null,
    @JsonName("name")
    var name: String? = null
)
