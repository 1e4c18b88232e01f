package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * fnfType and status are kept as plain strings; absent keys leave null.
 */
data class Migration(
    @JsonName("fnfType")var fnfType: String? = null,
    @JsonName("status")var status: String? = null,
    @JsonName("text")var text: String? = null
)
