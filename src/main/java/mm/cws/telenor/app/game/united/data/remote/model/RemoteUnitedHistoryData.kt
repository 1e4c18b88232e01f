package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * No field has a default, so each must be passed explicitly, even when null.
 */
data class RemoteUnitedHistoryData(
    @JsonName("date")
    val date: String?,

    @JsonName("epoch")
    val epoch: Int?,

    @JsonName("id")
    val id: Int?,

    @JsonName("title")
    val title: String?
)
