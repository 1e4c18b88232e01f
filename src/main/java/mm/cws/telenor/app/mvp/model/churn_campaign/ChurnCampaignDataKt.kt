/*
 * Maps a possibly null SpecialAppChurnInfo to ChurnCampaignData, returning null for a null
 * receiver and null image links when its image is null.
 */
@file:JvmName("ChurnCampaignDataKt")

package mm.cws.telenor.app.mvp.model.churn_campaign

import mm.cws.telenor.app.mvp.model.dashboard.SpecialAppChurnInfo

fun SpecialAppChurnInfo?.toChurnCampaign(): ChurnCampaignData? {
    return this?.run {
        ChurnCampaignData(
            adImageLink2x = image?.image2x,
            packId = offerId,
            type = type,
            adImageLink3x = image?.image3x
        )
    }
}
