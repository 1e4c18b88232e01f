package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Top-level body; data stays null when the "data" key is absent.
 */
data class RemoteProfileResponse(
    @JsonName("data")
    val data: RemoteProfileData? = null,
    @JsonName("status")
    val status: String? = null
)
