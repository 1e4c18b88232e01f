package unnamed

/**
 * An interceptor that caches the pixel sizes of successfully loaded images,
 * keyed by the request data.
 */
class BitmapCacheInterceptor : ImageInterceptor {
    override suspend fun intercept(chain: ImageInterceptor.Chain): ImageResult {
        // Let the image load as usual
        val result = chain.proceed()

        // If the image loaded successfully, try to cache its size
        if (result is SuccessResult) {
            // Requests whose data has the same string form share one cache entry.
            val key = chain.request.data.toString()
            // Only bother if it's not already cached
            if (ImageSizeCache.getCachedSize(key) == null) {
                // A failed bitmap conversion is ignored, and the result is returned unchanged.
                try {
                    // 1. Get a Bitmap from the loaded image result
                    val bitmap = result.drawable.toBitmap()
                    val width = bitmap.width
                    val height = bitmap.height

                    // 2. If size is valid, cache it
                    if (width > 0 && height > 0) {
                        ImageSizeCache.putCachedSize(key, width, height)
                    }
                } catch (e: Exception) {
                    // The conversion or size retrieval failed, ignore it.
                }
            }
        }
        // The result is returned as loaded, whether or not its size was cached.
        return result
    }
}
