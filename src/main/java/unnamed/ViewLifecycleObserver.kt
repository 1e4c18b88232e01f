package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A view that follows a lifecycle: [attach] adds it as an observer of [owner]'s lifecycle. */
interface ViewLifecycleObserver : DefaultLifecycleObserver {
    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }
}
