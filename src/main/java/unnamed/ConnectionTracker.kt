/*
 * Hands out input connections made by a connection source, each wrapped so that closing it also
 * drops it from a list of weak references. When that list becomes empty, onAllClosed runs.
 * Creation and close() both hold one lock, and close() sets a flag so later createInputConnection
 * calls return null. close() closes every connection that is still reachable and clears the list.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.lang.ref.WeakReference

internal class ConnectionTracker(
    private val connectionFactory: ConnectionSource,
    private val onAllClosed: () -> Unit
) {

    private val lock = Any()
    /**
     * Held weakly so that being tracked does not keep a connection alive.
     */
    private var connections = ActionList<WeakReference<ComposeInputConnection>>(arrayOfNulls(16), 0)

    private var closed = false

    fun createInputConnection(info: EditorInfo): InputConnection? = synchronized(lock) {
        if (!closed) {
            connectionFactory.createConnection(info)
                .let {
                    InputConnectionFactory.create(it) { connection ->
                        connection.close()
                        // A reference whose connection was collected yields null and never
                        // matches, so only the closing connection's own entry is removed.
                        val index = connections.indexOfFirst {
                            it.get() == connection
                        }
                        if (index >= 0) {
                            connections.removeAt(index)
                        }
                        // Runs only when a connection closes itself and empties the list; close()
                        // clears the list without calling it.
                        if (connections.isEmpty()) {
                            onAllClosed()
                        }
                    }.also { connection ->
                        connections.add(WeakReference(connection))
                    }
                }
        } else {
            null
        }
    }

    fun close() {
        synchronized(lock) {
            closed = true
            connections.forEach { it.get()?.close() }
            connections.clear()
        }
    }

    val isActive: Boolean
        get() = !closed
}
