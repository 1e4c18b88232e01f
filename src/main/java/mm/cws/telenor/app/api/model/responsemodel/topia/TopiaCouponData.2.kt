package mm.cws.telenor.app.api.model.responsemodel.topia

import unnamed.formatNumber

/**
 * infoText entries are joined with five spaces; a null object or null list yields an empty string.
 */
fun getMarqueText(data: TopiaCouponData?): String {
    data?.let {
        return it.infoText?.joinToString(separator = "     ")?: ""
    }?: run {
        return ""
    }
}

/**
 * Yields "..." whenever the object, purchaseLife, price or its formatted value is null.
 */
fun getLifePrice(data: TopiaCouponData?): String {
    data?.let {
        it.purchaseLife?.price?.let {
            return formatNumber(it)?.let { "$it Ks" }?: run{ "..." }
        }?: run {
            return "..."
        }
    }?: run {
        return "..."
    }
}

fun TopiaCouponData.getLuckyChance(): String? {
    return couponBalance?.toString()
}
