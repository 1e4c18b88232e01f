/*
 * Fills an image loader's component registry builder with mappers, keyers, fetchers and decoders,
 * and offers two checks on a load request. Both decoders share one permit lock sized from the
 * options' maximum parallelism, so decoding through either one counts against the same limit.
 * StaticImageDecoder is added only on Android Q or later with an EXIF strategy of
 * RESPECT_PERFORMANCE or RESPECT_ALL. The BitmapFactory decoder is always added after it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

/**
 * Registers the built-in mappers, keyers, fetchers and decoders on a component registry builder.
 */
object ImageLoaderSetup {
    @JvmStatic
    fun registerComponents(
        builder: ComponentRegistry.Builder,
        options: RealImageLoader.Options,
    ): ComponentRegistry.Builder {
        builder.apply {

            addMapper(AndroidUriMapper(), Uri::class)

            addMapper(ResourceIntMapper(), Int::class)

            addKeyer(ResourceUriKeyer(), DataModel::class)

            addFetcher(AssetUriFetcher.Factory(), DataModel::class)

            addFetcher(ContentUriFetcher.Factory(), DataModel::class)

            addFetcher(ResourceUriFetcher.Factory(), DataModel::class)

            addFetcher(DrawableFetcher.Factory(), Drawable::class)

            addFetcher(BitmapFetcher.Factory(), Bitmap::class)

            val parallelismLock = PermitLocks.create(ImageLoaderOptions.maxParallelism(options))

            if (options.usesHardwareDecoder()) {
                addDecoder(StaticImageDecoder.Factory(parallelismLock))
            }

            addDecoder(BitmapFactoryDecoder.Factory(parallelismLock, ImageLoaderOptions.exifOrientationStrategy(options)))
        }
        return builder
    }

    /**
     * Returns false below API 29 without reading the EXIF strategy, because the && stops at the
     * SDK test.
     */
    private fun RealImageLoader.Options.usesHardwareDecoder(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ImageLoaderOptions.exifOrientationStrategy(this).let {
                    it == ExifOrientationStrategy.RESPECT_PERFORMANCE || it == ExifOrientationStrategy.RESPECT_ALL
                }
    }

    @JvmStatic
    fun createResolver(source: LoadRequest, resumable: Resumable): Resolver {
        // Validation runs first, so a request that fails it never gets a resolver.
        source.validate()
        return ProviderHolder(resumable)
    }

    @JvmStatic
    fun isSpecialResource(source: LoadRequest): Boolean {
        source.validate()
        // True when the target is already a ResolvedTarget; the owner lookup runs only when that
        // first test fails.
        return source.target() is ResolvedTarget || LoadRequests.findOwner(source) != null
    }
}
