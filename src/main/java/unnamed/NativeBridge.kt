package unnamed

import android.graphics.Bitmap
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import mm.cws.telenor.app.data.model.TmContact

/**
 * The contact picker's interface (ContactPicker), as the Kotlin interface it was compiled from:
 * its suspend members took the continuation as the last argument, and it is its own property
 * delegate (DataStoreDelegate stood for kotlin's ReadOnlyProperty).
 */
interface NativeBridge : ReadOnlyProperty<Any, NativeBridge> {
    fun setRenderer(block: suspend CoroutineScope.() -> Unit)

    fun addStateListener(failedListener: StateListener)

    suspend fun sendBatch(messages: List<String>): List<TmContact?>

    suspend fun sendMessage(message: String?): Bitmap?

    fun addEventListener(who: EventListener)

    fun interface StateListener {
        fun onStateChanged(type: ContactErrorType)
    }

    fun interface EventListener {
        /**
         * Receives the action, object id and event name of a fired event.
         */
        fun onEventFired(action: String, objectId: String, event: String)
    }
}
