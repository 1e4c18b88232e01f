/*
 * Shows a payment page in a WebView and waits for it to reach one of two given URLs. On each
 * history update, the page's own location is read through script. When it exactly equals
 * success_url or failed_url, the presenter receives it through sendResponseUrl, and onStatusSaved
 * later reports back and pops this screen. Pages that start on the store's top-up URL are turned
 * away into the app's own top-up screen. File pickers requested by the page go out as an activity
 * with request code 100, and their result comes back through onActivityResult.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import kotlin.Unit;

public class CbInsuranceBrowserFragment extends MvpBaseFragment implements CbInsuranceWebView {

    /**
     * Matched as a substring in onPageStarted, so any URL containing it, query included, triggers
     * the redirect.
     */
    private static final String TOPUP_PATH = StoreUtilsKt.buildStoreUrl("topup");

    WebView webView;

    ProgressBar progressBar;

    private String successUrl;
    private String failedUrl;
    private CbInsuranceWebViewPresenter urlHandler;

    private boolean resumed = false;
    /**
     * Holds at most one pending picker callback; it is set to null once answered so that it is
     * never answered twice.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_in_app_browser;
    }

    @SuppressLint("AddJavascriptInterface")
    private void setupWebView(String url) {
        progressBar.getProgressDrawable().setColorFilter(
                Color.BLUE, android.graphics.PorterDuff.Mode.SRC_IN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        // Page scripts reach WebAppInterface under the name pwJs.
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "pwJs");
        webView.setWebViewClient(new WebViewClient() {

            private void checkVisitedUrl(String url) {
                // evaluateJavascript hands back a JSON value, so a string result arrives wrapped
                // in double quotes; removing them turns "abc" with its quotes into abc before the
                // comparison.
                url = url.replaceAll("\"", "");

                // The match must be exact, so a URL differing only by a trailing slash or a query
                // string is not reported. A matching page is reported again on each later history
                // update, such as a reload.
                if (url.equals(successUrl) || url.equals(failedUrl)) {
                    AppLogger.logTaggedText("webview-doUpdateVisitedHistory-url", "Match");
                    urlHandler.sendResponseUrl(url);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                AppLogger.logTaggedText("webview-doUpdateVisitedHistory", url);
                runJavascript(
                        "location.href",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                checkVisitedUrl(value);
                            }
                        });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.logTaggedText("webview-onPageFinished", url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLogger.logTaggedText("webview-onPageStarted", url);
                if (url.contains(TOPUP_PATH)) {
                    // Going back first keeps the top-up page out of the WebView's history before
                    // the app navigates, with pop2home set to false, to the store's top-up screen.
                    webView.goBack();
                    Navigation.findNavController(requireActivity(), ResourceIds.nav_host_fragment_activity_main).navigate(StoreUtilsKt.buildStoreUri(
                            uriBuilder -> {
                                uriBuilder.appendPath("topup");
                                uriBuilder.appendQueryParameter("pop2home", "false");
                                return Unit.INSTANCE;
                            }));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                AppLogger.logTaggedText("webview-shouldOverrideUrlLoading", view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // 100 means loaded and hides the bar, and any other value shows it. Exceptions
                    // are swallowed, so a failing update leaves the bar as it was.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                } catch (Exception ignored) {
                }
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams
            ) {
                // An earlier picker left unanswered is cancelled with null before the new callback
                // replaces it.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                fileChooserCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    fileChooserCallback = null;
                    Toast
                            .makeText(
                                    getActivity(),
                                    getString(StringResourceIds.str_cannot_open_file_chooser),
                                    Toast.LENGTH_LONG
                            )
                            .show();
                    // The callback is cleared first, since returning false tells the WebView the
                    // picker was not shown and the callback will not be called.
                    return false;
                }
                return true;
            }
        });
        webView.clearCache(true);
        webView.clearHistory();

        webView.loadUrl(url);
    }

    public static CbInsuranceBrowserFragment newInstance(Bundle bundle) {
        CbInsuranceBrowserFragment fragment = new CbInsuranceBrowserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing while webView is null, and exceptions are ignored, so the callback may never
     * run.
     */
    private void runJavascript(String script, ValueCallback callback) {
        try {
            if (webView != null) {
                webView.evaluateJavascript(
                        script,
                        callback);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before the page loads, since checkVisitedUrl calls it as soon
        // as a matching URL is visited.
        urlHandler = new CbInsuranceWebViewPresenter(dataSource);
        urlHandler.setView(this);
        // All three arguments must be non-empty; otherwise nothing is loaded and the WebView stays
        // blank.
        if (getArguments() != null &&
                !TextUtils.isEmpty(getArguments().getString("url")) &&
                !TextUtils.isEmpty(getArguments().getString("success_url")) &&
                !TextUtils.isEmpty(getArguments().getString("failed_url"))
        ) {
            successUrl = getArguments().getString("success_url");
            failedUrl = getArguments().getString("failed_url");
            setupWebView(getArguments().getString("url"));
        }


    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        // Results for other request codes are ignored. parseResult gives the chosen URIs, or null
        // when the picker was cancelled.
        if (requestCode == 100) {
            if (fileChooserCallback == null) {
                return;
            }
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileChooserCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /** The payment's outcome is saved: back to the page that opened the payment, told by the result "cb_insurance_status". */
    @Override
    public void onStatusSaved() {
        // Bundle.EMPTY: the listener learns only that the key fired, and receives no data.
        getParentFragmentManager().setFragmentResult("cb_insurance_status", Bundle.EMPTY);
        navigateBack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so webView and progressBar are set before
        // setupWebView uses them.
        FragmentInAppBrowserBinding binding = FragmentInAppBrowserBinding.bind(view);
        webView = binding.webView;
        progressBar = binding.progressBar;
    }

}
