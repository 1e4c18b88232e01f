/*
 * Parceler that lets a nullable Gson JsonElement travel through a Parcel as a single string. write
 * stores a null element as a null string, and create returns null for it, so null round-trips. A
 * non-null value is parsed back into a JsonElement tree by a fresh Gson instance.
 */
package mm.cws.telenor.app.data.model

import android.os.Parcel
import com.google.gson.Gson
import kotlinx.parcelize.Parceler
import com.google.gson.JsonElement
import unnamed.toJson2

object JsonElementParceler : Parceler<JsonElement?> {

    override fun create(parcel: Parcel): JsonElement? {
        val json = parcel.readString()
        return if (json != null) {
            val gson =
                Gson()
            gson.fromJson<JsonElement>(
                json,
                JsonElement::class.java
            )
        } else null
    }

    /**
     * The string written here must be JSON that Gson can parse in create, since create reads it
     * back as one JsonElement.
     */
    override fun JsonElement?.write(parcel: Parcel, flags: Int) {
        val jsonStr: String?
        if (this != null) {
            jsonStr = toJson2()
        } else {
            jsonStr = null
        }
        parcel.writeString(jsonStr)
    }
}
