/*
 * Decodes an image source into a Drawable with the platform ImageDecoder, scaling it toward the
 * requested size and then applying animation settings. fetch runs decodeDrawable in an
 * interruptible block. decodeDrawable resolves the source, computes the target size inside the
 * header callback and then calls configureDecoder. handleAnimation then sets the repeat count and
 * start/end callbacks when the result is animated. The Factory only creates a decoder when the
 * source's leading bytes match one of the checked formats.
 */
package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import okio.BufferedSource

class DrawableDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val hardwareAllowed: Boolean,
) : Fetcher {

    override suspend fun fetch(): DrawableResult {
        // Set only through the header callback, so it stays false when the image keeps its
        // original size or reports a zero dimension.
        var isDownscaled = false
        val drawable =
            runInterruptible { decodeDrawable { isDownscaled = it } }
        val imageSource = handleAnimation(drawable).asImageSource()
        return DrawableResult(imageSource, isDownscaled)
    }

    /**
     * Runs inside the header callback after any target size is set. It picks a hardware or
     * software allocator from options.config, uses the low-RAM policy when RGB565 is allowed, and
     * changes the color space only when one is given.
     */
    private fun configureDecoder(decoder: ImageDecoder) {
        // Allocator.
        decoder.allocator =
            if (options.config.isHardware) {
                ImageDecoder.ALLOCATOR_HARDWARE
            } else {
                ImageDecoder.ALLOCATOR_SOFTWARE
            }

        // Memory size policy.
        decoder.memorySizePolicy =
            if (options.allowRgb565) {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            } else {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            }

        // Color Space.
        options.colorSpace?.let { decoder.targetColorSpace = it }

        // Animated Drawable Effects.
        AnimationOptions.validate(options)
        // No post-processor is attached, so decoded frames are used as produced.
        decoder.postProcessor = null
    }

    private fun decodeDrawable(onDownscaled: (Boolean) -> Unit): Drawable {
        // The resolved context is closed by use once decoding returns or throws.
        return SourceResolver.resolve(source, hardwareAllowed).use { resolveCtx ->
            // Decode the image using ImageDecoder.
            val decoderSource = resolveCtx.toNativeSource(options, true)
                ?: ImageDecoder.createSource(resolveCtx.source().use { it.readByteBuffer() })
            // When no native source is available, the whole stream is read into one ByteBuffer, so
            // the full encoded image sits in memory.
            ImageDecoder.decodeDrawable(decoderSource) { decoder, info, _ ->
                // Inexact Scaling.
                val originalWidth = info.size.width
                val originalHeight = info.size.height
                val targetSize = SampleSizeCalculator.calculateScaledSize(
                    originalWidth,
                    originalHeight,
                    options.size,
                    options.scale,
                    options.maxSize,
                )
                val scaledWidth = PackedInts.unpackFirst(targetSize)
                val scaledHeight = PackedInts.unpackSecond(targetSize)
                // Zero or negative reported sizes skip scaling entirely. For example, a 4000x3000
                // image with a computed multiplier of 0.5 gets setTargetSize(2000, 1500).
                if (originalWidth > 0 &&
                    originalHeight > 0 &&
                    (originalWidth != scaledWidth || originalHeight != scaledHeight)
                ) {
                    val multiplier = SampleSizeCalculator.computeScaleFromInt(
                        originalWidth,
                        originalHeight,
                        scaledWidth,
                        scaledHeight,
                        options.scale,
                    )
                    // Downscale
                    val isDownscaling = multiplier < 1
                    onDownscaled(isDownscaling)
                    // Enlarging (multiplier above 1) is applied only with EXACT precision;
                    // otherwise the decoder keeps the original size.
                    if (isDownscaling || options.precision == Precision.EXACT) {
                        decoder.setTargetSize(
                            (multiplier * originalWidth).roundToInt(),
                            (multiplier * originalHeight).roundToInt(),
                        )
                    }
                }
                configureDecoder(decoder)
            }
        }
    }

    /**
     * Non-animated drawables pass through unchanged. Callbacks are registered on the main
     * dispatcher, and the animated result is wrapped together with options.scale.
     */
    private suspend fun handleAnimation(drawable: Drawable): Drawable {
        if (drawable !is AnimatedImageDrawable) return drawable
        drawable.repeatCount = AnimationOptions.repeatCount(options)
        val onStart = AnimationOptions.onStart(options)
        val onEnd = AnimationOptions.onEnd(options)
        if (onStart != null || onEnd != null) {
            withContext(Dispatchers.Main.immediate) {
                drawable.registerAnimationCallback(animationCallbackOf(onStart, onEnd))
            }
        }
        return AnimatedImageResult(drawable, options.scale)
    }

    /**
     * enabled defaults to true only below API 34 and is passed on as hardwareAllowed.
     */
    class Factory(
        private val enabled: Boolean = Build.VERSION.SDK_INT < 34,
    ) : Fetcher.Factory {

        private fun BufferedSource.isSupported(): Boolean {
            // The third format is checked only on API 30 and above.
            return SampleSizeCalculator.matchesFirstFormat(this) ||
                SampleSizeCalculator.matchesSecondFormat(this) ||
                Build.VERSION.SDK_INT >= 30 && SampleSizeCalculator.matchesApi30Format(this)
        }

        override fun create(
            request: FetchRequest,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher? {
            // Returning null lets other factories handle unsupported sources.
            if (!request.source.source().isSupported()) return null
            return DrawableDecoder(request.source, options, enabled)
        }
    }
}
