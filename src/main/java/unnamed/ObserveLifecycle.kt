/*
 * Forwards each lifecycle event of the current lifecycle owner to a callback while this composable
 * stays in the composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun ObserveLifecycle(onEvent: (Lifecycle.Event) -> Unit) {
  val lifecycleOwner = LocalLifecycleOwner.current

  // Keyed on the owner, so a changed owner disposes the old observer and registers a new one.
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleEventObserver { _, event ->
      onEvent(event)
    }

    lifecycleOwner.lifecycle.addObserver(observer)

    ObserverDisposableHandle(lifecycleOwner, observer)
  }
}
