package unnamed

import mm.cws.telenor.app.R

/** The icon of an associate history item's type: a pack sale the pack icon, others none. */
fun String?.iconId(): Int? = when (this) {
    "sell_pack", "pack" -> R.drawable.ic_pack_data
    else -> null
}
