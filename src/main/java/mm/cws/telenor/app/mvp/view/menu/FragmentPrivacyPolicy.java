/*
 * Shows a privacy-policy HTML document, passed in as the "tandc" argument string, inside a WebView
 * with a progress bar. onViewCreated binds the views first. onActivityCreated then configures and
 * loads the WebView, but only when that argument is non-empty; otherwise the WebView stays blank.
 * The toolbar title is set to the privacy-policy string both in onViewCreated and again in
 * onResume.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.LayoutIds3;
import unnamed.PrivacyPolicyBinding;
import unnamed.AppBarBinder;
import unnamed.StringResourceIds;

public class FragmentPrivacyPolicy extends MvpBaseFragment {


    WebView webView;
    ProgressBar progressBar;

    /**
     * Requires bound views and a non-empty "tandc" argument. onActivityCreated checks the
     * argument, and onViewCreated, which runs before it, fills webView and progressBar.
     */
    private void setupWebView() {
        progressBar.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);

        WebSettings settings = webView.getSettings();
        // JavaScript is turned on so scripts inside the supplied HTML can run.
        settings.setJavaScriptEnabled(true);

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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Deferring to the default returns false, so the WebView itself loads links tapped
                // inside the document.
                return super.shouldOverrideUrlLoading(view, request);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {

                    // Progress runs from 0 to 100. For example, 40 shows the bar filled to 40, and
                    // 100 hides it.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                } catch (Exception e) {

                }

            }
        });

        // Loads the HTML straight from the argument string with a null base URL, which WebView
        // treats as about:blank, so relative links have no real base.
        webView.loadDataWithBaseURL(null, this.getArguments().getString("tandc"), "text/html", "UTF-8", null);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is null when the fragment was opened without a bundle; both that case and
        // empty text skip setup.
        if (this.getArguments() != null && !TextUtils.isEmpty(this.getArguments().getString("tandc"))) {
            this.setupWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getResources().getString(StringResourceIds.privacy_policy));
        setToolbarVisible(true);
        setBackButtonVisible(true);
        setTitleVisible(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrivacyPolicyBinding binding = PrivacyPolicyBinding.bind(view);
        progressBar = binding.progressBar;
        webView = binding.webView;
        AppBarBinder screenBinder = AppBarBinder.create(this, binding.toolbarRoot);
        screenBinder.setTitle(getString(StringResourceIds.privacy_policy));

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_privacy_policy;
    }
}
