package mm.cws.telenor.app.mvp.model.fanus

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.LevelDataParser
import unnamed.toJson2

object PreCouponBalanceAdapter : TypeAdapter<PreCouponBalance>() {
    override fun write(writer: JsonWriter?, preCouponBalance: PreCouponBalance?) {
        writer?.value(preCouponBalance?.toJson2())
    }

    override fun read(reader: JsonReader?): PreCouponBalance? {
        val ld = LevelDataParser.parse(reader)
        return if (ld.isNull) null
        else when {
            // A string value is handed to Gson and decoded as a whole PreCouponBalance.
            ld.isString -> Gson().fromJson(ld.toString(), PreCouponBalance::class.java)
            // a bare value is taken as the total coupon count
            ld.isNumber -> PreCouponBalance(ld.asInt)
            else -> {
                // Any other kind of value yields null instead of throwing.
                null
            }
        }
    }

}
