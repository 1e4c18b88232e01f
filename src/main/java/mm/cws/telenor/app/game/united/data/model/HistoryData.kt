/*
 * Plain history entry holding date text, a title and an integer epoch.
 */
package mm.cws.telenor.app.game.united.data.model

data class HistoryData(
    val dateTime: String,
    val title: String,
    val epoch: Int
)
