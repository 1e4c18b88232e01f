/*
 * Routes the back-gesture callbacks of an OnBackPressedCallback into one shared BackEventJob held
 * in jobRef, built from whatever onBack lambda onBackState holds at that moment. A gesture start
 * replaces any existing job, progress events are passed to it, and a cancel stops it and marks it
 * not running. A completed press reuses a job still running from the gesture, or else builds a
 * fresh one, then executes it.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BackHandlerCallback(enabled: Boolean, private val jobRef: Ref.ObjectRef<BackEventJob?>, private val scope: CoroutineScope, private val onBackState: State<suspend CoroutineScope.() -> Unit>): OnBackPressedCallback(enabled) {
  override fun handleOnBackProgressed(backEvent: BackEventCompat) {
    super.handleOnBackProgressed(backEvent)
    jobRef.element?.consume(backEvent)
  }

  override fun handleOnBackStarted(backEvent: BackEventCompat) {
    super.handleOnBackStarted(backEvent)
    jobRef.element?.cancel()
    jobRef.element = BackEventJob(scope, true, getOnBack(onBackState))
  }

  override fun handleOnBackCancelled() {
    super.handleOnBackCancelled()
    jobRef.element?.cancel()
    jobRef.element?.isRunning = false
  }

  override fun handleOnBackPressed() {
    val job = jobRef.element
    // A job left not running, as after handleOnBackCancelled, is dropped here, so only a job from
    // a live gesture is reused.
    if (job != null && !job.isRunning) {
      job.cancel()
      jobRef.element = null
    }
    if (jobRef.element == null) {
      jobRef.element = BackEventJob(scope, false, getOnBack(onBackState))
    }
    jobRef.element?.execute()
    jobRef.element?.isRunning = false
  }
}
