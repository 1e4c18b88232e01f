/*
 * Holds a user's profile and name-edit terms; only nameEditFree is required, and every other field
 * may be null.
 */
package mm.cws.telenor.app.game.united.data.model

data class Profile(
    val nameEditFree: Boolean,
    val id: Int? = null,
    val userId: Int? = null,
    val msisdn: String? = null,
    val name: String? = null,
    val shop: ProfileShop? = null,
    val nameUpdatePrice: Double? = null
)
