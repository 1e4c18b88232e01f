// Stand-in for the device's back camera, which the host lacks: a test installs it and has it show
// a QR code to the app's scanner.
package stubs.camera

import android.Manifest
import android.app.Application
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import mm.cws.telenor.app.host.Screen
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView

/**
 * The host's camera stand-in (test host only, not app code): a device with one back camera, built
 * on Robolectric's ShadowCamera. [install] gives the device that camera and grants the app its
 * camera permission. [show] plays the device's part once a scanner view (me.dm7 ZXingScannerView,
 * which runs android.hardware.Camera) has opened the camera: it makes the view's preview surface
 * ready, as the window system would, so the view starts its preview, then hands the preview callback
 * the view set on the camera one frame in the camera's preview format (NV21, the camera's preview
 * size) showing the QR code of a text. Decoding it is left to the library, as on a device.
 */
object CameraStandIn {
    fun install(app: Application) {
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    fun show(scannerView: View, text: String) {
        // The library opens the camera on its own thread and hands it to the view on the main one.
        val field = Class.forName("me.dm7.barcodescanner.core.BarcodeScannerView").getDeclaredField("mCameraWrapper")
            .apply { isAccessible = true }
        Screen.await { field.get(scannerView) != null }
        val camera = field.get(scannerView)!!.let { it.javaClass.getField("mCamera").get(it) as Camera }

        val preview = surfaceViewIn(scannerView)!!
        val fake = (shadowOf(preview) as ShadowSurfaceView).fakeSurfaceHolder
        val surface = Surface(SurfaceTexture(false))
        val ready = object : SurfaceHolder by fake {
            override fun getSurface() = surface
        }
        fake.callbacks.toList().forEach {
            it.surfaceCreated(ready)
            it.surfaceChanged(ready, PixelFormat.RGBA_8888, preview.width, preview.height)
        }

        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height))
        Screen.settle(200)
    }

    /** An NV21 frame: the QR code dark on light in the middle of the luminance plane, grey colour. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        val side = minOf(width, height) / 2
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val data = ByteArray(width * height * 3 / 2) { 128.toByte() }
        val left = (width - side) / 2
        val top = (height - side) / 2
        for (y in 0 until height) for (x in 0 until width) {
            val dark = x - left in 0 until side && y - top in 0 until side && matrix[x - left, y - top]
            data[y * width + x] = (if (dark) 16 else 235).toByte()
        }
        return data
    }

    private fun surfaceViewIn(v: View): SurfaceView? = when (v) {
        is SurfaceView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { surfaceViewIn(v.getChildAt(it)) }
        else -> null
    }
}
