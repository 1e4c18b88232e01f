/*
 * Installs a BackHandlerCallback for the calling composition and feeds it a suspending onBack
 * lambda. The callback, its job slot and its coroutine scope are remembered once. Later onBack
 * values therefore reach the callback only through rememberUpdatedState, and enabled changes only
 * through the LaunchedEffect. Registration is tied to the lifecycle owner and dispatcher, and
 * BackHandlerDisposable undoes it.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Composable
fun BackHandler(enabled: Boolean = true, onBack: suspend CoroutineScope.() -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val composeScope = rememberCoroutineScope()
    val jobRef = remember { Ref.ObjectRef<BackEventJob?>() }
    // This is remembered without keys, so enabled here is only the initial value; the
    // LaunchedEffect below applies later changes.
    val callback = remember { BackHandlerCallback(enabled, jobRef, composeScope, currentOnBack) }

    // Keep the callback's enabled state in sync and finish a pending job once disabled.
    LaunchedEffect(enabled) {
        callback.isEnabled = enabled
        if (!enabled) {
            // Any job left from a started gesture is executed rather than lost, then cleared so
            // that the next press builds a fresh one.
            jobRef.element?.execute()
            jobRef.element = null
        }
    }

    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    val dispatcher = dispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner, dispatcher) {
        // The callback is bound to this lifecycle owner; when the owner or dispatcher changes, the
        // old registration is disposed before this runs again.
        dispatcher.addCallback(lifecycleOwner, callback)
        BackHandlerDisposable(callback)
    }
}

/**
 * The lambda is read when a job is created, so each job uses the latest onBack rather than the one
 * present at construction.
 */
internal fun getOnBack(currentOnBack: State<suspend CoroutineScope.() -> Unit>): suspend CoroutineScope.() -> Unit = currentOnBack.value
