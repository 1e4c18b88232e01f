/*
 * Shows a url in a web view under a toolbar, taking the url and title from the intent extras that
 * start puts in. The binding is lateinit, so getToolbarView and setAppBarHidden depend on
 * createContentView having run first. onCreate sets the title, passes the binding's views and this
 * activity as callback to the web view host, and then loads the url. setAppBarHidden shows or
 * hides the app bar.
 */
package mm.cws.telenor.app.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import mm.cws.telenor.app.BaseNavigationActivity
import unnamed.ActivityWebViewBinding2 as ActivityWebViewBinding
import unnamed.WebViewCallback
import unnamed.WebViewHost
import unnamed.isLifecycleDestroyed
import unnamed.tmWebViewDelegate

class WebViewActivity : BaseNavigationActivity(), WebViewCallback {

    private val tmWebView: WebViewHost by tmWebViewDelegate()
    /**
     * Assigned only in createContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWebViewBinding


    override fun createContentView(layoutInflater: LayoutInflater): View {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getToolbarView(): Toolbar? {
        return binding.appBar.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extras are missing, title and url are null and are passed on as they are.
        setToolbarTitle(this.intent?.getStringExtra("title"))
        val url = this.intent?.getStringExtra("url")

        tmWebView.apply {
            setupWebView(
                webView = binding.webview,
                progressBar = binding.progressBar,
                fullscreenContainer = binding.fullscreenContainer,
                webViewCallback = this@WebViewActivity
            )

            // This activity is handed over both as the setup's webViewCallback and through
            // setCallback.
            setCallback(this@WebViewActivity)
            loadUrl(url)
        }
    }

    override fun setAppBarHidden(hidden: Boolean) {
        // View changes are skipped once the lifecycle is destroyed.
        if (isLifecycleDestroyed(lifecycle)) {
            return
        }

        // GONE removes the app bar from layout, so the web content takes its space.
        binding.appBar.appBarLayout.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    companion object launcher {
        /**
         * With a null context nothing starts; url must not be null here, while title may be.
         */
        fun start(context: Context?, url: String, title: String?) {
            context?.apply {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", title)
                startActivity(intent)
            }
        }
    }
}
