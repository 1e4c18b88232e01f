/*
 * Shows an associate's payment page in a WebView and turns its final redirect into an in-app
 * result. onViewCreated styles the toolbar and progress bar and passes the payment URL from the
 * navigation arguments to setupWebView, which configures the WebView and its two clients before
 * loading. The WebViewClient checks each finished page; when isStatusUrl recognises the status
 * endpoint and a status query parameter is present, it stops loading and shows a success or
 * failure dialog. Only the success dialog leads on to navigateToBalance. The WebChromeClient
 * mirrors load progress into the progress bar, and the binding field is the state these callbacks
 * share.
 */
package mm.cws.telenor.app.associate.balance

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.net.URLDecoder
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.AssociateTpayArgs
import unnamed.AssociateTpayBinding
import unnamed.BaseFragment
import unnamed.ResourceIds
import unnamed.Analytics
import unnamed.StringResourceIds
import unnamed.WebAppInterface

class AssociateTpayFragment : BaseFragment() {

    /**
     * Built once when the fragment is constructed, with the language segment from getLanguage().
     * isStatusUrl compares only its scheme, host, port and path against loaded pages.
     */
    private val statusUrl = "https://portal.example/mytmapi/v1/${getLanguage()}/associate/payment/status"

    private val argsLazy: NavArgsLazy<AssociateTpayArgs> = navArgs()
    /**
     * Resolved from the fragment's arguments on first access, so it is read only from
     * onViewCreated onward.
     */
    private val args: AssociateTpayArgs get() = argsLazy.value

    /**
     * Set in onCreateView and read with safe calls in onViewCreated and in the WebView callbacks.
     */
    private var binding: AssociateTpayBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AssociateTpayBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            setupToolbar(it.appBar.toolbar)
            it.progressBar.progressDrawable.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN)
            val webView = it.webview
            // The WebView is fully configured inside setupWebView before loadUrl, so the clients
            // and the JavaScript bridge are in place for the first page.
            setupWebView(webView, args.paymentUrl())
            it.appBar.toolbar.title = getString(StringResourceIds.tpay)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView, url: String) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // Exposes a WebAppInterface bound to the hosting activity to page scripts under the name
        // pwJs.
        webView.addJavascriptInterface(WebAppInterface(getActivity()), "pwJs")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url == null) {
                    return
                }
                AppLogger.log("onPageFinished", url)
                // getQueryParameter decodes each value, so
                // "?status=failed&transactionMessage=Card%20declined" yields the message "Card
                // declined". isStatusUrl still gets the raw URL.
                val uri = Uri.parse(url)
                val status = uri.getQueryParameter("status")
                // The payment page redirects to the status URL once the payment is done
                if (isStatusUrl(url) && status != null) {
                    webView.stopLoading()
                    try {
                        if (!TextUtils.isEmpty(status)) {
                            AppLogger.log("Eload", status)
                            var message = ""
                            if (status == "success") {
                                // The result is recorded before the dialog is shown, so it is set
                                // whichever way the dialog is closed.
                                Analytics.setResult(this@AssociateTpayFragment, "RECHARGE_STATUS", -1)
                                // A transactionMessage sent by the page takes priority over the
                                // built-in success text.
                                if (url.contains("transactionMessage") && uri.getQueryParameter("transactionMessage") != null) {
                                    uri.getQueryParameter("transactionMessage")?.let { message = it }
                                } else {
                                    message = getString(StringResourceIds.payment_was_successful)
                                }
                                // Confirming and dismissing both call navigateToBalance before
                                // closing the dialog.
                                showMessageDialog(
                                    getString(StringResourceIds.successful_payment),
                                    message,
                                    onPositive = {
                                        navigateToBalance()
                                        dismissDialog()
                                    },
                                    onDismiss = {
                                        navigateToBalance()
                                        dismissDialog()
                                    }
                                )
                            } else {
                                if (url.contains("transactionMessage") && uri.getQueryParameter("transactionMessage") != null) {
                                    uri.getQueryParameter("transactionMessage")?.let { message = it }
                                } else {
                                    message = getString(StringResourceIds.payment_was_not_successful)
                                }
                                // On failure the dialog only closes and the fragment stays on the
                                // stopped page. No result is recorded and no navigation happens.
                                showMessageDialog(
                                    getString(StringResourceIds.payment_failed),
                                    message,
                                    onPositive = {
                                        dismissDialog()
                                    },
                                    onDismiss = {
                                        dismissDialog()
                                    }
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Errors from parsing, recording or showing the dialog are logged, and the
                        // page stays stopped.
                        AppLogger.logException(e)
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                AppLogger.log("onPageStarted", url)
                // Payment app links are handed over to the system instead of being loaded here
                if (url != null && (url.contains("ongo://pay?") || url.contains("cb://pay?"))) {
                    webView.stopLoading()
                    AndroidUtils.openUrl(view!!.context, url)
                }
            }

            // Returning false lets the WebView follow each navigation itself, which is how the
            // redirect to the status URL reaches onPageFinished.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                AppLogger.log("shouldOverrideUrlLoading", view.url)
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                try {
                    // The bar is hidden only at 100, so a later page load makes it visible again.
                    if (progress == 100) {
                        binding?.progressBar?.visibility = View.GONE
                    } else {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }
                    binding?.progressBar?.progress = progress
                } catch (e: Exception) {
                }
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Query and fragment are ignored. With the expected path ending in /payment/status, a loaded
     * path ending in /payment/status or /payment/status/123 matches. A path ending in
     * /payment/statuses does not, because the prefix must be followed by a slash. Ports compare as
     * Uri returns them, so an explicit :443 does not match a URL with no port (-1).
     */
    private fun isStatusUrl(url: String): Boolean {
        val loaded = Uri.parse(url)
        val expected = Uri.parse(statusUrl)
        val loadedPath = loaded.path ?: return false
        val expectedPath = expected.path ?: return false
        return loaded.scheme.equals(expected.scheme, ignoreCase = true) &&
            loaded.host.equals(expected.host, ignoreCase = true) &&
            loaded.port == expected.port &&
            (loadedPath == expectedPath || loadedPath.startsWith("$expectedPath/"))
    }

    /**
     * Pops the back stack up to and including the associate balance destination, then navigates
     * with the directions from BalanceNavigation.dashboardAction(). Those entries are removed
     * before the new destination is shown.
     */
    fun navigateToBalance() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(ResourceIds.associateBalanceFragment, true)
            .build()
        val directions = BalanceNavigation.dashboardAction()
        findNavController().navigate(directions, navOptions)
    }
}
