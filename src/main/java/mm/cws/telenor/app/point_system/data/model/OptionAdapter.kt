package mm.cws.telenor.app.point_system.data.model

import com.google.gson.Gson

import java.lang.reflect.Type

import unnamed.JsonContext
import unnamed.JsonElementReader
import unnamed.ObjectDeserializer

class OptionAdapter :
    ObjectDeserializer<CouponOptions> {
    override fun deserialize(
        reader: JsonElementReader?,
        type: Type?,
        context: JsonContext?
    ): CouponOptions? {
        // A null reader or any non-object JSON value yields null rather than a CouponOptions.
        return if (reader != null && reader.isJsonObject()) Gson().h<CouponOptions>(
            reader,
            CouponOptions::class.java
        ) else null
    }
}
