/*
 * Groups app events into one SessionEventsState per AccessTokenAppIdPair, kept in a map and
 * created lazily the first time a key receives events. Every public member is synchronized on the
 * queue instance, so adds, counts and key or state lookups do not interleave with each other.
 */
package unnamed

import com.facebook.FacebookSdk

class AppEventQueue() {
  private val stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState> =
    HashMap<AccessTokenAppIdPair, SessionEventsState>()

  @Synchronized
  private fun getOrCreateState(key: AccessTokenAppIdPair): SessionEventsState? {
      var state = stateMap[key]
      if (state == null) {
        val context = FacebookSdk.getApplicationContext()
        val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
        // A state is created only when attribution identifiers are available; otherwise null is
        // returned and callers drop the event.
        if (attributionIdentifiers != null) {
          val anonymousAppDeviceGUID = AppEventsLogger.getAnonymousAppDeviceGUID(context)
          state = SessionEventsState(attributionIdentifiers, anonymousAppDeviceGUID)
        }
      }
      if (state == null) {
        return null
      }
      // An existing state is put back under the same key, which leaves the map unchanged.
      stateMap.put(key, state)
      return state
    }

  @Synchronized
  fun addEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvent: AppEvent) {
    val state = getOrCreateState(accessTokenAppIdPair)
    state?.addEvent(appEvent)
  }

  @Synchronized
  fun addEvents(map: AppEventsMap?) {
    // requireNotNull's message lambda is inlined, so this return exits addEvents and a null map
    // adds nothing.
    requireNotNull(map) { return }

    for ((key, events) in map.entrySet()) {
      val state = getOrCreateState(key)
      if (state != null) {
        for (event in events) {
          state.addEvent(event)
        }
      }
    }
  }

  @get:Synchronized
  val eventCount: Int
    get() {
      var count = 0
      for (state in stateMap.values) {
        count += state.getEventCount()
      }
      return count
    }

  @get:Synchronized
  val stateKeys: Set<Any>
    get() = stateMap.keys

  @Synchronized
  fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
    return stateMap[accessTokenAppIdPair]
  }
}
