/*
 * Drives a single WebView. d0 attaches it, applies settings, installs this object as the
 * WebViewClient along with a chrome client, and registers a receiver for finished downloads;
 * onDestroy tears this down and clears the WebView and lifecycle references. Every navigation
 * passes through shouldInterceptUrl, which keeps intent, payment, Viber, market and invalid URLs
 * out of the WebView. PDF downloads go through DownloadManager, their id is kept in downloadId,
 * and the receiver opens the file once that id completes. Methods that use requireWebView need d0
 * to have run and onDestroy not yet.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import java.net.URISyntaxException

class TmWebViewClient(
    private val backPressManager: h63 = h63(),
) : WebViewClient(),
    z17,
    av8,
    xs4,
    q00 {

    private var webView: WebView? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Throws when no WebView is attached. a() and b() use the nullable field instead, so they do
     * nothing or return false in that case.
     */
    private val requireWebView: WebView
        get() = webView!!

    /**
     * Configures the WebView: enables JavaScript and DOM storage, disables the built-in zoom controls,
     * exposes a JavaScript interface and clears cache and history.
     */
    private fun configureSettings() {
        requireWebView.settings.javaScriptEnabled = true
        requireWebView.settings.domStorageEnabled = true
        requireWebView.settings.builtInZoomControls = false
        requireWebView.settings.loadWithOverviewMode = true
        requireWebView.settings.useWideViewPort = true
        requireWebView.addJavascriptInterface(
            df4(requireWebView.context),
            "pwJs"
        )// expose js iface
        requireWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Runs on every d0 call, so a newly attached WebView starts with empty cache, including
        // disk files, and empty history.
        requireWebView.clearCache(true)
        requireWebView.clearHistory()
    }


    /**
     * Returns true when the URL is handled outside the WebView: intent URLs, payment links,
     * Viber and market links, and anything that isn't a valid URL.
     */
    private fun shouldInterceptUrl(
        view: WebView,
        url: String,
    ): Boolean = when {
        // The URL is consumed even when parsing fails; the URISyntaxException is only logged, and
        // the WebView never loads it.
        url.startsWith("intent://") -> {
            try {
                gf9.v(view.context, url)
            } catch (e: URISyntaxException) {
                ck4.g(e)
            }
            true
        }

        // The match can fall anywhere in the URL, not only at its start; for example, a payment
        // URL inside a query string is also caught.
        url.contains("ongo://pay?") or url.contains("cb://pay?") -> {
            openExternalApp(url)
            true
        }

        url.startsWith("viber://") or url.startsWith("market://") -> {
            openExternalApp(url)
            true
        }

        // URLUtil.isValidUrl rejects schemes such as tel:, so such a URL is cancelled without
        // being opened anywhere.
        !URLUtil.isValidUrl(url) -> {
            // e.g another app scheme TEL, SMS
            true
        }

        else -> false
    }

    /**
     * Stops the current WebView loading process and opens the URL in an external application.
     *
     * @param url The URL or deep link that needs to be opened in an external app.
     */
    private fun openExternalApp(url: String) {
        // Stops the page that triggered the link before the URL is handed to kf9.b0.
        requireWebView.stopLoading()
        val context = requireWebView.context
        kf9.b0(context, url)
    }

    override fun G0(url: String?) {
        ck4.c("TmWebView", "loadUrl: $url")
        // A null url is ignored, and the load also does not happen when kf9.P(lifecycle) returns
        // true.
        if (url != null && !kf9.P(lifecycle)) {
            requireWebView.loadUrl(url)
        }
    }

    override fun J0(activity: b11?) {
        // K0 receives this object before I0 gets the lifecycle, the activity's dispatcher and a
        // BackPressAction that calls the activity's own back handling.
        backPressManager.K0(this)
        backPressManager.I0(
            lifecycle,
            activity?.onBackPressedDispatcher,
            BackPressAction(activity),
        )
    }

    override fun M0(owner: ys4) {
        bv1.a(this, owner)
    }

    override fun Z(owner: ys4) {
        bv1.d(this, owner)
    }

    override fun a() {
        webView?.goBack()
    }

    override fun b(): Boolean {
        return webView?.canGoBack() ?: false
    }

    override fun d0(
        webView: WebView,
        progressBar: ProgressBar?,
        errorContainer: ViewGroup?,
        errorBinding: eh3?,
    ) {
        // The lifecycle is looked up from the view, and p0 runs before the WebView is stored.
        this@TmWebViewClient.lifecycle = dn9.a(webView)?.lifecycle

        this@TmWebViewClient.lifecycle?.let { p0(it) }
        this@TmWebViewClient.webView = webView

        // Must follow the assignment above, because configureSettings goes through requireWebView.
        configureSettings()
        webView.webViewClient = this
        // zu8 is chosen only when both the error container and the error binding are given;
        // otherwise yu8 gets just the lifecycle and the progress bar, which may be null.
        webView.webChromeClient =
            if (errorContainer != null && errorBinding != null)
                zu8(
                    this@TmWebViewClient.lifecycle,
                    progressBar,
                    errorContainer,
                    errorBinding
                )
            else yu8(
                this@TmWebViewClient.lifecycle,
                progressBar
            )

        setDownloadListener(webView)
        // Exported: the download manager broadcasts from another process
        jc1.registerReceiver(
            webView.context, downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            2
        )

    }

    /**
     * Always returns this same instance, whatever the receiver and property.
     */
    override fun E(thisRef: Any, property: rh4): av8 {
        return this
    }

    // Id of the PDF download started from the WebView, opened once it completes
    private var downloadId: Long? = null
    private fun setDownloadListener(webView: WebView) {
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                // Only MIME types containing "pdf" in any case, such as application/pdf, are
                // handled; other downloads are ignored here.
                if (mimetype.contains("pdf", ignoreCase = true)) {
                    val context = webView.context // Get context from WebView

                    val fileName = URLUtil.guessFileName(
                        url,
                        contentDisposition,
                        mimetype
                    )

                    val request = DownloadManager.Request(Uri.parse(url)).apply {
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )
                    }

                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    // Each PDF overwrites downloadId, so only the latest download is opened on
                    // completion. If DownloadManager is unavailable, downloadId becomes null but
                    // the toast still shows.
                    downloadId = downloadManager?.enqueue(request)
                    Toast.makeText(
                        context,
                        jc1.getString(context, sz6.str_downloading_filename),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                ck4.g(e)
            }
        }
    }

    override fun O0(lifecycle: ys4, dispatcher: v93) {
        av8.a.a(this, lifecycle, dispatcher)
    }

    override fun onDestroy(owner: ys4) {
        bv1.b(this, owner)
        // The WebView is destroyed and the receiver unregistered through its context before the
        // field is nulled, because requireWebView throws afterwards.
        requireWebView.destroy()
        requireWebView.context.unregisterReceiver(downloadReceiver)
        requireWebView.setWebChromeClient(null)
        webView = null
        // Removes this object from the lifecycle before dropping the reference.
        lifecycle?.d(this)
        lifecycle = null
    }

    override fun onStart(owner: ys4) {
        bv1.e(this, owner)
    }

    override fun onStop(owner: ys4) {
        bv1.f(this, owner)
    }

    override fun p0(lifecycle: Lifecycle) {
        av8.a.b(this, lifecycle)
    }

    override fun x0(owner: ys4) {
        bv1.c(this, owner)
    }

    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        super.onPageFinished(view, url)
        ck4.c("TmWebView", "onPageFinished() called with: url = $url")
        // Passes back-history availability to the back-press manager after every finished page.
        backPressManager.F0(b())
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        ck4.c(
            "TmWebView",
            "onPageStarted() called with: url = $url, favicon = ${favicon != null}"
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val requestUrl = request.url.toString()
        ck4.c(
            "TmWebView",
            "shouldOverrideUrlLoading() called with: requestUrl = $requestUrl",
        )
        // Returning true keeps the WebView from loading the URL; anything not intercepted falls
        // through to the default handling.
        return if (shouldInterceptUrl(view, requestUrl)) true
        else super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
    ): Boolean {
        ck4.c(
            "TmWebView",
            "shouldOverrideUrlLoading() called with: url = $url",
        )
        // This overload takes a raw string and shares the same interception rules as the
        // request-based one.
        return if (shouldInterceptUrl(view, url)) true
        else super.shouldOverrideUrlLoading(view, url)
    }

    // Define a BroadcastReceiver to listen for download completion
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // -1 stands in when the extra is missing, and the check below rejects it along with a
            // null intent.
            val completedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Only the download started by this client opens a viewer; completions of any other
            // download are ignored.
            if (completedId != null && completedId != -1L && completedId == downloadId) {
                // Open the downloaded PDF file
                val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                if (context != null && downloadManager != null) {
                    try {
                        // getUriForDownloadedFile returns null for a download that did not
                        // succeed, so nothing opens in that case.
                        downloadManager.getUriForDownloadedFile(completedId)?.let { uri ->
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, uri).apply {
                                    // NEW_TASK lets the receiver's context start an activity, and
                                    // the read grant lets the viewer open the content URI.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                            )
                        }
                    } catch (e: Exception) {
                        ck4.g(e)
                    }
                }
            }
        }
    }
}
