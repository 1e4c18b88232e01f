/*
 * Builds AndroidCanvas objects around a new Canvas on a bitmap handle's Android bitmap, or around
 * a given Canvas.
 */
package unnamed

import android.graphics.Canvas

internal val sharedCanvas: Canvas = Canvas()
internal fun createCanvas(bitmap: BitmapHandle): DrawingCanvas {
    return AndroidCanvas().apply {
        w(android.graphics.Canvas(bitmap.asAndroidBitmap()))
    }
}
internal fun wrapCanvas(canvas: android.graphics.Canvas): DrawingCanvas {
    return AndroidCanvas().apply {
        w(canvas)
    }
}
internal fun DrawingCanvas.toAndroidCanvas(): android.graphics.Canvas {
    // The cast throws ClassCastException for any DrawingCanvas that is not an AndroidCanvas.
    return (this as AndroidCanvas).a()
}
