/*
 * Detaches the back callback from its dispatcher when the DisposableEffect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class BackHandlerDisposable(private val callback: BackHandlerCallback): DisposableEffectResult {

    override fun dispose() {
      callback.remove()
    }
}
