/*
 * Builds a fresh download chain for each BitmapOperation and runs the request through it. At the
 * core, an HttpBitmapFetcher combines one of two connection configs with a plain or gzip stream
 * reader and, for the size-constrained operations, a size limit. BitmapDownloadHandler wraps the
 * fetcher, NotificationBitmapDownloadHandler wraps that for notification operations, and
 * TimeLimitedDownloadHandler is the outermost layer for the time-limited ones. Only the two
 * configs are reused between calls; every handler and reader is constructed anew on each call.
 */
package unnamed

object BitmapDownloader {
    /**
     * Used by every operation except in-app bitmaps and raw bytes. Unlike defaultConfig, it sends
     * an Accept-Encoding header for gzip or deflate and has smaller leading numeric values.
     */
    private val headerConfig = HttpUrlConnectionParams(
        1_000,
        5_000,
        true,
        true,
        mapOf("Accept-Encoding" to "gzip, deflate")
    )
    private val defaultConfig = HttpUrlConnectionParams(
        5_000,
        15_000,
        true,
        true
    )

    enum class BitmapOperation {
        DOWNLOAD_NOTIFICATION_BITMAP,
        DOWNLOAD_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT,
        DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP,
        DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT,
        DOWNLOAD_INAPP_BITMAP,
        DOWNLOAD_ANY_BITMAP,
        DOWNLOAD_BYTES,
    }

    /**
     * Each branch builds its own chain, so adding an operation means adding a branch here. The
     * when has no else, so every enum constant must be covered.
     */
    @JvmStatic
    fun download(
        bitmapOperation: BitmapOperation,
        bitmapDownloadRequest: BitmapDownloadRequest,
    ): BitmapDownloadResult = when (bitmapOperation) {
        BitmapOperation.DOWNLOAD_NOTIFICATION_BITMAP -> NotificationBitmapDownloadHandler(
            BitmapDownloadHandler(
                HttpBitmapFetcher(
                    headerConfig,
                    BitmapStreamReader()
                )
            )
        ).downloadBitmap(bitmapDownloadRequest)

        BitmapOperation.DOWNLOAD_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT -> TimeLimitedDownloadHandler(
            NotificationBitmapDownloadHandler(
                BitmapDownloadHandler(
                    HttpBitmapFetcher(
                        headerConfig,
                        GzipBitmapStreamReader()
                    )
                )
            )
        ).downloadBitmap(bitmapDownloadRequest)

        // The size limit comes from the request itself, paired with true, so each call can carry
        // its own limit. The time-limited variant below differs only by the outer
        // TimeLimitedDownloadHandler.
        BitmapOperation.DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP -> NotificationBitmapDownloadHandler(
            BitmapDownloadHandler(
                HttpBitmapFetcher(
                    headerConfig,
                    GzipBitmapStreamReader(),
                    Pair(true, bitmapDownloadRequest.downloadSizeLimitInBytes)
                )
            )
        ).downloadBitmap(bitmapDownloadRequest)

        BitmapOperation.DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT -> TimeLimitedDownloadHandler(
            NotificationBitmapDownloadHandler(
                BitmapDownloadHandler(
                    HttpBitmapFetcher(
                        headerConfig,
                        GzipBitmapStreamReader(),
                        Pair(true, bitmapDownloadRequest.downloadSizeLimitInBytes)
                    )
                )
            )
        ).downloadBitmap(bitmapDownloadRequest)

        // In-app and raw-byte downloads skip the notification wrapper and use defaultConfig with a
        // plain BitmapStreamReader. They differ only in the reader's constructor flags.
        BitmapOperation.DOWNLOAD_INAPP_BITMAP -> BitmapDownloadHandler(
            HttpBitmapFetcher(
                defaultConfig,
                BitmapStreamReader(true)
            )
        ).downloadBitmap(bitmapDownloadRequest)

        BitmapOperation.DOWNLOAD_ANY_BITMAP -> BitmapDownloadHandler(
            HttpBitmapFetcher(
                headerConfig,
                GzipBitmapStreamReader()
            )
        ).downloadBitmap(bitmapDownloadRequest)

        BitmapOperation.DOWNLOAD_BYTES -> BitmapDownloadHandler(
            HttpBitmapFetcher(
                defaultConfig,
                BitmapStreamReader(true, false)
            )
        ).downloadBitmap(bitmapDownloadRequest)
    }
}
