package unnamed

import com.google.gson.Gson

/** [value] as JSON text. */
fun toJson(value: Any?): String = Gson().toJson(value)
