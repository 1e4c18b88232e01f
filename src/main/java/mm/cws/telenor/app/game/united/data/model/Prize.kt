/*
 * Holds a prize's required type and optional details; availableTickets is an Int while
 * totalTickets is a String.
 */
package mm.cws.telenor.app.game.united.data.model

import mm.cws.telenor.app.data.model.ImageUrl

data class Prize(
    val type: String,
    val title: String? = null,
    val description: String? = null,
    val image: ImageUrl? = null,
    val availableTickets: Int? = null,
    val totalTickets: String? = null
)
