/*
 * Builds an rh0 from parent.d() and the given scope, and wraps its flow in a new bd6 that keeps
 * the parent's other values. refresh suspends on the same holder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private class ScopedStateFlowHolder(
    private val scope: CoroutineScope,
    private val parent: bd6,
    lifecycleOwner: v4?,
) {

    private val stateHolder = rh0(parent.d(), scope)

    fun createUiState(): bd6 = bd6(
        stateHolder.g()
            .onStart { getLifecycleOwner() }
            .onCompletion { getLifecycleOwner() },
        parent.f(),
        parent.e(),
    ) { stateHolder.f() }

    suspend fun refresh() {
        stateHolder.e()
    }

    fun getLifecycleOwner(): v4? = null
}
