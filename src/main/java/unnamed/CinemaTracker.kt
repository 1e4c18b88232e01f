package unnamed

/**
 * Analytics of the cinema (Ya Tha) feature.
 */
object CinemaTracker {
    fun trackCinemaOpened() {
        FacebookFirebaseTracker.logEvent("YaTha_Open")
    }
}
