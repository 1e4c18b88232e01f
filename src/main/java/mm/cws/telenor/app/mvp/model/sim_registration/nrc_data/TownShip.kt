package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import unnamed.JsonName

/**
 * Both name and value are nullable Strings that default to null, so check before use.
 */
data class TownShip(
    @JsonName("name")
    var name: String? = null,
    @JsonName("value")
    var value: String? = null

)
