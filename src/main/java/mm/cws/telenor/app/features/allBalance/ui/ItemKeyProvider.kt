/*
 * Maps a lazy-list index to a key by applying keySelector to the group at that index in list.
 */
package mm.cws.telenor.app.features.allBalance.ui


import unnamed.BalanceGroupUiState

final class ItemKeyProvider(private final val keySelector: Function1<BalanceGroupUiState, Any>, 
		private final val list: List<BalanceGroupUiState>) : Function1<Int, Any> {
    final override fun invoke(index: Int): Any {
        return this.keySelector.invoke(this.list.get(index))
    }
}
