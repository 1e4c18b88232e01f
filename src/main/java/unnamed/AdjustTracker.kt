package unnamed

import android.os.Bundle

/**
 * Attribution events. The attribution SDK is not among the app's libraries, so an event goes to the
 * app's event loggers (FacebookFirebaseTracker) with its callback parameters as the bundle.
 */
object AdjustTracker {
    class Event(val name: String) {
        val callbackParameters = Bundle()

        fun addCallbackParameter(key: String, value: String?) {
            callbackParameters.putString(key, value)
        }
    }

    fun trackCardEvent(build: Event.() -> Unit) = track(Event("Card_Click").apply(build))

    private fun track(event: Event) = FacebookFirebaseTracker.logEvent(event.name, event.callbackParameters)
}
