/*
 * Returns a remembered lambda that yields a lazy-list item provider. The derived states inside it
 * rebuild the interval content whenever the content lambda changes. They rebuild the provider
 * whenever that content or the state's nearest range changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
internal fun rememberLazyListItemProviderLambda(
    state: LazyListState,
    content: LazyListScope.() -> Unit
): () -> LazyListItemProviderImpl {
    val latestContent = rememberUpdatedState(content)
    // Rebuilt only when the state changes; the latest content is read through the updated state.
    return remember(state) {
        val LazyListItemsSnapshotImpl = LazyItemScopeImpl()
        // Under referential equality, every rebuilt content object counts as a change, so no
        // equals comparison runs.
        val value = derivedStateOf(referentialEqualityPolicy()) {
            LazyListIntervalContent(latestContent.value)
        }
        val value2 = derivedStateOf(referentialEqualityPolicy()) {
            val LazyListScopeImpl2 = value.value
            val value3 = NearestRangeKeyIndexMap(state.nearestRange, LazyListScopeImpl2)
            LazyListItemProviderImpl(state, LazyListScopeImpl2, LazyListItemsSnapshotImpl, value3)
        }
        // The property reference defers the read, so each call returns the current provider and is
        // tracked by the caller's snapshot.
        value2::value
    }
}
