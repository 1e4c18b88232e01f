/*
 * Gson-mapped model of a voice plan response. The top-level fields carry the response language,
 * the type and the app settings, while the nested Attribute groups the voice, data and turbo plan
 * lists with a general note. Every field is nullable, so a missing JSON key leaves null.
 */
package mm.cws.telenor.app.mvp.model.voicePlan

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class VoicePlanData(
    @field:SerializedName("responseLanguage")
    val responseLanguage: String?,

    @field:SerializedName("attribute")
    val attribute: Attribute?,

    @field:SerializedName("type")
    val type: String?,
    @field:SerializedName("appSettings")
    val appSettings: CommonApiSettings?
){
    data class Attribute(
        @field:SerializedName("voice")
        val voice: List<PlanDataAttribute>?,

        @field:SerializedName("data")
        val data: List<PlanDataAttribute>?,

        @field:SerializedName("turbo")
        var turbo: List<PlanDataAttribute>?,

        @field:SerializedName("generalNote")
        val generalNote: GeneralNote?
    )
}
