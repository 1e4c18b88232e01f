/*
 * Produces JPEG bytes from images and picks OCR image attribute names. readUriBytes opens a
 * content URI off the main thread and hands the stream to decodeScaledJpegBytes, which narrows the
 * bitmap to at most maxWidth pixels and encodes it through toJpegByteArray. The resulting bytes go
 * to the callback, while any failure is logged and produces no callback.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import java.io.ByteArrayOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData

/**
 * Encodes at JPEG quality 100 and then recycles the receiver, so the bitmap must not be used after
 * this call.
 */
fun Bitmap.toJpegByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return stream.toByteArray().also {
        recycle()
    }
}

/**
 * Returns the image attribute name for the given side ("imageFront" for side 1,
 * "imageRear" for side 2) when the OCR entry with the given id enables that side, else null.
 */
fun ocrImageSideName(data: NrcData?, id: Int?, side: Int): String? {
    val ocrEnable = data?.data?.attribute?.ocrEnable?.firstOrNull { it.id == id }

    return when (side) {
        1 -> ocrEnable?.imageFront?.takeIf { it == 1 }?.let { "imageFront" }
        2 -> ocrEnable?.imageRear?.takeIf { it == 1 }?.let { "imageRear" }
        else -> null
    }
}


fun Fragment.readUriBytes(
    uri: Uri, callback: BytesCallback
) {
    // Returns without reading anything when the fragment is not attached to an activity.
    val contentResolver = activity?.applicationContext?.contentResolver ?: return

    // Runs in the fragment's lifecycle scope, so the work is cancelled with that lifecycle;
    // callback.onBytes is invoked from this background coroutine, not from the main thread.
    lifecycleScope.launch(Dispatchers.IO) {
        val inputStream = try {
            contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
        inputStream?.use {
            val scaledBytes = try {
                decodeScaledJpegBytes(it)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
            scaledBytes?.also { imageBytes ->
                callback.onBytes(imageBytes)
            }
        }
    }
}

suspend fun decodeScaledJpegBytes(it: InputStream, maxWidth: Int = 1000) = withContext(Dispatchers.Default) {
    val bitmap = BitmapFactory.decodeStream(it)

    val originalWidth = bitmap.width
    val originalHeight = bitmap.height

    // cap the width at maxWidth and keep the aspect ratio

    val w = originalWidth.coerceAtMost(maxWidth)
    // Height keeps the aspect ratio: 4000x3000 with maxWidth 1000 gives 1000x750, while 800x600
    // stays 800x600.
    val h = (originalHeight * (w / originalWidth.toFloat())).toInt()

    AppLogger.logTaggedText("BitmapDimen", "OW: $originalWidth, OH: $originalHeight, w: $w, h: $h")

    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false)

    scaledBitmap.toJpegByteArray().also {
        bitmap.recycle()
    }
}
