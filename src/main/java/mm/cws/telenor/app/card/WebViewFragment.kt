/*
 * The fragment form of the web view screen, reading the url from navigation arguments instead of
 * intent extras. It wires the binding's web view, progress bar and fullscreen container into the
 * web view host in the same way as the activity.
 */
package mm.cws.telenor.app.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BaseBindingFragment
import unnamed.FragmentWebViewBinding
import androidx.navigation.NavArgsLazy
import unnamed.WebViewCallback
import unnamed.WebViewFragmentArgs
import unnamed.WebViewHost
import unnamed.tmWebViewDelegate

class WebViewFragment : BaseBindingFragment<FragmentWebViewBinding>() {
    private val tmWebView: WebViewHost by tmWebViewDelegate()
    private val navArgs by NavArgsLazy(WebViewFragmentArgs::class) {
        // This throws IllegalStateException if the fragment has no arguments.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tmWebView.apply {
            setupWebView(
                webView = binding.webView,
                progressBar = binding.progressBar,
                fullscreenContainer = binding.fullscreenContainer,
                webViewCallback = activity as? WebViewCallback
            )
            // The activity is passed unchecked here, and it is null if the fragment is detached.
            setCallback(activity)
            loadUrl(navArgs.url)
        }
    }
}
