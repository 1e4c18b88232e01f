/*
 * Sorts a Map's day, internet, SMS and voice lists by numeric value, returning a copy with the
 * service list unchanged.
 */
@file:JvmName("MapKt")

package mm.cws.telenor.app.mvp.model.flexiplan

import java.util.ArrayList
import java.util.Locale

fun Map.sortedByIntValue(sortType: String?): Map {
    return this.copy(
        day = this.day?.sortedByIntValue(sortType),
        internet = this.internet?.sortedByIntValue(sortType),
        sms = this.sms?.sortedByIntValue(sortType),
        voice = this.voice?.sortedByIntValue(sortType)
    )
}

/**
 * The sortType check ignores case: "asc" or "desc" builds a new list, so asc gives 9,10,100 where
 * string order gives 10,100,9. Any other or null sortType returns this same list.
 */
private fun ArrayList<String>.sortedByIntValue(sortType: String?): ArrayList<String> {
    return when(sortType?.lowercase(Locale.ROOT)) {
        "asc" -> ArrayList(this.sortedWith { o1, o2 ->
            compareValues(o1.toInt(), o2.toInt())
        })
        "desc" -> ArrayList(this.sortedWith { o1, o2 ->
            compareValues(o2.toInt(), o1.toInt())
        })
        else -> this
    }
}
