package unnamed

/**
 * The event property telling whether the user came through a referral.
 */
fun referralProperty(isReferral: Boolean): Pair<String, Any> =
    "Is Referral" to if (isReferral) "Yes" else "No"
