/*
 * Supplies a sub tab's image URL as a function object by passing its apiTabData.image through
 * getImageUrl on each call.
 */
package unnamed

import mm.cws.telenor.app.composeCommon.getImageUrl
import mm.cws.telenor.app.point_system.data.model.AllRewardsSubtab

internal class SubTabImageUrlProvider(
    private val subTab: AllRewardsSubtab,
) : () -> String {
    override fun invoke(): String {
        return getImageUrl(subTab.apiTabData.image)
    }
}
