/*
 * Renders a View into a bitmap and saves it as a PNG in the shared Pictures area, then returns
 * where it was saved. captureAndSave runs on the IO dispatcher and captures the view through
 * captureBitmap. saveBitmapToStorage then writes through MediaStore on Android Q and later, or as
 * a direct file write on older releases. Each step catches its own exceptions, logs them under one
 * tag and returns null. The caller therefore only ever sees a file path, a content URI string, or
 * null.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScreenshotSaver {

    /**
     * Runs on Dispatchers.IO. Returns the saved file path or content URI string, or null
     * on any failure. Failures are logged, not thrown.
     */
    suspend fun captureAndSave(
        view: View,
        context: Context,
        fileName: String?
    ): String? = withContext(Dispatchers.IO) {
        try {
            // A zero-size view yields null here, and the save is skipped.
            val bitmap = captureBitmap(view) ?: return@withContext null
            val savedPath = saveBitmapToStorage(context, bitmap, fileName)
            // The bitmap memory is released only after the save has returned.
            bitmap.recycle()
            savedPath
        } catch (e: Exception) {
            AppLogger.logTaggedError("ComposeScreenshot", "Failed to capture and save screenshot: ${e.message}")
            null
        }
    }

    private fun captureBitmap(view: View): Bitmap? = try {
        // Uses the current laid-out size. A view that has not been laid out yet has a width or
        // height of 0 and is rejected below.
        val measuredWidth = view.width
        val measuredHeight = view.height

        if (measuredWidth <= 0 || measuredHeight <= 0) {
            AppLogger.logTaggedError(
                "ComposeScreenshot",
                "View has invalid dimensions: ${measuredWidth}x$measuredHeight"
            )
            null
        } else {
            // ARGB_8888 uses 4 bytes per pixel and keeps transparency. For example, a 1080x1920
            // view needs about 8.3 million bytes.
            Bitmap.createBitmap(
                measuredWidth,
                measuredHeight,
                Bitmap.Config.ARGB_8888
            ).also { bitmap ->
                view.draw(Canvas(bitmap))
            }
        }
    } catch (e: Exception) {
        AppLogger.logTaggedError("ComposeScreenshot", "Failed to capture bitmap: ${e.message}")
        null
    }

    private fun saveBitmapToStorage(context: Context, bitmap: Bitmap, fileName: String?): String? {
        val timestamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        // A name given by the caller is used as is. The default name embeds the local time in
        // yyyyMMdd_HHmmss form, so two saves within the same second get the same name.
        val defaultFileName = fileName ?: "ACME_Receipt_$timestamp.png"

        // RELATIVE_PATH for MediaStore exists only from Q onward, so older releases write into the
        // public directory directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(context, bitmap, defaultFileName)
        } else {
            saveToLegacyStorage(context, bitmap, defaultFileName)
        }
    }

    @Suppress("DEPRECATION")
    private fun saveToLegacyStorage(context: Context, bitmap: Bitmap, fileName: String): String? {
        return try {
            val picturesDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ),
                "ACME Shop"
            )
            // The result of mkdirs is not checked. If the folder cannot be created,
            // FileOutputStream throws, and the catch below handles it.
            if (!picturesDir.exists()) picturesDir.mkdirs()

            val file = File(picturesDir, fileName).also { file ->
                FileOutputStream(file).use { fos: OutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    fos.flush()
                }
            }

            // The broadcast asks the media scanner to index the new file so it appears in gallery
            // apps.
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = Uri.fromFile(file)
                context.sendBroadcast(this)
            }

            file.absolutePath
        } catch (e: Exception) {
            AppLogger.logTaggedError("ComposeScreenshot", "Failed to save to legacy storage: ${e.message}")
            null
        }
    }

    private fun saveToMediaStore(context: Context, bitmap: Bitmap, fileName: String): String? {
        return try {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/ACME Shop"
                )
            }

            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: return null

            // use closes the stream after compressing, which finishes writing the bytes into the
            // inserted entry.
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }

            // This path returns a content URI string rather than a file path.
            uri.toString()
        } catch (e: Exception) {
            AppLogger.logTaggedError("ComposeScreenshot", "Failed to save to MediaStore: ${e.message}")
            null
        }
    }
}
