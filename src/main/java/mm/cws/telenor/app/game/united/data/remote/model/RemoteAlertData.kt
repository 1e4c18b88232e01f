package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.mp7

/**
 * Constructor order is message then title, the reverse of RemoteAlert, so positional arguments
 * must follow this order.
 */
data class RemoteAlertData(
    @field:mp7("message") override val message: String? = null,
    @field:mp7("title") override val title: String? = null
) : RemoteAlert
