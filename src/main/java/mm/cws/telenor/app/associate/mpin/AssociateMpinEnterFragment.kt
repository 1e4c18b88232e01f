/*
 * Collects an MPIN and rejects input that is blank or shorter than four characters with a toast.
 * Otherwise it hands the text back and returns to the previous destination. The view binding
 * exists only between onCreateView and onDestroyView. A back-press callback tied to the view's
 * lifecycle logs a drop-off event, then turns itself off and re-dispatches the press so the usual
 * back navigation runs.
 */
package mm.cws.telenor.app.associate.mpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.AssociateMpinEnterBinding
import unnamed.BaseFragment
import unnamed.StringResourceIds
import unnamed.setDebouncedClickListener
import unnamed.Analytics
import androidx.navigation.fragment.findNavController

class AssociateMpinEnterFragment : BaseFragment() {
    /**
     * Null outside the view's lifetime; clearing it in onDestroyView keeps the fragment from
     * holding a destroyed view, and the ?. calls below then do nothing.
     */
    private var binding: AssociateMpinEnterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssociateMpinEnterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            setupToolbar(appBar.toolbar)
            appBar.toolbar.setTitle(getString(StringResourceIds.enter_mpin))

            btnContinue.setDebouncedClickListener {
                val mpin = binding?.mpinInput?.text?.toString()
                // Length counts every character, so "123" is rejected while "1234" or "12 3"
                // passes.
                if (mpin.isNullOrBlank() || mpin.length < 4) {
                    Toast
                        .makeText(context, getString(StringResourceIds.please_enter_current_mpin), Toast.LENGTH_SHORT)
                        .show()
                    return@setDebouncedClickListener
                }
                navigateNext()
            }
        }

        // back press tracking
        val tracker = ClevertapEventTracker.create(requireActivity())
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    tracker.trackTopUpDropOff("MPIN Page")
                    // allow default back behavior
                    isEnabled = false
                    // The callback was just disabled, so this press goes to the next enabled
                    // handler or the default handling instead of looping back here.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    /** Hands the MPIN to the screen that asked for it (its "mpin" result) and goes back to it. */
    private fun navigateNext() {
        Analytics.setResult(this, "mpin", binding?.mpinInput?.text?.toString())
        findNavController().popBackStack()
    }
}
