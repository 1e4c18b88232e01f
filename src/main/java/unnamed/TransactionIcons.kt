/*
 * Maps transaction icon type strings to drawable resources in two styles. getIconResource gives
 * general icons for summary items, while getPackIconResource gives pack-style icons for detail
 * items. Both return a default drawable for null or unknown types, so any input yields a resource.
 */
package unnamed

import mm.cws.telenor.app.transaction_history.data.model.DetailsItem
import mm.cws.telenor.app.transaction_history.data.model.SummaryItem

/**
 * Several types share one icon: autorenew, entertainment and data all give icon_buy_data, and
 * voice, international and superhtaw all give icon_voice.
 */
fun getIconResource(iconType: String?): Int {
    return when (iconType) {
        "dollar" -> R.drawable.icon_dollar
        "sms" -> R.drawable.icon_sms
        "voice" -> R.drawable.icon_voice
        "autorenew", "entertainment","data" -> R.drawable.icon_buy_data
        "currency" -> R.drawable.icon_currency

        "roaming" -> R.drawable.ic_icon_roaming
        "international" -> R.drawable.icon_voice

        "superhtaw" -> R.drawable.icon_voice

        "flexiplan" -> R.drawable.img_flexiplan
        // Default fallback
        else -> R.drawable.icon_shop_black
    }
}

/**
 * Uses iconType when set, else type; if both are null the pack default ic_purchased_pack is
 * returned.
 */
fun DetailsItem.getDetailsIconResource(): Int {
    return getPackIconResource(iconType?: type)
}

fun SummaryItem.getSummaryIconResource(): Int {
    return getIconResource(iconType )
}

fun getPackIconResource(iconType: String?): Int {
    return when (iconType) {
        // Pack icons
        "data" -> R.drawable.ic_pack_data
        "voice" -> R.drawable.ic_pack_voice
        "sms" -> R.drawable.ic_pack_sms
        "vas" -> R.drawable.ic_pack_vas
        "recharge", "eload" -> R.drawable.ic_pack_price
        "sms_v2" -> R.drawable.ic_pack_sms

        "autorenew" -> R.drawable.ic_pack_data
        "dollar" -> R.drawable.icon_dollar
        "currency" -> R.drawable.icon_currency


        "roaming" -> R.drawable.ic_pack_data
        "international" -> R.drawable.ic_pack_voice

        "flexiplan" -> R.drawable.img_flexiplan
        "entertainment" -> R.drawable.ic_pack_data
        "superhtaw" -> R.drawable.ic_pack_voice
        "other" -> R.drawable.ic_pack_vas

        // Default fallback
        else -> R.drawable.ic_purchased_pack
    }
}
