/*
 * Top-level Gson envelope of a profile-update reply, holding a status string and the nullable data
 * payload.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteUpdateProfileResponse(
    @field:SerializedName("data") val data: RemoteUpdateProfileData? = null,
    @field:SerializedName("status")val status: String? = null,
)
