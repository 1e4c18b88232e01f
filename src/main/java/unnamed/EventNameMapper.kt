/*
 * Maps raw event names onto mapping keys, using a key-to-name-set table built from cached
 * settings. loadMappings fills eventSets through fetchMappings and raises hasMappings only when at
 * least one entry was read. mapEventName then returns the key whose set holds the name, or the
 * name unchanged when no table is loaded or nothing matches. Each entry point first consults
 * CrashShield and hands any throwable to it, so mapEventName yields null only on those paths. Both
 * fields are shared, unsynchronized state, so mapping has no effect until loadMappings has run.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

object EventNameMapper {

    private var hasMappings = false
    private var eventSets: MutableMap<String, HashSet<String>> = HashMap()

    @JvmStatic
    fun loadMappings() {
        if (CrashShield.isObjectCrashing(EventNameMapper::class.java)) return
        try {
            fetchMappings()
            // The flag is never reset here, so a later load that ends with an empty map leaves it
            // true and lookups simply fall through to the unchanged name.
            if (eventSets.isNotEmpty()) {
                hasMappings = true
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, EventNameMapper::class.java)
        }
    }

    // Returns the mapping key whose value set contains the given event name.
    private fun findKeyFor(eventName: String): String? {
        if (CrashShield.isObjectCrashing(this)) return null
        try {
            // Iteration follows HashMap order, so a name listed under two keys maps to whichever
            // key comes first, which is not defined.
            for (key in eventSets.keys) {
                val set = eventSets[key]
                if (set != null && set.contains(eventName)) {
                    return key
                }
            }
            return null
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
            return null
        }
    }

    // Rebuilds the key -> event names map from the cached settings' array of {"key", "value"} objects.
    private fun fetchMappings() {
        if (CrashShield.isObjectCrashing(this)) return
        try {
            val appId = com.facebook.e.m()
            // A cache miss returns before the map is replaced, so the previous mappings stay in
            // use.
            val settings = FetchUtils.queryCache(appId, false) ?: return

            try {
                // The map is cleared before the array checks, so a missing or empty array leaves
                // no mappings at all.
                eventSets = HashMap()
                val array = settings.jsonArray ?: return
                if (array.length() == 0) return

                for (i in 0 until array.length()) {
                    val jsonObject = array.getJSONObject(i)
                    val hasKey = jsonObject.has("key")
                    val hasValue = jsonObject.has("value")
                    if (!hasKey || !hasValue) continue

                    val key = jsonObject.getString("key")
                    val values = jsonObject.getJSONArray("value")
                    if (key == null) continue
                    val stringSet = JsonUtils.toStringSet(values) ?: continue
                    eventSets[key] = stringSet
                }
            } catch (_: Exception) {}
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun mapEventName(eventName: String): String? {
        if (CrashShield.isObjectCrashing(EventNameMapper::class.java)) return null
        return try {
            // For example, with {"key":"purchase","value":["buy","checkout"]} loaded, "buy" maps
            // to "purchase" and "view" comes back as "view".
            if (!hasMappings) return eventName
            val mappedName = findKeyFor(eventName)
            if (mappedName != null) mappedName else eventName
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, EventNameMapper::class.java)
            null
        }
    }
}
