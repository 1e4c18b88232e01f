package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A helper that lives as long as a screen: attached to the screen's lifecycle, it hears the
 * screen's lifecycle events (onDestroy in particular) until that lifecycle ends.
 */
interface LifecycleAttachable : DefaultLifecycleObserver {
    fun attach(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun attach(lifecycleOwner: LifecycleOwner, v: Any? = null) {
        attach(lifecycleOwner.lifecycle)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
