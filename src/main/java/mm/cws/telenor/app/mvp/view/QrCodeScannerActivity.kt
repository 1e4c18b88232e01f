/*
 * Runs a camera QR scanner screen that either hands the scanned text back to its caller or, when
 * started with the isFromDeeplink extra, turns it into a top-up deep link. onResume starts the
 * camera, or asks for camera permission first, and starts a dot animation on the status text;
 * onPause stops both. The answer to the permission request arrives in onRequestPermissionsResult.
 * A QR code can also come from a gallery image, which decodeQrFromImage decodes and passes through
 * the same handleResult path. Optional extras show an amount panel and enable a swipe gesture that
 * goes back.
 */
package mm.cws.telenor.app.mvp.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.zxing.Result

import javax.inject.Inject

import kotlin.math.abs

import me.dm7.barcodescanner.zxing.ZXingScannerView

import mm.cws.telenor.app.R
import mm.cws.telenor.app.deeplink.DeeplinkNavigator

import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.QrCodeDecoder
import unnamed.ScannerScreenBinding
import unnamed.applyWindowInsetsPadding
import unnamed.viewBinding

class QrCodeScannerActivity : QrCodeScannerActivityBase(), ZXingScannerView.ResultHandler {

    /**
     * Built only by setupSwipeGesture, so it stays null unless the isSwiped extra is true.
     */
    private var gestureDetector: GestureDetector? = null

    private val tag = "QrCodeScannerActivity"

    /**
     * Request code shared by both permission requests in startScanner, and matched in
     * onRequestPermissionsResult.
     */
    private val cameraRequestCode = 2
    /**
     * Created on the thread that builds the activity, and used only to post and remove
     * dotsRunnable.
     */
    var handler: Handler? = Handler()
        private set

    /**
     * Assigned in onCreate, so the view getters below return null until then.
     */
    private var binding: ScannerScreenBinding? by viewBinding()

    // --- Image picker launcher ---
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            // A picked image is decoded on this thread; a successful decode ends in handleResult,
            // which closes the screen.
            decodeQrFromImage(uri)
        } else {
            Toast.makeText(this, getString(R.string.str_image_selection_cancelled), Toast.LENGTH_SHORT).show()
        }
    }

    // Animates trailing dots on the status text, up to four, then starts over
    private var dotsRunnable: Runnable? = object : Runnable {
        // Counts every dot in the whole status text, including any dots in the base string. For
        // example, "Finding QR " grows one dot per tick to "Finding QR ....". On the next tick the
        // count is 4, so the dots are stripped and the text goes back to "Finding QR ".
        override fun run() {
            AppLogger.logTaggedText("QrScan","runnable called")
            val text = statusView!!.text.toString()
            var count = 0
            for(c in text.indices){
                if(text[c]=='.'){
                    count +=1
                }
            }

            if(count < 4){
                statusView!!.text = "${text}."
            }else{
                val trimText = text
                statusView!!.text =  "${trimText.replace(".","").trim()} "
            }

            // Reposts itself every 500 ms, so the loop runs until onPause removes it.
            handler!!.postDelayed(this,500)
        }
    }
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private val scannerView get() = binding?.scannerView
    private val statusView get() = binding?.findingQrText
    private val amountContainer get() = binding?.balanceLayout
    private val amountView get() = binding?.amountText
    private val unitView get() = binding?.amountUnitText
    private val backImage get() = binding?.backImage
    private val touchArea get() = binding?.touchArea

    override fun getLayoutId() = R.layout.activity_qr_code_scanner

    // --- Result handler ---
    override fun handleResult(rawResult: Result) {
        // Called both by the camera scanner and by decodeQrFromImage.
        AppLogger.logTaggedText(tag, rawResult.text)
        AppLogger.logTaggedText(tag, rawResult.getBarcodeFormat().toString())
        // Re-registers this activity as the result handler before the activity finishes.
        scannerView?.resumeCameraPreview(this)
        // Without the deeplink flag, the raw text goes back to the caller under the "QR_CODE"
        // extra with RESULT_OK. With the flag, no result is set and the text goes to openTopUp
        // instead.
        if (!intent.getBooleanExtra("isFromDeeplink", false)) {
            val resultIntent = Intent().apply { putExtra("QR_CODE", rawResult.text) }
            setResult(RESULT_OK, resultIntent)
        } else {
            val codeData = rawResult.text
            openTopUp(codeData)
        }
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        finish()
        // When the isSwiped extra is true, the screen leaves with the opposite slide from the one
        // used by handleResult.
        if(intent!=null && intent.getBooleanExtra("isSwiped",false)) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }else{
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The getters below read through binding, so every view access depends on contentView
        // being present here.
        binding = if (contentView == null) null else ScannerScreenBinding.bind(contentView!!)

        if(intent!=null && intent.getStringExtra("amount")!=null && intent.getStringExtra("unit")!=null){
            amountContainer!!.visibility = View.VISIBLE
            amountView!!.text = AndroidUtils.formatNumber((intent.getStringExtra("amount")?:"0.0").toDouble())
            unitView!!.text = intent.getStringExtra("unit")
        }else{
            amountContainer!!.visibility = View.GONE
        }
        if(intent!=null && intent.getBooleanExtra("isSwiped",false)) {
            setupSwipeGesture()
        }

        // Pads the root view for the system insets. The listener below then pads the gallery
        // button's parent with only the bottom system bar inset.
        binding?.root?.applyWindowInsetsPadding()

        (binding?.selectFromGalleryLayout?.parent as? View)?.let { parentView ->
            ViewCompat.setOnApplyWindowInsetsListener(parentView) { v, windowInsets ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Set the bottom system bar inset as padding inside the view
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    systemBars.bottom
                )

                // Returning the insets without consuming them lets other views still receive them.
                windowInsets
            }
        }
        // --- Buttons ---
        backImage?.setOnClickListener { onBackPressed() }

        // Open gallery when user taps "Select from Gallery"
        binding?.selectFromGalleryLayout?.setOnClickListener {
            imagePickerLauncher.launch("image/*")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which restarts the camera and reposts the dot animation.
        scannerView?.stopCamera()
        handler?.let {
            dotsRunnable?.let { r -> it.removeCallbacks(r) }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            // Only the first grant result is checked, because each request asks for CAMERA alone.
            // A denial shows a toast and leaves through onBackPressed.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView!!.setResultHandler(this)
                scannerView!!.startCamera()
            } else {
                Toast.makeText(this, getString(R.string.str_no_permission_for_camera), Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startScanner()
        // Resets the text to the base string plus a trailing space before the dots start again.
        statusView!!.text = "${resources.getString(R.string.finding_qr)} "
        handler?.let {
            dotsRunnable?.let { r ->
                it.removeCallbacks(r)
                // Removing any pending callback first keeps repeated resumes from running two dot
                // loops at once.
                handler?.postDelayed(dotsRunnable!!,500)
            }
        }
    }

    // --- Scanner start ---
    fun startScanner() {
        // Below API 23, permissions are granted at install time, so the camera starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Both branches ask for CAMERA with the same request code, and the answer lands in
                // onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraRequestCode)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), cameraRequestCode)
                }
            } else {
                scannerView?.setResultHandler(this)
                scannerView?.startCamera()
            }
        } else {
            scannerView?.setResultHandler(this)
            scannerView?.startCamera()
        }
    }

    private fun openTopUp(scannedText: String) {
        // Keeps only the digits of the scan; for example, "AB-12 34" becomes "1234". The same
        // digits go into both the URI's code query parameter and the "code" extra in the bundle.
        val qrCode = scannedText.replace("[^0-9]".toRegex(), "")
        val bundle = Bundle()
        bundle.putString("code",qrCode)
        deeplinkNavigator.handleUriWithMapping(Uri.Builder().scheme("https").authority("store.example").appendPath("topup").appendQueryParameter("code", qrCode).build(), extras = bundle)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSwipeGesture() {
        gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                AppLogger.logTaggedText("Swipe","onFling has been called!")
                // Without a start event there is no distance to measure, so the gesture falls
                // through to the base handler.
                if(e1!=null) {
                    try {
                        val swipeThreshold = 150 // Distance threshold
                        val velocityThreshold = 200 // Speed threshold

                        val diffY = e1.y - e2.y

                        // A vertical move larger than 250 px means the gesture is not treated as a
                        // horizontal swipe.
                        if (abs(diffY) > 250) return false

                        val diffX = e1.x - e2.x
                        // A right-to-left fling goes back. For example, e1.x 400 and e2.x 200 give
                        // diffX 200, which is over 150, and a velocityX of -900 has a magnitude
                        // over 200. A left-to-right fling only logs.
                        if (diffX > swipeThreshold && abs(velocityX) > velocityThreshold) {
                            AppLogger.logTaggedText("Swipe", "Right to Left")
                            onBackPressed()
                        } else if (e2.x - e1.x > swipeThreshold && abs(velocityX) > velocityThreshold) {
                            AppLogger.logTaggedText("Swipe", "Left to Right")
                        }
                    }catch (_: Exception){

                    }
                }
                // Whatever the swipe did, the method returns the base listener's result.
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            // Claiming the down event keeps GestureDetector delivering the rest of the gesture, so
            // onFling can fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })

        // Attach touch listener to the container instead of the activity
        touchArea!!.setOnTouchListener { _, event ->
            gestureDetector!!.onTouchEvent(event)
        }
    }

    // --- Decode helper ---
    private fun decodeQrFromImage(uri: Uri) {
        try {
            // ImageDecoder is used from API 28; older versions fall back to MediaStore.
            val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val src = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(src)
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }

            // ImageDecoder may return a hardware bitmap whose pixels cannot be read, so the image
            // is copied into a software ARGB_8888 bitmap before decoding.
            val softwareBmp = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            val result = QrCodeDecoder.decode(softwareBmp)

            if (result != null) {
                handleResult(result)
            } else {
                Toast.makeText(this, getString(R.string.str_qr_code_not_found_in_the_image), Toast.LENGTH_SHORT).show()
            }
        } catch (t: Throwable) {
            // Any failure while loading or decoding only shows a toast and keeps the scanner open.
            t.printStackTrace()
            Toast.makeText(this, getString(R.string.str_error_processing_image), Toast.LENGTH_SHORT).show()
        }
    }

}
