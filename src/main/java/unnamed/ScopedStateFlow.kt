package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** A read-only view of this state, shared in scope for as long as the scope lives. */
fun <T> MutableStateFlow<T>.asScopedStateFlow(scope: CoroutineScope): StateFlow<T> =
    stateIn(scope, SharingStarted.Eagerly, value)
