/*
 * Maps a lazy-list index to a content type by applying contentType to the group at that index; an
 * index outside list throws.
 */
package mm.cws.telenor.app.features.allBalance.ui


import unnamed.BalanceGroupUiState

final class ItemContentTypeProvider(private final val contentType: Function1<BalanceGroupUiState, Any?>, 
		private final val list: List<BalanceGroupUiState>) : Function1<Int, Any?> {
    final override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.list.get(index))
    }
}
