package unnamed

/**
 * Normalization helpers for MSISDN and Referrer ID.
 * Both return their input unchanged.
 */
object Normalizer {
    /**
     * Blank or malformed values pass through as they are.
     */
    fun normalizeMsisdn(msisdn: String): String {
        return msisdn
    }

    fun normalizeReferrerId(referrerId: String): String {
        return referrerId
    }
}
