package unnamed

/**
 * The outcome of a referral request: whether it succeeded, the message to show, whether to show it in
 * a dialog, and the HTTP status it came with.
 */
data class ReferralApiStatus(
    val eligible: Boolean,
    val message: String?,
    val showPopup: Boolean,
    val referralCount: Int
)
