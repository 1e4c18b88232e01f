/*
 * Shows a non-cancelable popup with a title, message, optional icon and optional share button, all
 * passed through the fragment arguments. The companion show builds the bundle and displays the
 * popup, and lazy properties read it back. onViewCreated binds content before wiring clicks,
 * because click wiring depends on the share button's visibility. Each button calls the listener
 * and dismisses, and onDismiss then also sends onPopupClosed.
 */
package mm.cws.telenor.app.game.topia.popup

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.TopiaBasicPopupBinding
import unnamed.ViewBindingFragment

class TopiaBasicPopupDialog : ViewBindingFragment<TopiaBasicPopupBinding>() {

    companion object {

        /**
         * Keys written here must match the ones the lazy properties read; the callback is read
         * back with getParcelable, so it travels in the bundle as a Parcelable.
         */
        fun show(
            fm: FragmentManager,
            title: String?,
            message: String?,
            icon: Int = 0,
            shareButton: Boolean = false,
            callback: TopiaBasicPopupListener? = null,
        ): TopiaBasicPopupDialog {
            return TopiaBasicPopupDialog().apply {
                arguments = bundleOf(
                    "title" to title,
                    "message" to message,
                    "icon" to icon,
                    "share.button" to shareButton,
                    "arg_callback" to callback
                )
            }
                .apply {
                    show(fm, "TopiaBasicPopup")
                }
        }
    }

    private val title by lazy { arguments?.getString("title") }
    private val message by lazy { arguments?.getString("message") }
    /**
     * A missing bundle or key gives 0, which bindContent treats as no icon.
     */
    private val icon by lazy { arguments?.getInt("icon", 0) ?: 0 }
    private val shareEnabled by lazy { arguments?.getBoolean("share.button", false) ?: false }

    private val listener by lazy {
        arguments?.getParcelable("arg_callback") as TopiaBasicPopupListener?
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        TopiaBasicPopupBinding.inflate(inflater, group, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every button's own callback too, so clicking close sends onPopupConfirmed and
        // then onPopupClosed.
        listener?.onPopupClosed()
    }

    private fun updateButtons(binding: TopiaBasicPopupBinding, visible: Boolean) {
        binding.btClose.isVisible = visible
        binding.btOkay.isVisible = visible
        // When shareEnabled is false, share stays hidden even when visible is true.
        binding.btShare.isVisible = visible && shareEnabled
    }

    private fun bindContent(binding: TopiaBasicPopupBinding) {
        binding.btShare.isVisible = shareEnabled
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.ivIcon.isVisible = icon != 0
        if (binding.ivIcon.isVisible) {
            val imageView = binding.ivIcon
            imageView.isVisible = true
            // Skip loading when the hosting activity is already gone
            val activity = imageView.context as? Activity
            // A context that is not an Activity gives null here, and the load still goes ahead.
            if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                // If the Glide request fails to start, the error is logged and the icon is left
                // unloaded instead of crashing the popup.
                val request = try {
                    Glide.with(this@TopiaBasicPopupDialog).load(icon)
                } catch (e: Exception) {
                    AppLogger.logError(e)
                    null
                }
                request?.into(imageView)
            }
        }
    }

    private fun applyClickListeners(binding: TopiaBasicPopupBinding) {
        // The listener is attached only when bindContent made the button visible.
        binding.btShare.takeIf(View::isVisible)?.apply {
            setOnClickListener {
                // Hides the buttons while shareArea is drawn to a bitmap, then shows them again
                // before dismissing.
                updateButtons(binding, false)
                val bitmap = AndroidUtils.viewToBitmap(binding.shareArea)
                listener?.shareImage(bitmap, "#TohTohTopia")
                updateButtons(binding, true)
                dismiss()
            }
        }

        binding.btClose.setOnClickListener {
            listener?.onPopupConfirmed()
            dismiss()
        }

        binding.btOkay.setOnClickListener {
            listener?.onPopupShown()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the popup, so it closes through its buttons.
        isCancelable = false
        bindContent(binding)
        applyClickListeners(binding)
    }
}
