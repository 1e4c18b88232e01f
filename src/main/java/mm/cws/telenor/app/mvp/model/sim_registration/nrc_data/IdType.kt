package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import unnamed.JsonName

/**
 * Both fields default to null, so callers must null-check id and name.
 */
data class IdType(
    @JsonName("id")
    var id: Int? = null,
    @JsonName("name")
    var name: String? = null
)
