/*
 * Sends back presses to the installed BackCallback while it reports active, and otherwise runs a
 * fallback action after disabling itself. attachTo registers the handler with both the dispatcher
 * and the lifecycle, and it stays inert until then. Pausing disables the handler, and resuming
 * re-enables it from the callback's isActive. Destroy unregisters from the lifecycle and drops the
 * fallback action.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BackPressHandler : OnBackPressedCallback(true), LifecycleObserver {
    private var lifecycleOwner: Lifecycle? = null
    private var backCallback: BackCallback? = null
    private var onBackAction: (() -> Unit)? = null

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        lifecycleOwner?.removeObserver(this)
        lifecycleOwner = null
        onBackAction = null
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPaused() {
        isEnabled = false
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResumed() {
        // With no callback set, the handler stays disabled after resume.
        isEnabled = backCallback?.isActive() ?: false
    }

    fun attachTo(
        lifecycleOwner: Lifecycle?,
        backDispatcher: OnBackPressedDispatcher?,
        onBackAction: (() -> Unit)?
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.onBackAction = onBackAction
        lifecycleOwner?.addObserver(this)
        backDispatcher?.addCallback(this)
    }

    fun setBackCallback(callback: BackCallback) {
        backCallback = callback
    }

    override fun handleOnBackPressed() {
        if (backCallback?.isActive() == true) {
            backCallback?.handleBack()
        } else {
            // Because the handler is disabled before the action runs, any back press dispatched by
            // the action skips this handler.
            isEnabled = false
            onBackAction?.invoke()
        }
    }
}
