/*
 * Models a primary rewards tab's content either as sub-tabs with an optional default sub-tab or as
 * one flat reward list, with the tab metadata on both.
 */
package mm.cws.telenor.app.point_system.data.model

sealed class AllRewardsPrimaryTabContentTypes(val mainTabData: ApiTabData) {

    data class SubTabType(
        private val _mainTabData: ApiTabData,
        val subTabs: List<AllRewardsSubtab>?,
        val defaultSubTab: AllRewardsSubtab?
    ) : AllRewardsPrimaryTabContentTypes(_mainTabData)

    /**
     * Unlike the other variant's fields, list is a var and can be swapped after construction.
     */
    data class NoSubTabType(
        private val _mainTabData: ApiTabData,
        var list: List<RewardsItem>
    ) : AllRewardsPrimaryTabContentTypes(_mainTabData)


}
