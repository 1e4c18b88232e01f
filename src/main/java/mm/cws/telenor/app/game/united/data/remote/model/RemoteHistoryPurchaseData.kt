package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import unnamed.mp7

/**
 * attribute is a nullable list, so callers must handle both null and empty.
 */
data class RemoteHistoryPurchaseData(
    @mp7("appSettings")
    val appSettings: CommonApiSettings?,
    @mp7("attribute")
    val attribute: List<RemoteUnitedHistoryData>?,
    @mp7("responseLanguage")
    val responseLanguage: String?,
    @mp7("type")
    val type: String?
)
