/*
 * Read-only contract for an offer: title, description, id, price and chances, each nullable.
 */
package mm.cws.telenor.app.game.united.data.model

interface Purchase{
    val title: String?
    val desc: String?

    val offerId: String?

    val price: Float?

    val chances: Int?
}
