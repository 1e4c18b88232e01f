package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Utility to provide interprocess and intraprocess synchronization. The [lock] method must be
 * called once before any synchronized work is done, and the [unlock] method must be called once
 * after all work is done.
 */
class LockFile(name: String, baseDir: File?, private val lockFileEnabled: Boolean) {
    private val lockFile = baseDir?.let { File(it, "$name.lck") }
    /**
     * Instances with the same name share one in-process lock.
     */
    private val threadLock = lockFor(name)
    private var fileChannel: FileChannel? = null

    /** Acquires the lock. Set `useFile` to false to only acquire the in-process lock. */
    fun lock(useFile: Boolean = lockFileEnabled) {
        // The in-process lock is taken before the file lock, so threads of this process queue here
        // rather than on the file.
        threadLock.lock()
        if (useFile) {
            try {
                // With no baseDir, the thrown IOException is caught below. The caller then holds
                // only the in-process lock.
                lockFile?.apply {
                    parentFile?.mkdirs()

                    val channel = FileOutputStream(this).channel
                    try {
                        channel.lock()
                    } catch (e: IOException) {
                        channel.close()
                        throw e
                    }
                    fileChannel = channel

                } ?: throw IOException("No lock directory was provided.")
            } catch (e: IOException) {
                // Fallback if no base directory was supplied or that base directory does not exist.
                fileChannel = null
            }
        }
    }

    /** Unlock the lock table */
    fun unlock() {
        try {
            // Closing the channel releases the file lock. This must happen before the in-process
            // lock is freed.
            fileChannel?.close()
        } catch (e: IOException) {
            // Do nothing
        }
        threadLock.unlock()
    }

    companion object {
        private val locks = HashMap<String, Lock>()

        private fun lockFor(name: String): Lock = synchronized(locks) {
            // The map is a plain HashMap, so access is serialized. Entries are never removed.
            locks.getOrPut(name) { ReentrantLock() }
        }
    }
}
