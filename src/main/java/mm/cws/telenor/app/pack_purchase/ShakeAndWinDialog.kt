/*
 * Runs a non-cancelable shake-to-win dialog that plays a start sound, shows a GIF and gift texts
 * picked by the featured value and the "voice" or "data" type, and listens for a device shake. A
 * shake, or a timer started in onViewCreated when no request exists yet, calls the view model's
 * shakeAndWin2 with the request id and observes the returned LiveData. A non-null result gets the
 * spin result from the arguments attached and goes to ShakeNWinSuccessDialog, and then this dialog
 * closes. Error, progress and toast streams observed from onCreateView hide the dialog, swap in
 * the spinner, or close it. The shake detector only listens between onStart and onStop.
 */
package mm.cws.telenor.app.pack_purchase

import android.content.Context
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.squareup.seismic.ShakeDetector
import kotlinx.coroutines.delay
import mm.cws.telenor.app.R
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.mvp.model.home.cards.GiftText
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound
import unnamed.DialogLayoutShakeWinBinding
import unnamed.PackPurchaseViewModel2
import unnamed.Progress
import unnamed.RingerMode
import unnamed.AccountSessionManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.safeGetRingerType
import kotlinx.coroutines.launch
import unnamed.showMessage
import unnamed.viewBinding

class ShakeAndWinDialog : DialogFragment(), ShakeDetector.Listener {

    companion object Factory {

        /**
         * Stores every parameter in the arguments under fixed keys that the lazy properties below
         * read back, then shows the dialog at once with the class simple name as its tag, so the
         * returned instance is already showing.
         */
        fun create(
            fm: FragmentManager,
            requestId: String,
            featured: Int = 0,
            type: String? = null,
            giftText: GiftText? = null,
            isSplashWin: Boolean = false,
            callback: PackPurchaseFragment.PackPurchaseCallBack? = null,
            spinAndWinFound: SpinAndWinFound? = null

        ) = ShakeAndWinDialog().apply {
            arguments = bundleOf(
                "request_id" to requestId,
                "featured" to featured,
                "type" to type,
                "gif_text" to giftText,
                "is_splash_win" to isSplashWin,
                "pack_purchase_callback" to callback
            ).also {
                // The spin result is put into the arguments separately, and onViewCreated reads it
                // back under the same key.
                it.putParcelable("spin_n_win", spinAndWinFound)
            }
            show(fm, ShakeAndWinDialog::class.java.simpleName)
        }
    }

    /**
     * Each lazy property reads the arguments on first access. A missing value gives null, except
     * isSplashWin, which falls back to false, so a null featured makes every featured == 4 check
     * false.
     */
    private val requestId by lazy { arguments?.getString("request_id") }
    private val featured by lazy { arguments?.getInt("featured") }
    private val type by lazy { arguments?.getString("type") }
    private val giftText by lazy { arguments?.getParcelable<GiftText>("gif_text") as? GiftText }
    private val isSplashWin by lazy { arguments?.getBoolean("is_splash_win") ?: false }
    private val callback by lazy {
        arguments?.getParcelable<PackPurchaseFragment.PackPurchaseCallBack>("pack_purchase_callback")
                as? PackPurchaseFragment.PackPurchaseCallBack
    }

    private val viewModel by viewModels<PackPurchaseViewModel2>()
    private var binding by viewBinding<DialogLayoutShakeWinBinding>()
    private var shakeDetector by viewBinding<ShakeDetector>()
    private var sensorManager by viewBinding<SensorManager>()
    private var mediaPlayer by viewBinding<MediaPlayer>()
    /**
     * Holds the LiveData of the latest shake request. A non-null value stops the timer in
     * onViewCreated from starting a second request.
     */
    private var liveData: LiveData<BuyPackDataAttribute?>? = null
    private var spinResult: SpinAndWinFound? = null

    /**
     * Gives the voice view for "voice" and the data view for "data". Any other type gives null, so
     * updateGiftTexts sets no text.
     */
    private fun pickTextView(dataTextView: TextView?, voiceTextView: TextView?): TextView? =
        when (type) {

            "voice" -> voiceTextView

            "data" -> dataTextView

            else -> null
        }

    /**
     * Stopping the detector keeps further shakes from starting new requests. Removing the old
     * observers lets only the newest request's result reach onShakeAndWinSuccess. If shakeAndWin2
     * returns null, liveData becomes null again.
     */
    override fun hearShake() {
        shakeDetector.stop()
        liveData?.removeObservers(viewLifecycleOwner)
        liveData = viewModel.shakeAndWin2(requestId)
            ?.also {
                it.observe(viewLifecycleOwner, ::onShakeAndWinSuccess)
            }
    }

    private fun onShakeAndWinSuccess(data: BuyPackDataAttribute?) {

        // A null result is ignored, and the dialog stays open for the error and progress streams.
        val currentData = data ?: return

        // The featured == 4 flag is the same test that picks the mobile_legend GIF in loadGif.
        ShakeNWinSuccessDialog.show(parentFragmentManager, currentData.also { it.setSpin(spinResult) }, featured == 4, callback)
        dismiss()
    }

    /**
     * The failure dialog is shown in every case, and closing it notifies the callback and
     * dismisses this dialog. With a non-null error, this dialog only turns invisible until then;
     * with null, it is dismissed at once.
     */
    fun onDisplayError(error: ApiError?) {
        ShakeAndWinFailedDialogFragment.showDialog(parentFragmentManager) {
            callback?.onDismiss()
            dismiss()
        }
        if (error != null) binding.root.visibility = View.INVISIBLE
        else dismiss()
    }

    fun onDisplayProgress(progress: Progress) {
        // The spinner and the shake layout are mutually exclusive: one is VISIBLE while the other
        // is GONE.
        binding.progressBar.visibility = if (progress.isVisible) View.VISIBLE else View.GONE
        binding.layoutShakeAndWin.visibility = if (!progress.isVisible) View.VISIBLE else View.GONE
    }

    fun onToastMsgResId(message: Pair<Int, Int>?) {
        val currentMessage = message ?: return
        val msg = currentMessage.first
        val length = currentMessage.second
        // The pair holds a string resource id and a toast length. Without a context, the method
        // returns before dismiss, so the dialog stays open.
        context?.let { Toast.makeText(it, msg, length).show() } ?: return
        dismiss()
    }

    /**
     * Any earlier player is released first. Sound plays only in normal ringer mode, so silent or
     * vibrate modes play nothing. If MediaPlayer.create returns null, a generic error message is
     * shown instead.
     */
    private fun playSound(rawResId: Int = R.raw.shake_and_win_start_sound) {

        releaseMediaPlayer()

        val context = activity

        if (safeGetRingerType(context) == RingerMode.MODE_NORMAL) {

            mediaPlayer = MediaPlayer.create(context, rawResId)?.apply {
                start()
                setOnCompletionListener {
                    release()
                }
            } ?: run {
                activity?.showMessage(getString(R.string.something_went_wrong))
                return
            }
        }
    }

    private fun loadGif() {

        // A featured value of 4 overrides the type. For example, featured 4 with type "voice"
        // still loads mobile_legend_shake.
        val gifId = if (featured == 4) R.raw.mobile_legend_shake
        else when (type) {
            "voice" -> R.raw.gif_shal_shake_voice
            "data" -> R.raw.gif_shal_shake_data
            else -> R.raw.gif_shal_shake_default
        }

        // Disk caching is turned off for this GIF.
        Glide.with(this).load(gifId)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(binding.imgDismissDialog)
    }

    private fun releaseMediaPlayer() {
        mediaPlayer.release()
    }

    private fun updateGiftTexts() {
        // Both panels are hidden first and at most one is shown again, so an unknown type leaves
        // both hidden.
        binding.rlShalShakeData.visibility = View.GONE
        binding.rlShalShakeVoice.visibility = View.GONE

        when(type){

            "voice" -> {
                binding.rlShalShakeVoice.visibility = View.VISIBLE
            }

            "data" -> {
                binding.rlShalShakeData.visibility = View.VISIBLE
            }
        }

        val leftBottom  = pickTextView(binding.tvDataLeftBottom, binding.tvVoiceLeftBottom)
        val leftTop   = pickTextView(binding.tvDataLeftTop, binding.tvVoiceLeftTop)
        val rightBottom = pickTextView(binding.tvDataRightBottom, binding.tvVoiceRightBottom)
        val rightTop  = pickTextView(binding.tvDataRightTop, binding.tvVoiceRightTop)

        // A null giftText sets all four texts to null.
        leftBottom?.text = giftText?.leftDown
        leftTop?.text  = giftText?.leftUp
        rightBottom?.text = giftText?.rightDown
        rightTop?.text = giftText?.rightUp

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationZoomIn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogTransparent)
        // Back presses and outside touches cannot close the dialog; only the code paths here call
        // dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding, sensor manager, detector and an empty player are created here because
        // onStart uses them.
        binding = DialogLayoutShakeWinBinding.inflate(inflater, container, false)

        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeDetector = ShakeDetector(this)

        mediaPlayer = MediaPlayer()

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getErrors().observe(viewLifecycleOwner, Observer(::onDisplayError))
        viewModel.getProgress().observe(viewLifecycleOwner, Observer(::onDisplayProgress))
        viewModel.getPairs().observe(viewLifecycleOwner, Observer(::onToastMsgResId))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        playSound()
        // The detector starts after the sound begins. Because onStop stops both the player and the
        // detector, each return to onStart replays the sound and listens again.
        shakeDetector.start(sensorManager)
    }

    override fun onStop() {
        super.onStop()
        releaseMediaPlayer()
        shakeDetector.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadGif()
        updateGiftTexts()

        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        spinResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "spin_n_win",
            SpinAndWinFound::class.java
        )
        else arguments?.getParcelable<SpinAndWinFound>("spin_n_win")


        // Delay before the shake result is requested automatically, in milliseconds
        val autoShakeNwinTime =
            AccountSessionManager.getDataManager().commonApiSettings?.autoShakeNwinSec?.let { sec -> sec.toLong() * 1000 } ?: 4000L

        // The coroutine belongs to the view lifecycle scope, so it is cancelled if the view goes
        // first. For example, autoShakeNwinSec 6 gives 6000 ms, and missing settings give 4000 ms.
        // If a shake already set liveData, nothing happens after the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(autoShakeNwinTime)
            if (liveData == null) hearShake()
        }
    }
}
