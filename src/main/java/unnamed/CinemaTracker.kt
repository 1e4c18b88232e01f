package unnamed

/**
 * Analytics of the cinema (Ya Tha) feature.
 */
object CinemaTracker {
    fun trackCinemaOpened() {
        AnalyticsTracker2.logEvent("YaTha_Open")
    }
}
