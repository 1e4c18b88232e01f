package unnamed

import mm.cws.telenor.app.game.united.data.local.LocalUnitedWinHistory
import mm.cws.telenor.app.game.united.data.model.HistoryData
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnitedHistoryData

/** A Toh Toh United win from the server as the number's stored row. */
fun RemoteUnitedHistoryData.toEntity(msisdn: String): LocalUnitedWinHistory =
    LocalUnitedWinHistory(date = date, epoch = epoch?.toLong(), title = title, msisdn = msisdn, id = (id ?: 0).toLong())

/** A stored win as the history lists it. */
fun LocalUnitedWinHistory.toHistoryItem(): HistoryData = HistoryData(dateTime = date.orEmpty(), title = title.orEmpty(), epoch = (epoch ?: 0).toInt())

/** A purchase from the server as the history lists it. */
fun RemoteUnitedHistoryData.toWinItem(): HistoryData = HistoryData(dateTime = date.orEmpty(), title = title.orEmpty(), epoch = epoch ?: 0)

/** The stored latest win's id and time, which the next win-history request starts from. */
fun LocalUnitedWinHistory.lastId(): Int = id.toInt()

fun LocalUnitedWinHistory.lastTime(): Int = (epoch ?: 0).toInt()
