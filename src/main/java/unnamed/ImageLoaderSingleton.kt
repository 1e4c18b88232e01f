/*
 * Holds one process-wide coil ImageLoader in a volatile field that is changed only by
 * compare-and-set. getImageLoader returns the stored loader when there is one. Otherwise
 * createImageLoader builds a loader through a chain of fallbacks and tries to publish it. If
 * another thread published first, that loader is returned and the local one is discarded.
 */
package unnamed

import android.content.Context
import coil3.ImageLoader
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

object ImageLoaderSingleton {

    private val holder = ImageLoaderHolder()

    interface ImageLoaderFactory {
        fun create(context: Context): ImageLoader
    }

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        return (holder.get() as? ImageLoader) ?: createImageLoader(context)
    }

    // Publishes the loader atomically; a loader stored first by another thread wins.
    private fun createImageLoader(context: Context): ImageLoader {
        val holder = holder
        var loader: ImageLoader? = null
        while (true) {
            val current = holder.get()
            val previous: ImageLoader?
            if (current is ImageLoader) {
                // Another thread already stored a loader: the compare-and-set below swaps it for
                // itself and returns it.
                previous = loader
                loader = current
            } else {
                // Builds at most once per call; a failed compare-and-set retries with the same
                // loader.
                if (loader == null) {
                    loader = (current as? ImageLoaderFactory)?.create(context)
                        ?: yw7.a(context)?.create(context)
                        ?: xw7.c().a(context)
                }
                previous = loader
            }

            if (holder.compareAndSet(current, loader)) {
                return loader as ImageLoader
            }
            // Restores the locally built loader if this pass replaced it with the current one, so
            // a retry does not build again.
            loader = previous
        }
    }

    private class ImageLoaderHolder {
        // Accessed by name through the updater below.
        @Volatile private var a: Any? = null

        fun get(): Any? = a

        /**
         * Replaces a only if it still holds the same reference as expect, compared by identity.
         */
        fun compareAndSet(expect: Any?, update: Any?): Boolean =
            updater.compareAndSet(this, expect, update)

        companion object {
            private val updater = AtomicReferenceFieldUpdater.newUpdater(
                ImageLoaderHolder::class.java,
                Any::class.java,
                "a"
            )
        }
    }
}
