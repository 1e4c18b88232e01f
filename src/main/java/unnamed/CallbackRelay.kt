package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/**
 * Sends a [NoOpHolder] through the [dispatcher] while active, and a [ValueDeregister]
 * for it when it becomes inactive or the dispatcher is replaced.
 */
internal class CallbackRelay(private var dispatcher: Dispatcher?) : Modifier.Node() {

    // The holder that is currently registered with the dispatcher, if any.
    private var holder: NoOpHolder? = null

    private var suspended = false

    /**
     * Sends a [ValueDeregister] for the current holder, if there is one, and forgets the holder.
     */
    private fun clearHolder() {
        val localDispatcher = dispatcher
        val localHolder = holder

        if (localDispatcher != null && localHolder != null) {
            localDispatcher.dispatch(ValueDeregister(localHolder))
        }

        holder = null
    }

    /**
     * Sends [message] to [dispatcher].
     *
     * While attached, the message is sent from the node's coroutine scope; if the scope's job
     * completes before that happens, the message is sent directly instead.
     */
    private fun dispatchMessage(
        dispatcher: Dispatcher,
        message: Message2
    ) {
        if (isAttached) {
            @Suppress("RemoveRedundantQualifierName")
            val handler = coroutineScope.coroutineContext[Callback2]
            // If the scope's job completes before the launched send runs, this handler sends the
            // message directly so it is not lost.
            val invokeOnCompletion =
                handler?.invokeOnCompletion { dispatcher.dispatch(message) }
            coroutineScope.launch {
                dispatcher.dispatchSuspend(message)
                // Once the suspending send finishes, the handler is removed so the message is not
                // sent a second time.
                invokeOnCompletion?.dispose()
            }
        } else {
            dispatcher.dispatch(message)
        }
    }

    /**
     * Deregisters the current holder and, when [active], registers a new one.
     */
    fun setHolderActive(
        active: Boolean
    ) {
        // With no dispatcher nothing is sent and the current holder is left unchanged.
        val localDispatcher = dispatcher ?: return

        when {
            active -> {
                // The old holder is deregistered before a new one is registered, so at most one is
                // registered at a time.
                holder?.let { dispatchMessage(localDispatcher, ValueDeregister(it)) }
                holder = null
                val registerHolder = NoOpHolder()
                dispatchMessage(localDispatcher, registerHolder)
                holder = registerHolder
            }
            else -> {
                holder?.let { dispatchMessage(localDispatcher, ValueDeregister(it)) }
                holder = null
            }
        }
    }

    fun setDispatcher(newDispatcher: Dispatcher?) {
        if (dispatcher != newDispatcher) {
            // This must run before the field is replaced, because clearHolder sends the deregister
            // through the old dispatcher.
            clearHolder()
            dispatcher = newDispatcher
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = suspended
}
