/*
 * Nests tab data recursively: each secondary tab is another ParsedTabbedData with optional
 * rewards.
 */
package mm.cws.telenor.app.point_system.data.model

data class ParsedTabbedData(
    val primaryTab: MutableList<ApiTabData>,
    val secondaryTab: MutableList<ParsedTabbedData>?,
    val list: MutableList<RewardsItem>? = null
)
