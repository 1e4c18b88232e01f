/*
 * Shows a dismissible onboarding image for one game level. The level and an optional listener come
 * from the navigation arguments. When the fragment is dismissed, the listener is told.
 */
package mm.cws.telenor.app.game.topia.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import unnamed.FragmentTopiaOnboardingBinding
import unnamed.RawResourceIds
import unnamed.TopiaOnboardingViewModel
import unnamed.ViewBindingFragment
import unnamed.loadImageWithCache

class TopiaOnBoardingFragment : ViewBindingFragment<FragmentTopiaOnboardingBinding>() {
    /**
     * These values are read lazily from the fragment's arguments on first access.
     */
    private val viewModel by navArgs<TopiaOnboardingViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTopiaOnboardingBinding {
        return FragmentTopiaOnboardingBinding.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs however the dialog closes, including the skip button. A null listener is
        // simply skipped.
        viewModel.listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Level 2 selects the level 2 image. Any other value, such as 0 or 4, falls back to the
        // general onboarding image.
        val layoutRes = when (viewModel.level) {
            1 -> RawResourceIds.topia_level_1_onboarding
            2 -> RawResourceIds.topia_level_2_onboarding
            3 -> RawResourceIds.topia_level_3_onboarding
            else -> RawResourceIds.topia_onboarding
        }
        binding.ivOnboarding.loadImageWithCache(layoutRes, 1)
        binding.tvSkip.setOnClickListener { dismiss() }
    }

    companion object
}
