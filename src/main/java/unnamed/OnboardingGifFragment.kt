/*
 * Shows one onboarding animation whose resource id travels in the fragment arguments, hiding the
 * skip label on inflation.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class OnboardingGifFragment :
    BaseBindingFragment<FragmentOnboardingBinding>() {
    /**
     * Resolves to -1 when the arguments or the key are missing, which onViewCreated treats as no
     * animation.
     */
    private val gifIdLazy =
        lazy { arguments?.getInt(GIF_ID_ARG, -1) ?: -1 }
    private val gifId: Int by gifIdLazy

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingBinding {
        return FragmentOnboardingBinding.inflate(inflater, container, false).apply {
            tvSkip.visibility = GONE_VISIBILITY
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is loaded for the -1 default, leaving the image view as inflated.
        if (gifId != NO_GIF_ID) binding.ivOnboarding.loadGif(gifId, 1)
    }

    companion object {
        /**
         * Use this factory so the id survives fragment recreation through the arguments bundle.
         */
        fun newInstance(gifId: Int): OnboardingGifFragment {
            return OnboardingGifFragment().apply {
                arguments = bundleOf(GIF_ID_ARG to gifId)
            }
        }

        private const val NO_GIF_ID = -1
    }
}

private const val GIF_ID_ARG = "gifid"
private const val GONE_VISIBILITY = View.GONE
