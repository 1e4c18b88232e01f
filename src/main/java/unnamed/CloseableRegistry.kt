/*
 * Keeps AutoCloseable objects, some under string keys, and closes them all on close(); after that,
 * each closeable passed to add or replace is closed at once instead of stored. One lock object
 * guards both collections, and the volatile flag is read outside it.
 */
package unnamed

class CloseableRegistry {
    private val lock = ScopeLock()

    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()

    private val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    private var closed = false

    /**
     * Any exception from close is rethrown wrapped in a RuntimeException, so it reaches the
     * caller; a null argument does nothing.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) { this.closeables.add(closeable) }
    }

    fun replaceCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // put returns the closeable that was stored under the key before, which is then closed
        // outside the lock; for a new key it returns null, which closeQuietly skips.
        val toBeClosed =
            synchronized(lock) {
                this.keyedCloseables.put(key, closeable)
            }

        closeQuietly(toBeClosed)
    }

    fun close() {
        if (closed) return

        // The flag is set before the lock is taken, so a later add or replace closes its argument
        // instead of storing it.
        closed = true
        synchronized(lock) {
            for (closeable in this.keyedCloseables.values)
                closeQuietly(closeable)

            for (closeable in this.closeables)
                closeQuietly(closeable)

            this.closeables.clear()
        }
    }

    fun getCloseable(key: String): AutoCloseable? = synchronized(lock) { this.keyedCloseables[key] }
}
