/*
 * Gson request body for adding or updating a special caller's tone. Each field is written under
 * its SerializedName key.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import mm.cws.telenor.app.mytune.data.model.SpecialCallerActions

data class SpecialCallerAddUpdateRequest(
    @SerializedName("action")
    val action: SpecialCallerActions,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("toneId")
    val toneId: String,
    @SerializedName("updatedToneId")
    val updatedToneId: String? = null
)
