/*
 * Maps the classroom "data" object, pairing app settings and reply language with the Attribute
 * that holds the classrooms; fields are read-only vals, null when their keys are missing.
 */
package mm.cws.telenor.app.mvp.model.telenor_classroom

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class TelenorClassroomData(

	@SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,

	@SerializedName("responseLanguage")
    val responseLanguage: String? = null,

	@SerializedName("attribute")
    val attribute: Attribute? = null,

	@SerializedName("type")
    val type: String? = null
)
