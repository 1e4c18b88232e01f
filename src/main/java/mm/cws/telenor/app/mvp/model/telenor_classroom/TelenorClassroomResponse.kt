package mm.cws.telenor.app.mvp.model.telenor_classroom

import unnamed.JsonName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class TelenorClassroomResponse(@field:JsonName("data") val data: TelenorClassroomData? = null, @field:JsonName("status") val status: String? = null)
