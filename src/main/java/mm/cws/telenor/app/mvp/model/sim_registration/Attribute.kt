package mm.cws.telenor.app.mvp.model.sim_registration

import unnamed.JsonName

/**
 * Every field is nullable and defaults to null, so callers must handle absent values.
 */
data class Attribute (
    @JsonName("idNumber")
    var idNumber: String? = null,
    @JsonName("name")
    var name: String? = null,
    @JsonName("idNumberMm")
    var idNumberMm: String? = null,
    @JsonName("nameMm")
    var nameMm: String? = null,
    @JsonName("address")
    var address: String? = null,
    @JsonName("addressMm")
    var addressMm: String? = null
)
