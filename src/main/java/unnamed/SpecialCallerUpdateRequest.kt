package unnamed

import com.google.gson.annotations.SerializedName
import mm.cws.telenor.app.mytune.data.model.SpecialCallerActions

/**
 * Body of `POST v1/{lang}/mytunes/special-caller`: creates, updates or deletes the tune [id] set
 * for the caller [msisdn]; an update moves that caller to the tune [updateId].
 */
data class SpecialCallerUpdateRequest(
    @SerializedName("action")
    val action: SpecialCallerActions,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("updateId")
    val updateId: String? = null,
)
