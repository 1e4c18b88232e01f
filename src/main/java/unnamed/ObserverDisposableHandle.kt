/*
 * Effect result that, when disposed, detaches the stored observer from the stored owner's
 * lifecycle, undoing the earlier registration.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposableHandle(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: LifecycleEventObserver
) : DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
