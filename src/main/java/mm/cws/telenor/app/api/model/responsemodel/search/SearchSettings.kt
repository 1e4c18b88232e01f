/*
 * Nullable counts of recent and suggested searches to show.
 */
package mm.cws.telenor.app.api.model.responsemodel.search

data class SearchSettings(
    val showTotalRecentSearch: Int?,
    val showTotalSuggestedSearch: Int?,
)
