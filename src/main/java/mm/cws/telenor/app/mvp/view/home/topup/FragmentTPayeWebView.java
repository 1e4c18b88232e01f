/*
 * Shows a top-up payment page in a WebView, hands intent and pay-scheme links to other apps, and
 * reacts when the page lands on a status URL. onActivityCreated loads the page from the "url"
 * argument. loadPaymentPage configures the WebView and installs clients; the page client's
 * onPageFinished reads the status query parameter. On that status it logs a success or failure
 * analytics event, refreshes the balance on success, and opens a result dialog whose buttons
 * navigate back. The success path also reads the "amount" argument.
 */
package mm.cws.telenor.app.mvp.view.home.topup;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import util.AnalyticsTracker;
import util.FormatUtils;
import util.JsBridge;
import util.Logger;

import java.net.URISyntaxException;
import java.net.URLDecoder;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

public class FragmentTPayeWebView extends MvpBaseFragment {
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Status pages are spotted by this prefix appearing anywhere in the finished URL, not by an
     * exact match.
     */
    private final String tpayStatusUrl = "https://shop.example/api/v1/tpay-status?";

    /**
     * Buckets a balance into an analytics label with exclusive upper bounds, so 500 gives "Less
     * than 1000", 1500 gives "Less than 2000" and 7500 gives "Less than 10000". Callers pass it
     * only a non-null balance, since unboxing null would throw.
     */
    private String balanceRangeLabel(Double balance) {
        if (balance < 500D) {
            return "Less than 500";
        } else if (balance < 1000D) {
            return "Less than 1000";
        } else if (balance < 2000D) {
            return "Less than 2000";
        } else if (balance < 3000D) {
            return "Less than 3000";
        } else if (balance < 4000D) {
            return "Less than 4000";
        } else if (balance < 5000D) {
            return "Less than 5000";
        } else if (balance < 6000D) {
            return "Less than 6000";
        } else if (balance < 7000D) {
            return "Less than 7000";
        } else if (balance < 10000D) {
            return "Less than 10000";
        } else {
            return "10000 and above";
        }
    }

    private void loadPaymentPage(String initialUrl) {
        progressBar.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        // Check if Android version is KitKat or above and the app is a debuggable build
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging applies to every WebView in the process, not just this one, and is
            // switched on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript must be on for the pwJs bridge below to be callable from the page. Overview
        // mode with a wide viewport zooms the page out to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Exposes JsBridge to page scripts as the global object pwJs, bound to the hosting
        // activity.
        webView.addJavascriptInterface(new JsBridge(getActivity()), "pwJs");

        // Intent and payment-app links are handed off; other links load in the WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback can arrive after the fragment is detached or its view destroyed;
                // returning early avoids touching views, arguments or dialogs then.
                if (!isAdded() || getView() == null)
                    return;

                Logger.log("onPageFinished", url);
                // Both the status prefix and the word status must appear. stopLoading then halts
                // the status page once it is recognised.
                if (url.contains(tpayStatusUrl) && url.contains("status")) {
                    webView.stopLoading();
                    try {
                        Uri uri = Uri.parse(url);
                        String status = uri.getQueryParameter("status");

                        // A missing or empty status parameter does nothing: no analytics and no
                        // dialog.
                        if (!TextUtils.isEmpty(status)) {
                            Logger.log("tpay-status", status);
                            // Matching ignores case, so "SUCCESS" counts; any other non-empty
                            // value is treated as a failure.
                            if (status.toLowerCase().equals("success")) {
                                // The balance bucket is read inside onTopUpSucceeded before
                                // refreshBalance is called, so it reflects the balance held before
                                // this top-up.
                                onTopUpSucceeded();
                                userSession.refreshBalance();
                                // The server's transactionMessage is shown when present; otherwise
                                // a fixed message is used.
                                if (url.contains("transactionMessage") && uri.getQueryParameter("transactionMessage") != null) {
                                    String transactionMessage = uri.getQueryParameter("transactionMessage");
                                    showResultDialog("Successful Payment", transactionMessage);
                                } else
                                    showResultDialog("Successful Payment", "Payment was successful.");
                            } else {
                                onTopUpFailed();
                                if (url.contains("transactionMessage") && uri.getQueryParameter("transactionMessage") != null) {
                                    String transactionMessage = uri.getQueryParameter("transactionMessage");
                                    showResultDialog("Payment Failed", transactionMessage);
                                } else
                                    showResultDialog("Payment Failed", "Payment was not successful.");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from parsing, analytics or the dialog is only logged,
                        // leaving the page stopped with no dialog.
                        Logger.logException(e);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log("onPageStarted", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Logger.log("shouldOverrideUrlLoading", url);
                if (url.startsWith("intent://")) {
                    this.shouldOverrideUrlLoading(view, url);
                    return true;
                } else if (url.contains("ongo://pay?") ||
                        url.contains("cb://pay?")) {
                    webView.stopLoading();
                    FormatUtils.openUrl(view.getContext(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://")) {
                    try {
                        FormatUtils.startIntentUri(view.getContext(), url);
                    } catch (URISyntaxException e) {
                        Logger.logException(e);
                    }
                    return true;
                } else if (url.contains("ongo://pay?") ||
                        url.contains("cb://pay?")) {
                    webView.stopLoading();
                    FormatUtils.openUrl(view.getContext(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Shows the bar while progress is below 100 and hides it at 100; for example, 40 shows
            // it at 40 percent.
            public void onProgressChanged(WebView view, int progress) {
                try {
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    progressBar.setProgress(progress);
                } catch (Exception e) {
                }
            }
        });

        // Cache and history are cleared on each call, before the load, so no stale page or back
        // entries survive from an earlier session.
        webView.clearCache(true);
        webView.clearHistory();

        // Load the initial URL
        webView.loadUrl(initialUrl);
    }

    /**
     * Logs Top_Up_Failed with the user id when known and the balance bucket, or an empty string
     * when no balance response is held.
     */
    private void onTopUpFailed() {
        Bundle bundle = new Bundle();
        if (userSession != null && userSession.getUserId() != null)
            bundle.putInt("user_id", userSession.getUserId());
        Double balance = null;
        if (userSession != null && userSession.getBalanceResponse() != null)
            balance = userSession.getBalanceResponse().getData().getAttribute().getMainBalance().getValue();

        bundle.putString("Action", "Other");
        bundle.putString("Balance_before_top_up", balance != null ? balanceRangeLabel(balance) : "");
        AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), bundle, "Top_Up_Failed");
    }

    private void onTopUpSucceeded() {
        Double balance = null;
        if (userSession != null && userSession.getBalanceResponse() != null)
            balance = userSession.getBalanceResponse().getData().getAttribute().getMainBalance().getValue();
        // Requires the "amount" argument. Non-digits are stripped, so "1,000 Ks" becomes "1000"
        // and is logged as the long 1000.
        String amountStr = getArguments().getString("amount");
        amountStr = amountStr.replaceAll("[^0-9]", "");

        Bundle bundle = new Bundle();
        if (userSession != null && userSession.getUserId() != null)
            bundle.putInt("user_id", userSession.getUserId());

        bundle.putString("Action", "Other");
        bundle.putString("Balance_before_top_up", balance != null ? balanceRangeLabel(balance) : "");
        bundle.putLong("Top_Up_Denomination", Long.valueOf(amountStr));
        AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), bundle, "Top_Up_Success");
    }

    /**
     * Inflates the result layout into a non-cancelable dialog, so the dismiss icon and the OK
     * button are the only ways out. Both close it and go back from this screen.
     */
    public void showResultDialog(String title, String message) {
        View v = getLayoutInflater().inflate(R.layout.dialog_layout_balance_trans_res, null, false);

        // set title
        ImageView imgDismiss = (ImageView) v.findViewById(R.id.imgDismissDialog);
        TextView tvDescription = (TextView) v.findViewById(R.id.tvDescription);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvDescription.setText(message);

        // show resultDialog
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(v)
                .setCancelable(false)
                .show();

        // handle dismiss action
        imgDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goBack();
            }
        });

        // handle ok action
        v.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goBack();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_in_app_browser;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Nothing loads when arguments are absent or the url argument is empty, which leaves a
        // blank WebView.
        if (this.getArguments() != null && !TextUtils.isEmpty(getArguments().getString("url"))) {
            loadPaymentPage(getArguments().getString("url"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tpay title, back button, toolbar and header are shown again
        // each time the screen returns.
        setToolbarTitle(getActivity().getResources().getString(R.string.tpay));
        setBackButtonVisible(true);
        setToolbarVisible(true);
        setHeaderVisible(true);
    }
}
