/*
 * Pairs one sub-tab's API metadata with its reward items.
 */
package mm.cws.telenor.app.point_system.data.model

data class AllRewardsSubtab(
    val apiTabData: ApiTabData,
    val list: List<RewardsItem>
)
