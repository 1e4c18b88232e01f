/*
 * Pairs search display settings with searchable entries; either may be null.
 */
package mm.cws.telenor.app.api.model.responsemodel.search

data class SearchData(
    val searchSettings: SearchSettings?,
    val searchable: List<Searchable>?,
)
