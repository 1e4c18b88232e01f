package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that runs the default handling of each lifecycle callback and then
 * forwards the callback to an optional [delegate].
 */
abstract class DelegatingLifecycleObserver(
    private val delegate: ExtendedLifecycleObserver? = null,
    params: ObserverParams? = null
) : ExtendedLifecycleObserver {

    /**
     * Each callback runs the default handling first, then the delegate. With no delegate, only the
     * default runs.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        delegate?.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        delegate?.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        delegate?.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        delegate?.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        delegate?.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        delegate?.onDestroy(owner)
    }
}
