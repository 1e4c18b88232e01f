package unnamed

/** The request bodies' JSON object builder: Gson's JsonObject (addProperty, toString). */
typealias JsonBuilder = com.google.gson.JsonObject
