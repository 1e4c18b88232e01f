package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.mp7

/**
 * Both fields are nullable. A null instantWin is distinct from an empty list.
 */
data class RemoteHistoryWinAttribute(
    @mp7("expireBefore")
    val expireBefore: Int?,
    @mp7("instantWin")
    val instantWin: List<RemoteUnitedHistoryData>?
)
