package mm.cws.telenor.app.mvp.model.voicePlan

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field is nullable, so readers must null-check each one.
 */
data class VoicePlanData(
    @field:JsonName("responseLanguage")
    val responseLanguage: String?,

    @field:JsonName("attribute")
    val attribute: Attribute?,

    @field:JsonName("type")
    val type: String?,
    @field:JsonName("appSettings")
    val appSettings: CommonApiSettings?
){
    /**
     * Only turbo is var, so it can be reassigned after parsing; voice and data cannot.
     */
    data class Attribute(
        @field:JsonName("voice")
        val voice: List<PlanDataAttribute>?,

        @field:JsonName("data")
        val data: List<PlanDataAttribute>?,

        @field:JsonName("turbo")
        var turbo: List<PlanDataAttribute>?,

        @field:JsonName("generalNote")
        val generalNote: GeneralNote?
    )
}
