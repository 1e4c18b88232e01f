package unnamed

import com.clevertap.android.sdk.Logger

/**
 * Bitmap download request handler for notification images.
 *
 * @param iBitmapDownloadRequestHandler - bitmap download request handler to use
 */
class NotificationBitmapDownloadHandler(private val iBitmapDownloadRequestHandler: IBitmapDownloadRequestHandler) :
    IBitmapDownloadRequestHandler {
    /**
     * Downloads the bitmap using the [iBitmapDownloadRequestHandler]
     */
    override fun downloadBitmap(bitmapDownloadRequest: BitmapDownloadRequest): DownloadedBitmap {
        Logger.v("handling bitmap download request in NotificationBitmapDownloadRequestHandler....")
        val url: String? = bitmapDownloadRequest.bitmapPath
        val fallbackToAppIcon = bitmapDownloadRequest.fallbackToAppIcon
        val appContext = bitmapDownloadRequest.context
        // Missing or blank URL: report no image
        return if (url == null || url.isBlank()) {
            BitmapUtils.getDownloadedBitmapPostFallbackIconCheck(
                fallbackToAppIcon,
                appContext,
                BitmapResultFactory.error(DownloadedBitmap.Status.NO_IMAGE),
            )
        } else {
            // Only a non-blank URL reaches the wrapped handler. Both branches go through the
            // fallback check, so fallbackToAppIcon applies to a missing URL and to a download
            // result alike.
            BitmapUtils.getDownloadedBitmapPostFallbackIconCheck(
                fallbackToAppIcon,
                appContext,
                iBitmapDownloadRequestHandler.downloadBitmap(bitmapDownloadRequest),
            )
        }
    }
}
