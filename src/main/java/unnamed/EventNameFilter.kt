/*
 * Keeps an allow-list of event names, fetched from the app settings for the SDK application id,
 * and answers membership checks against it. initialize must run first: until it loads a non-empty
 * set, every check returns false. Each entry point first asks CrashShield whether this object is
 * marked as crashing and returns early if so, and it hands any Throwable to
 * CrashShield.handleThrowable instead of throwing.
 */
package unnamed

import com.facebook.FacebookSdk

object EventNameFilter {
    private var loaded = false

    private var eventNames: Set<String> = HashSet<String>()

    @JvmStatic
    fun initialize() {
        if (CrashShield.isObjectCrashing(EventNameFilter::class.java)) {
            return
        }
        try {
            fetchEventNames()
            // If the fetched set is empty, loaded stays false, so the filter keeps rejecting every
            // name.
            if (eventNames.isNotEmpty()) {
                loaded = true
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, EventNameFilter::class.java)
        }
    }

    @JvmStatic
    fun isEventNameAllowed(eventName: String): Boolean {
        if (CrashShield.isObjectCrashing(EventNameFilter::class.java)) {
            return false
        }
        try {
            if (!loaded) {
                return false
            }
            return eventNames.contains(eventName)
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, EventNameFilter::class.java)
            return false
        }
    }

    private fun fetchEventNames() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val settings = FetchUtils.getAppSettings(FacebookSdk.getApplicationId(), false)
            if (settings == null) {
                return
            }
            val eventNames = JsonUtils.parseEventNames(settings.body)
            if (eventNames != null) {
                this@EventNameFilter.eventNames = eventNames
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }
}
