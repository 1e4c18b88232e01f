/*
 * Builds BitmapResult values: errors carry no bitmap and request id -1, while successes carry
 * SUCCESS status with an optional bitmap and bytes.
 */
package unnamed

import android.graphics.Bitmap

object BitmapResultFactory {
    fun error(status: BitmapResult.Status): BitmapResult =
        BitmapResult(null, status, -1)

    fun success(bitmap: Bitmap, requestId: Long, bytes: ByteArray? = null): BitmapResult =
        BitmapResult(
            bitmap, BitmapResult.Status.SUCCESS,
            requestId, bytes
        )

    fun successWithData(requestId: Long, bytes: ByteArray): BitmapResult {
        return BitmapResult(null, BitmapResult.Status.SUCCESS, requestId, bytes)
    }
}
