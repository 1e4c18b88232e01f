/*
 * Maps star status codes to star drawables and defines the string keys for star point actions and
 * tabs.
 */
@file:JvmName("StarStatusDetailsKt")

package mm.cws.telenor.app.star.data.model

import mm.cws.telenor.app.R

/**
 * Codes 1 to 5 each pick a tier drawable; for example, 4 gives platinum. Null, 0 or any other
 * value falls to the non-active star.
 */
fun Int?.getStarIcon(): Int {
    return when (this) {
        1 -> R.drawable.telenor_star_gray
        2 -> R.drawable.telenor_star_silver
        3 -> R.drawable.telenor_star_gold
        4 -> R.drawable.telenor_star_platinum
        5 -> R.drawable.telenor_star_bronze
        else -> R.drawable.star_non_active
    }
}

const val STAR_POINT_ACTION_PLUS = "reward"
const val STAR_POINT_ACTION_MINUS = "redeem"
/**
 * This holds the same string as STAR_POINT_TAB_DETAILS, so the two constants compare equal.
 */
const val STAR_POINT_ACTION_DETAILS = "details"
const val STAR_POINT_TAB_HISTORY = "history"
const val STAR_POINT_TAB_DETAILS = "details"
