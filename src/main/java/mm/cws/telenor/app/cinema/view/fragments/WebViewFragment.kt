/*
 * Shows a web page inside a fragment, taking the link from the fragment arguments. When the view
 * is created, the binding's web view, progress bar and frame layout are handed to the WebViewHost
 * before that link is loaded, and newInstance and addToContainer create and attach instances with
 * the link set.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import unnamed.StatefulBindingFragment
import unnamed.WebViewHost
import unnamed.tmWebViewDelegate
import unnamed.WebViewBinding
import unnamed.WebViewCallback

class WebViewFragment : StatefulBindingFragment<WebViewBinding>() {
    private val tmWebView: WebViewHost by tmWebViewDelegate()
    private val link: String?
        get() = arguments?.getString(ARG_LINK)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tmWebView.setupWebView(
            binding.webview,
            binding.progressBar,
            binding.frameLayout,
            activity as? WebViewCallback,
        )
        // The activity is passed during setup only as an optional WebViewCallback and is passed
        // again here; setup receives null when the activity does not implement WebViewCallback.
        tmWebView.setCallback(activity)
        // link is null when no argument was set, and loadUrl receives it as it is.
        tmWebView.loadUrl(link)
    }

    companion object {
        private const val ARG_LINK = "link"

        fun newInstance(link: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = bundleOf(ARG_LINK to link)
            }
        }

        fun addToContainer(fragmentManager: FragmentManager, container: View, link: String) {
            fragmentManager.beginTransaction()
                .replace(
                    container.id,
                    newInstance(link),
                )
                .commit()
        }
    }
}
