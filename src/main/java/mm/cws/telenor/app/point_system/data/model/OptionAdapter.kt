/*
 * Lets Gson turn a JSON object into CouponOptions, and turns any other element, such as an array,
 * a string or JSON null, into null.
 */
package mm.cws.telenor.app.point_system.data.model

import com.google.gson.Gson

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializer

class OptionAdapter :
    JsonDeserializer<CouponOptions> {
    override fun deserialize(
        reader: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): CouponOptions? {
        // A new Gson instance maps fields by their SerializedName keys alone.
        return if (reader != null && reader.isJsonObject()) Gson().fromJson<CouponOptions>(
            reader,
            CouponOptions::class.java
        ) else null
    }
}
