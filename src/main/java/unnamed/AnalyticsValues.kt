package unnamed

/** Values shared by the analytics events. */
object AnalyticsValues {
    /** The "Status" property of an event: whether the action it reports happened. */
    fun statusPair(status: Boolean): Pair<String, String> = "Status" to if (status) "Yes" else "No"
}
