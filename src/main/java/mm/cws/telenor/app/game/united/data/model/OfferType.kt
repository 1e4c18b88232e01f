/*
 * Declares the nullable type string shared by offer models such as PackPurchase.
 */
package mm.cws.telenor.app.game.united.data.model

interface OfferType {
    val type: String?
}
