/*
 * Loads a web page whose URL comes from the attribute held by the activity-scoped
 * CinemaListViewModel. The tmWebView helper is wired to the binding's views first, then each new
 * attribute is matched to the current navigation destination, and only the sports and clips
 * destinations load a page.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import unnamed.BaseBindingFragment
import unnamed.FragmentCinemaWebViewBinding
import unnamed.WebViewCallback

class CinemaWebViewFragment : BaseBindingFragment<FragmentCinemaWebViewBinding>() {

    /**
     * Scoped to the activity, so the attribute observed below is shared with the activity's other
     * fragments.
     */
    private val viewModel: CinemaListViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCinemaWebViewBinding {
        return FragmentCinemaWebViewBinding.inflate(inflater, group, false)
    }

    private val tmWebView by unnamed.tmWebViewDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observer is registered, so the web view is ready when the observer first
        // calls loadUrl.
        tmWebView.setupWebView(binding.wvPageLoader, binding.progressBar, binding.container, activity as? WebViewCallback)
        tmWebView.setCallback(activity)

        viewModel.attributeLive.observe(viewLifecycleOwner) { attribute ->
            attribute ?: return@observe
            // The URL to load depends on which tab is currently shown
            val itemId = findNavController().currentDestination?.id
            val url = when (itemId) {
                R.id.mi_sports -> {
                    attribute.sportsUrl
                }
                R.id.mi_clips -> {
                    attribute.shortVideoUrl
                }
                else -> {
                    return@observe
                }
            } ?: return@observe
            tmWebView.loadUrl(url)
        }
    }
}
