/*
 * Forwards each JSONArray result, with its partial flag, to every added listener in the order they
 * were added.
 */
package unnamed

import org.json.JSONArray

class JsonArrayCallbackDispatcher : JsonArrayCallback {
    private val listeners = mutableListOf<JsonArrayCallback>()

    override fun onResult(batch: JSONArray, isPartial: Boolean) {
        listeners.forEach { it.onResult(batch, isPartial) }
    }

    fun addListener(listener: JsonArrayCallback) {
        listeners.add(listener)
    }
}
