/*
 * Gson-mapped entry holding a label, text, extra text and a sort order. Only textExtra lacks a
 * default, so Kotlin callers must pass it.
 */
package mm.cws.telenor.app.mvp.model.voicePlan

import com.google.gson.annotations.SerializedName

data class VoicePlanDataAttributeRelationships(
    @field:SerializedName("label")
    val label: String? = null,

    @field:SerializedName("text")
    val text: String? = null,

    @field:SerializedName("text_extra")
    val textExtra: String?,

    @field:SerializedName("sort_order")
    val sortOrder: Int = 0
)
