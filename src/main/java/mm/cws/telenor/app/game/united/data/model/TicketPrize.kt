/*
 * Holds a ticket count, monthly and grand prizes and an optional warning, all nullable.
 */
package mm.cws.telenor.app.game.united.data.model

data class TicketPrize(
    val title: String? = null,
    val availableTickets: Int? = null,
    val monthly: Prize? = null,
    val grand: Prize? = null,
    val warningMessage: String? = null
)
