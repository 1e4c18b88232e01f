/*
 * Holds an associate profile record in which every field is nullable, so readers must handle
 * values that may be absent.
 */
package mm.cws.telenor.app.associate.data.model

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign

/**
 * Only getCardsReDesign has a default, an empty list, when construction omits it, yet an explicit
 * null is still allowed.
 */
data class Profile(
    val account_id: Int?,
    val name: String?,
    val email: String?,
    val location: String?,
    val township: String?,
    val status: Int?,
    val msisdn: String?,
    val state: String?,
    val profile_picture: String?,
    val is_allowed: Boolean?,
    val has_load_balance: Boolean?,
    val lifecycle_status: String?,
    val warning_message: String?,
    val getCardsReDesign: List<GetCardsReDesignGetCardsReDesign?>? = emptyList()
)
