package mm.cws.telenor.app.mvp.model.telenor_classroom

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.mp7

/**
 * Unlike SpecialStoreData, these fields are val, so a change needs copy() rather than assignment.
 */
data class TelenorClassroomData(

	@mp7("appSettings")
    val appSettings: CommonApiSettings? = null,

	@mp7("responseLanguage")
    val responseLanguage: String? = null,

	@mp7("attribute")
    val attribute: Attribute? = null,

	@mp7("type")
    val type: String? = null
)
