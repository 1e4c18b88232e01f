/*
 * Outermost profile reply: a status string plus the nested data.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteProfileResponse(
    @SerializedName("data")
    val data: RemoteProfileData? = null,
    @SerializedName("status")
    val status: String? = null
)
