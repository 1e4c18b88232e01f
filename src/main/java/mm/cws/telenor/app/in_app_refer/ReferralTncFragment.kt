/*
 * Shows the referral terms and conditions in a WebView, reading them from the activity-scoped
 * ReferralViewModel. The toolbar's back arrow navigates up, and repeated taps are ignored.
 */
package mm.cws.telenor.app.in_app_refer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import unnamed.BindingBaseFragment
import unnamed.isAtLeastResumed
import unnamed.lastClickTime
import unnamed.loadWebContent
import unnamed.ReferralTncBinding

class ReferralTncFragment : BindingBaseFragment<ReferralTncBinding>() {
    private val referralViewModel: ReferralViewModel by activityViewModels()

    private fun onBackClicked(view: View?) {
        // A tap does nothing unless the lifecycle is at least RESUMED.
        if (!lifecycle.isAtLeastResumed) return
        // Ignore clicks that come within a second of the previous one
        if (lastClickTime + 1000 > System.currentTimeMillis()) {
            return
        }
        // lastClickTime is a top-level import rather than a field of this fragment, so the
        // one-second window is not kept per screen.
        lastClickTime = System.currentTimeMillis()
        findNavController().navigateUp()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReferralTncBinding {
        return ReferralTncBinding.inflate(inflater, container, false).apply {
            toolbar.setNavigationOnClickListener { onBackClicked(it) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Null share
        // info passes null terms to loadWebContent.
        referralViewModel.shareDataLive.observe(viewLifecycleOwner) { info ->
            binding.webView.loadWebContent(info?.termsConditions)
        }

    }
}
