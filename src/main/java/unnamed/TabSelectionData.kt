/*
 * Pairs the selected primary rewards tab with an optional sub-tab and resolves which list to show.
 */
package unnamed

import mm.cws.telenor.app.point_system.data.model.AllRewardsPrimaryTabContentTypes
import mm.cws.telenor.app.point_system.data.model.AllRewardsSubtab

data class TabSelectionData(
    val selectedPrimary: AllRewardsPrimaryTabContentTypes,
    val selectedSecondary: AllRewardsSubtab? = if (selectedPrimary is AllRewardsPrimaryTabContentTypes.SubTabType) {
        selectedPrimary.defaultSubTab
    } else null
) {
    // A SubTabType with no selected sub-tab yields an empty list.
    fun resolveList() = when (selectedPrimary) {
        is AllRewardsPrimaryTabContentTypes.NoSubTabType -> selectedPrimary.list
        is AllRewardsPrimaryTabContentTypes.SubTabType -> selectedSecondary?.list ?: emptyList()
    }
}
