package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Both fields may be null; check status and data before reading.
 */
data class RemoteUpdateProfileResponse(
    @field:JsonName("data") val data: RemoteUpdateProfileData? = null,
    @field:JsonName("status")val status: String? = null,
)
