/*
 * Shows a settings panel with close, sound, terms and how-to-play controls. The sound icon and
 * label follow the muted LiveData of the activity-scoped CouponViewModel, so tapping sound only
 * calls toggleMute and the observer redraws. The terms and how-to-play taps log an analytics
 * event, open their dialog on the parent fragment manager, then dismiss this one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import mm.cws.telenor.app.R
import mm.cws.telenor.app.databinding.ViewTopiaSettingsBinding

class TopiaSettingsDialog : ViewBindingFragment<ViewTopiaSettingsBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * mute state.
     */
    private val couponViewModel by activityViewModels<CouponViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners(binding)

        // Tied to the view lifecycle, so updates stop once the view is destroyed, and the current
        // value is applied as soon as observing starts.
        couponViewModel.muted.observe(viewLifecycleOwner) { isMuted: Boolean? ->
            applySoundState(isMuted)
        }
    }

    private fun setupClickListeners(binding: ViewTopiaSettingsBinding) {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.ivSoundBg.setOnClickListener {
            Analytics.logEvent("GameT3_sound")
            couponViewModel.toggleMute()
        }

        binding.ivTncBg.setOnSafeClickCallback {
            Analytics.logEvent("GameT3_TNC")
            TermsAndConditionsDialog().show(parentFragmentManager, null)
            dismiss()
        }

        binding.ivHtPlayBg.setOnSafeClickCallback {
            Analytics.logEvent("GameT3_howtoplay")
            HowToPlayDialog.show(parentFragmentManager)
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewTopiaSettingsBinding {
        return ViewTopiaSettingsBinding.inflate(inflater, parent, false)
    }

    private fun applySoundState(isMuted: Boolean?) = binding.apply {
        // A missing value is shown as the "sound on" state
        val muted = isMuted ?: true
        tvSound.setText(if (muted) R.string.sound_on else R.string.sound_off)
        ivSound.setImageResource(if (muted) R.drawable.topia_ic_sound_on else R.drawable.topia_ic_sound_off)
    }

    companion object {
        fun show(fm: FragmentManager): TopiaSettingsDialog {
            return TopiaSettingsDialog().also { it.show(fm, null) }
        }
    }
}
