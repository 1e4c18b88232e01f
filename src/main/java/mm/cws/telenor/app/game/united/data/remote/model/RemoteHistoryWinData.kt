package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import unnamed.mp7

/**
 * Same shape as RemoteHistoryPurchaseData, except attribute is a single RemoteHistoryWinAttribute.
 */
data class RemoteHistoryWinData(
    @mp7("appSettings")
    val appSettings: CommonApiSettings?,
    @mp7("attribute")
    val attribute: RemoteHistoryWinAttribute?,
    @mp7("responseLanguage")
    val responseLanguage: String?,
    @mp7("type")
    val type: String?
)
