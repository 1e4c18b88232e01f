package mm.cws.telenor.app.mvp.model.voicePlan

import unnamed.JsonName

/**
 * textExtra alone has no default and must be passed; sortOrder defaults to 0.
 */
data class VoicePlanDataAttributeRelationships(
    @field:JsonName("label")
    val label: String? = null,

    @field:JsonName("text")
    val text: String? = null,

    @field:JsonName("text_extra")
    val textExtra: String?,

    @field:JsonName("sort_order")
    val sortOrder: Int = 0
)
