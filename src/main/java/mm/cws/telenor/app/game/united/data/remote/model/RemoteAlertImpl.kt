package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Both fields default to null when the key is missing from the JSON payload.
 */
data class RemoteAlertImpl(
    @JsonName("title")
    override val title: String? = null,
    @JsonName("message")
    override val message: String? = null,
) : RemoteAlert
