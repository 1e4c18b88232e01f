/*
 * Shows a transparent, full-width dialog after a pack purchase, binds the purchase attribute and a
 * mobile-legend flag into its layout, and plays a win sound while it is visible. The sound starts
 * in onStart only when the ringer is in normal mode and is released in onStop. Sharing draws the
 * root view to a bitmap with chosen views hidden and offers it to the purchase callback first. If
 * the callback does not take it, the dialog falls back to a Facebook share whose hashtag depends
 * on the flag. On dismissal the callback's completion runs unless it took the screenshot, and the
 * home view model is refreshed.
 */
package mm.cws.telenor.app.pack_purchase

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import mm.cws.telenor.app.R
import mm.cws.telenor.app.databinding.DialogShakeNWinSuccessBinding
import mm.cws.telenor.app.home.HomeViewModel
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.view.BaseActivity
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.RingerMode
import unnamed.autoCleared
import unnamed.safeGetRingerType
import unnamed.shareToFacebook

class ShakeNWinSuccessDialog : PackPurchaseBaseFragment(), Shareable {
    private var binding: DialogShakeNWinSuccessBinding by autoCleared(this)
    private val viewModel: HomeViewModel by activityViewModels()
    private val attribute by lazy { arguments?.getSerializable("attribute") as? BuyPackDataAttribute }
    private val isMobileLegend by lazy { arguments?.getBoolean("is_mobile_legend") ?: false }
    private val callback by lazy { arguments?.getParcelable<PackPurchaseFragment.PackPurchaseCallBack>("pack_purchase_callback") }
    /**
     * Set from the callback's answer in shareWithHiddenViews. When true, onDismiss skips
     * onComplete, so a callback that consumed the screenshot is not also told the purchase
     * completed.
     */
    private var screenshotHandled = false
    /**
     * Given an empty MediaPlayer in onCreateView so that the first playSound or onStop has a
     * player to release before any sound has been created.
     */
    private var mediaPlayer: MediaPlayer by autoCleared(this)

    private fun releaseMediaPlayer() = mediaPlayer.release()

    private fun playSound(@RawRes res: Int = R.raw.win_sound) {
        // Releasing the previous player first keeps each onStart from leaving an older player
        // holding resources.
        releaseMediaPlayer()
        if (safeGetRingerType(activity) == RingerMode.MODE_NORMAL) {
            mediaPlayer = MediaPlayer.create(activity, res).apply {
                start()

                setOnCompletionListener { release() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mediaPlayer = MediaPlayer()
        binding = DialogShakeNWinSuccessBinding.inflate(inflater, container, false)
        binding.attribute = attribute
        binding.isMobileLegend = isMobileLegend
        binding.dialog = dialog
        binding.listener = this
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!screenshotHandled) {
            callback?.onComplete()
        }

        // A null activity makes both comparisons false, so a detached dialog takes the logging
        // branch instead of refreshing.
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            viewModel.refresh(manualRefresh = true)
        } else {
            AppLogger.logObject("${ShakeNWinSuccessDialog::class.java.simpleName}: ${activity?.javaClass?.simpleName} is finishing or destroyed")
        }

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        playSound()
    }

    override fun onStop() {
        super.onStop()
        releaseMediaPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.run {
            attributes?.windowAnimations = R.style.DialogAnimationZoomIn
        }
    }

    override fun shareWithHiddenViews(vararg hideViews: View) {
        // Views are hidden only while the bitmap is drawn and are shown again right after, so they
        // are left out of the shared image but stay on screen.
        hideViews.onEach { it.visibility = View.GONE }
        val bitmap = AndroidUtils.viewToBitmap(binding.root)

        // With no callback the elvis yields false, so the Facebook share path runs.
        screenshotHandled = callback?.onScreenshotTaken(bitmap!!) ?: false

        hideViews.onEach { it.visibility = View.VISIBLE }
        if (!screenshotHandled) {
            val hashTag = if (isMobileLegend) {
                "#telenorluckydrawMLBB"
            } else {
                "#ShalShake"
            }
            // Cancel, error and success all dismiss the dialog. Because screenshotHandled is false
            // here, onDismiss then calls onComplete.
            shareToFacebook(
                bitmap!!,
                activity,
                hashTag,
                (activity as? BaseActivity)?.resultHandler,
                object : FacebookCallback<Sharer.Result> {
                    override fun onCancel() {
                        dismiss()
                    }

                    override fun onError(error: FacebookException) {
                        dismiss()
                    }

                    override fun onSuccess(result: Sharer.Result) {
                        dismiss()
                    }
                })
        } else {
            dismiss()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            attribute: BuyPackDataAttribute,
            isMobileLegend: Boolean,
            callback: PackPurchaseFragment.PackPurchaseCallBack?
        ): ShakeNWinSuccessDialog {
            // These keys must match the ones the lazy properties read. A mismatch would leave
            // attribute and callback null and isMobileLegend false.
            val bundle = bundleOf(
                "attribute" to attribute,
                "is_mobile_legend" to isMobileLegend,
                "pack_purchase_callback" to callback
            )

            return ShakeNWinSuccessDialog().apply {
                arguments = bundle
                // The class simple name serves as the fragment tag, so several dialogs shown at
                // once share the same tag.
                show(fragmentManager, ShakeNWinSuccessDialog::class.java.simpleName)
            }
        }
    }
}
