/*
 * Stores per-campaign impression timestamps as comma-joined strings in a CtPreference, one key per
 * campaign. storeIdentity switches the preference name before use, and addImpression reads,
 * appends and rewrites the list.
 */
package unnamed

class CleverTapImpressionStore(
    private val ctPreference: CtPreference,
) : ImpressionRepository {
    override fun storeIdentity(
        deviceId: String,
        accountId: String,
    ) {
        // The computed name replaces the CtPreference's current preference name.
        val preferenceName = com.clevertap.android.sdk.w.a.a().c(2, deviceId, accountId)
        ctPreference.changePreferenceName(preferenceName)
    }

    fun clearImpressions(campaignId: String) {
        ctPreference.remove("$PREF_KEY_IMPRESSIONS_PREFIX$campaignId")
    }

    fun getImpressions(campaignId: String): List<Long> = readImpressions("$PREF_KEY_IMPRESSIONS_PREFIX$campaignId")

    fun addImpression(
        campaignId: String,
        timestamp: Long,
    ) {
        val key = "$PREF_KEY_IMPRESSIONS_PREFIX$campaignId"
        // For example, stored "100,200" plus timestamp 300 is written back as "100,200,300".
        val updated = readImpressions(key).toMutableList().apply { add(timestamp) }
        writeImpressions(key, updated)
    }

    /**
     * Missing or blank values give an empty list, and entries that don't parse as Long are
     * dropped, so "5,x,7" yields [5, 7].
     */
    private fun readImpressions(key: String): List<Long> =
        ctPreference
            .readString(key, "")
            .takeIf { !it.isNullOrBlank() }
            ?.split(",")
            ?.mapNotNull { it.toLongOrNull() } ?: emptyList()

    private fun writeImpressions(
        key: String,
        timestamps: List<Long>,
    ) {
        ctPreference.writeString(key, timestamps.joinToString(","))
    }

    companion object {
        private const val PREF_KEY_IMPRESSIONS_PREFIX = "__impressions_"
    }
}
