package mm.cws.telenor.app.api.model.requestmodel.kyc

import unnamed.JsonName

/**
 * No field is nullable; form holds values of any type, keyed by String.
 */
data class CategorySubmit(
    @JsonName("key")
    val key: Int,
    @JsonName("sections")
    val sections: List<SectionSubmit>,
    @JsonName("form")
    val form: Map<String, Any>,
)
