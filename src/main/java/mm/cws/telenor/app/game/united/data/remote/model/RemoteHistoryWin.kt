package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.mp7

/**
 * No default values here, so every constructor call must pass both fields, even as null.
 */
data class RemoteHistoryWin(
    @mp7("data")
    val data: RemoteHistoryWinData?,
    @mp7("status")
    val status: String?
)
