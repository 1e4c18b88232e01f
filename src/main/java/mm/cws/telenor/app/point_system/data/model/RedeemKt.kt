/*
 * Converts a rewards item into the request body for redeeming it.
 */
@file:JvmName("RedeemKt")

package mm.cws.telenor.app.point_system.data.model

fun RewardsItem.getAsReqBody() = RedeemReqBody(
  type, keyword, partner, title, category, rewardPointCost
)
