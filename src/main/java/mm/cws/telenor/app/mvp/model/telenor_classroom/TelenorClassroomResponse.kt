/*
 * Gson model for a classroom response: a status string and a nested data object, both null when
 * their keys are missing.
 */
package mm.cws.telenor.app.mvp.model.telenor_classroom

import com.google.gson.annotations.SerializedName

data class TelenorClassroomResponse(@field:SerializedName("data") val data: TelenorClassroomData? = null, @field:SerializedName("status") val status: String? = null)
