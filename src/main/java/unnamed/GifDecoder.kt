package unnamed

import android.graphics.Bitmap
import android.graphics.Movie
import kotlinx.coroutines.runInterruptible

/**
 * Decodes GIFs with [Movie].
 *
 * @param source The source that produces the GIF.
 */
class GifDecoder(
    private val source: g34,
    private val options: b76,
    private val isAnimated: Boolean,
) : fo1 {

    /**
     * runInterruptible lets cancelling the coroutine interrupt the blocking stream read.
     */
    override suspend fun a() = runInterruptible { decodeGif() }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun decodeGif(): un1 {
        // use closes the source after decoding, even when decoding throws.
        val movie = hg3.a(source, isAnimated).use { Movie.decodeStream(it.source().Y0()) }
        // A stream that cannot be decoded, or has zero width or height, ends in
        // IllegalStateException.
        check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }

        val internalConfig = if (movie.isOpaque && c34.j(options)) { // If the GIF is opaque, allow the rendering pipeline to use RGB_565.
            Bitmap.Config.RGB_565
        } else if (k80.d(c34.m(options))) {
            Bitmap.Config.ARGB_8888
        } else {
            c34.m(options)
        }
        val drawable = rj5(movie, internalConfig, options.j())

        drawable.e(z24.d(options))
        // Callbacks are only attached when at least one of them is set.
        val onStart = z24.c(options)
        val onEnd = z24.b(options)
        if (onStart != null || onEnd != null) {
            drawable.c(qf9.b(onStart, onEnd))
        }
        drawable.d(z24.a(options))

        return un1(p34.c(drawable), false)
    }

    class Factory(private val isAnimatedEnabled: Boolean = true) : fo1.a {

        override fun a(
            request: e18,
            options: b76,
            imageLoader: m24
        ): fo1? {
            // Returns null when wn1.c rejects the source, so no GifDecoder is built for it.
            return if (wn1.c(vn1, request.b().source())) {
                GifDecoder(request.b(), options, isAnimatedEnabled)
            } else {
                null
            }
        }
    }
}
