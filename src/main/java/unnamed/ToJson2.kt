package unnamed

import com.google.gson.Gson

/**
 * This value as JSON text, written by a default Gson.
 */
fun Any.toJson2(): String = Gson().toJson(this)
