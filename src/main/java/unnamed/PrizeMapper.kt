/*
 * Converts remote prize models into domain models by copying their fields in constructor order,
 * tagging each nested prize with its type name.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Prize
import mm.cws.telenor.app.game.united.data.model.TicketPrize
import mm.cws.telenor.app.game.united.data.remote.model.RemotePrize
import mm.cws.telenor.app.game.united.data.remote.model.RemoteTicketPrize

fun RemotePrize.toPrize(type: String): Prize{
    return Prize(
        type,
        title,
        description,
        image,
        availableTickets,
        totalTickets
    )
}

fun RemoteTicketPrize.toTicketPrize(): TicketPrize{
    return TicketPrize(
        title,
        availableTickets,
        monthly?.toPrize("monthly"),
        grand?.toPrize("grand"),
        warningMessage
    )
}
