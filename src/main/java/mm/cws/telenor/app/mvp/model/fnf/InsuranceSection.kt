package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * JSON-only model, not Parcelable, with mutable fields that default to null.
 */
data class InsuranceSection (
    @JsonName("desc")
    var desc: String? = null,
    @JsonName("title")
    var title: String? = null
)
