/*
 * Builds number, space, unit price text. No cost gives empty text, and no unit leaves a trailing
 * space.
 */
@file:JvmName("PointSystemDetailsKt")

package mm.cws.telenor.app.point_system.data.model

import unnamed.AndroidUtils

fun RewardsItem.getFormattedPriceText(): String = rewardPointCost?.let {
    AndroidUtils.formatNumber(it.toDouble())+" "+(rewardPointCostUnit ?: "")
}?: run { "" }
