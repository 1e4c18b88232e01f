package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.net.URISyntaxException;

public class InAppBrowserFragment extends MvpBaseFragment {
    /**
     * Both stay null until onViewCreated binds them; loadUrl needs them to be set.
     */
    WebView webView;
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        progressBar.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Page scripts can reach the WebAppInterface object under the name pwJs.
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "pwJs");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.logTaggedText("onPageFinished", url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLogger.logTaggedText("onPageStarted", url);
            }

            // The request-based overload handles intent links through the string overload and
            // returns true whatever that overload does. A URL that contains either pay marker
            // anywhere stops the current load and is opened externally. Anything else gets the
            // default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                AppLogger.logTaggedText("shouldOverrideUrlLoading", url);
                if (url.startsWith("intent://")) {
                    shouldOverrideUrlLoading(view, url);
                    return true;
                } else if (url.contains("ongo://pay?") || url.contains("cb://pay?")) {
                    webView.stopLoading();
                    AndroidUtils.openUrl(view.getContext(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                if (url.startsWith("intent://")) {
                    try {
                        AndroidUtils.openIntentUri(view.getContext(), url);
                    } catch (URISyntaxException e) {
                        AppLogger.logThrowable(e);
                    }
                    return true;
                } else if (url.contains("ongo://pay?") || url.contains("cb://pay?")) {
                    webView.stopLoading();
                    AndroidUtils.openUrl(view.getContext(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Any exception from updating the progress bar is swallowed.
                try {
                    // The bar is hidden at exactly 100 and shown for every lower value.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                } catch (Exception ignore) {
                }
            }
        };

        webView.setWebChromeClient(webChromeClient);

        // Cache and history are cleared before each load, so every page starts fresh.
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadUrl(url);

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_in_app_browser;
    }

    public static InAppBrowserFragment newInstance(Bundle args) {
        InAppBrowserFragment inAppBrowserFragment = new InAppBrowserFragment();
        inAppBrowserFragment.setArguments(args);
        return inAppBrowserFragment;
    }

    private void applyWindowFlags() {
        setToolbarVisible(true);
        setBackButtonVisible(true);
        setTitleVisible(true);
        setNavigationVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyWindowFlags();
        // The url and title are handled separately. Missing arguments or an empty value skips that
        // step; the other step still runs.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("url"))) {
            loadUrl(getArguments().getString("url"));
        }
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("title"))) {
            setToolbarTitle(getArguments().getString("title"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags are applied again on resume, so the toolbar state returns after another screen
        // has changed it.
        applyWindowFlags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentInAppBrowserBinding baseFragmentBinding = FragmentInAppBrowserBinding.bind(view);

        webView = baseFragmentBinding.webView;
        progressBar = baseFragmentBinding.progressBar;
    }
}
