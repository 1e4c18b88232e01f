/*
 * Lets Gson accept a coupon balance either as a JSON-encoded string or as a bare number, and
 * writes it back through toJson2.
 */
package mm.cws.telenor.app.mvp.model.fanus

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.toJson2

object PreCouponBalanceAdapter : TypeAdapter<PreCouponBalance>() {
    override fun write(writer: JsonWriter?, preCouponBalance: PreCouponBalance?) {
        writer?.value(preCouponBalance?.toJson2())
    }

    override fun read(reader: JsonReader?): PreCouponBalance? {
        val ld = JsonParser.parseReader(reader)
        return if (ld.isJsonNull) null
        else when {
            // A string such as "{\"totalCoupon\":3}" is parsed a second time as a full
            // PreCouponBalance.
            ld.isJsonPrimitive && ld.asJsonPrimitive.isString -> Gson().fromJson(ld.asString, PreCouponBalance::class.java)
            // a bare value is taken as the total coupon count
            ld.isJsonPrimitive && ld.asJsonPrimitive.isNumber -> PreCouponBalance(ld.asInt)
            else -> {
                null
            }
        }
    }

}
