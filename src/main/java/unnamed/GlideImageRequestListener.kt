package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

/**
 * A [RequestListener] that sends a success state to the [producerScope] and closes its channel
 * on [onResourceReady].
 *
 * This producerScope can then be collected in the consumer for a received image.
 */
class GlideImageRequestListener(
    private val producerScope: ProducerScope<ImageLoadState>,
    private val failException: (GlideException?) -> Throwable,
) : RequestListener {
    // Hands the failure to failException and leaves it unhandled here.
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false lets Glide still pass the failure on to the target.
        failException(e)
        return false
    }

    // Sends the loaded state and closes the channel.
    override fun onResourceReady(
        model: Any?,
        resource: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Only the first success is delivered, because the channel is closed right after it.
        producerScope.sendValue(ImageLoadState.Success(model, dataSource.toImageSource()))
        producerScope.channel.close()
        // True tells Glide the resource was handled here, so the target does not receive it.
        return true
    }
}
