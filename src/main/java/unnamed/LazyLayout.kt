/*
 * Hosts lazily composed items in a SubcomposeLayout whose measure pass runs the caller's content
 * lambda in a LazyLayoutScope bound to a shared item content cache. The cache, backed by a
 * saveable state holder, is created once and reads the latest provider factory through updated
 * state. The subcompose state is also created once and filters through that cache. When prefetch
 * state is given, a value built from the cache, the layout state and an executor is attached to it
 * for the effect's lifetime.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
fun LazyLayout(
    itemProviderFactory: () -> LazyItemProvider,
    modifier: Modifier = Modifier,
    prefetchState: LazyLayoutPrefetchState? = null,
    content: LazyLayoutScope.(Constraints) -> MeasureResult
) {
    // Lets the cached item content always read the latest item provider lambda.
    val latestContent = rememberUpdatedState(itemProviderFactory)

    SaveableStateHolderProvider { saveableStateHolder ->
        val itemContentCache = remember {
            // The unkeyed remember keeps a single cache, and the lambda reads latestContent on
            // each call, so a new factory takes effect without rebuilding the cache.
            LazyItemContentCache(saveableStateHolder) { latestContent.value() }
        }

        val subcomposeLayoutState = remember {
            SubcomposeLayoutState(LimitedRepeatFilter(itemContentCache))
        }

        if (prefetchState != null) {
            val executor = prefetchState.d() ?: rememberCurrentThreadPrefetchExecutor()

            DisposableEffect(prefetchState, itemContentCache, subcomposeLayoutState, executor) {
                prefetchState.f(
                    androidx.compose.foundation.lazy.layout.i(
                        itemContentCache,
                        subcomposeLayoutState,
                        executor
                    )
                )
                // Clears the attached value when the effect's keys change or the layout leaves
                // composition.
                onDispose {
                    prefetchState.f(null)
                }
            }
        }

        val layoutModifier = androidx.compose.foundation.lazy.layout.e.b(modifier, prefetchState)

        val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
            itemContentCache,
            content
        ) {
            { constraints ->
                val scope = LazyLayoutScope(itemContentCache, this)
                scope.content(constraints)
            }
        }

        SubcomposeLayout(
            state = subcomposeLayoutState,
            modifier = layoutModifier,
            measurePolicy = measurePolicy,
        )
    }
}
