package unnamed

/**
 * A pack offered by a link (homepack, shakewin, shakewinv2, splashwin): the link's action as type,
 * its "id", its payment "type", "category" and "origin"; isActive is true for a home pack.
 */
data class DeepLinkCardData(
    val type: String,
    val id: String,
    val paymentMethod: String,
    val category: String?,
    val isActive: Boolean,
    val origin: String?,
) {
    /** A shake or splash win is the user's action; a home pack is a card. */
    fun isAction(): Boolean = !isActive

    fun id(): String = id

    val packId: String get() = id
    val offerId: String get() = id
    val isHomePack: Boolean get() = isActive

    /** The pack's auto-renew choice, which a link does not carry: the pack's own is used. */
    val argExt: String? get() = null

    /** The link's payment type, which the purchase opens with. */
    val extra: String get() = paymentMethod
}

/** A link's pack as the link router reads it. */
typealias DeepLinkPredictionParams = DeepLinkCardData
