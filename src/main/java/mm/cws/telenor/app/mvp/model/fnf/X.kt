package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Each field stays null when its JSON key is absent.
 */
data class X(
    @JsonName("desc") var desc: String? = null,
    @JsonName("title") var title: String? = null,
    @JsonName("type") var type: String? = null
)
