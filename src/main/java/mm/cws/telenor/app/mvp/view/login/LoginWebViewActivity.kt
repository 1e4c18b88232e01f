/*
 * Runs a web login in a WebView that opens the page named by the "url" Intent extra and checks
 * each finished page for a "token" query parameter. A non-empty token is returned to the caller as
 * the "token" extra with RESULT_OK, and the activity then finishes. Load errors show a bundled
 * error page, and an inner WebChromeClient drives a progress bar.
 */
package mm.cws.telenor.app.mvp.view.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import dn.Logger
import mm.com.atom.store.R
import mm.cws.telenor.app.ViewIds
import mm.cws.telenor.app.mvp.view.BaseActivity

class LoginWebViewActivity : BaseActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_login_webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // Transparent, so the layout behind the WebView shows through wherever the page leaves
        // areas unpainted.
        findViewById<WebView>(ViewIds.webView).setBackgroundColor(Color.TRANSPARENT)
        val myWebSettings: WebSettings = findViewById<WebView>(ViewIds.webView).settings
        myWebSettings.domStorageEnabled = true
        myWebSettings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) findViewById<WebView>(ViewIds.webView).setLayerType(
            View.LAYER_TYPE_HARDWARE, null
        ) else findViewById<WebView>(ViewIds.webView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Lets a secure page load some insecure subresources instead of having all of them
        // blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) myWebSettings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        findViewById<WebView>(ViewIds.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The query string may carry the login token, so it is not logged
                Logger.debug(TAG, "onPageFinished: ${url.substringBefore('?')}")
                // The contains check is only a coarse filter. A URL ending in /cb?state=token
                // passes it but has no token parameter, so getQueryParameter returns null, the
                // empty check fails and the page stays open.
                if (url.contains("token")) {
                    val uri = Uri.parse(url)
                    val token: String? = uri.getQueryParameter("token")

                    if (!TextUtils.isEmpty(token)) {
                        val intent = Intent()
                        intent.putExtra("token", token)
                        // The result is set before finish so that the caller receives the token.
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.debug(TAG, "onPageStarted: ${url.substringBefore('?')}")

            }

            override  fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The failing URL is dropped and the bundled asset page is shown in its place.
                view.loadUrl("file:///android_asset/www/error.html");
            }
        }

        val progressChromeClient = ProgressChromeClient()
        findViewById<WebView>(ViewIds.webView)?.webChromeClient = progressChromeClient

        // Load the initial URL passed in the Intent
        intent.getStringExtra("url")?.let {
            // Without a "url" extra nothing is loaded and the WebView stays blank.
            findViewById<WebView>(ViewIds.webView)?.loadUrl(it) // Use loadUrl to load the passed URL
        }

    }

    /**
     * Back always closes the screen instead of stepping back through WebView history. Since no
     * result was set, the caller sees RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override  fun onProgressChanged(view: WebView, progress: Int) {
            try{
                // Progress runs from 0 to 100. The bar hides only at 100 and reappears for any
                // lower value, so each new page load shows it again.
                if (progress == 100) {
                    findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
                }
                findViewById<ProgressBar>(ViewIds.progressBar).progress = progress
            } catch (e: Exception) {

            }
        }
    }

    companion object {
        private const val TAG = "LoginWebViewActivity"
    }
}
