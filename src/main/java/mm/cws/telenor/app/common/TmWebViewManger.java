package mm.cws.telenor.app.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.h;

import java.net.URISyntaxException;

import unnamed.BackNavigation;
import unnamed.Extensions;
import unnamed.FullscreenListener;
import unnamed.IntentUtils;
import unnamed.JsInterface;
import unnamed.Logger;
import unnamed.WebViewHost;
import unnamed.bd2;
import unnamed.f81;
import unnamed.mh3;
import unnamed.mp3;
import unnamed.n91;
import unnamed.nl6;
import unnamed.np3;
import unnamed.ob3;
import unnamed.vp7;

public final class TmWebViewManger extends WebViewClient implements WebViewHost, PlatformWebView, mp3, BackNavigation {

    private WebView webView;
    private h lifecycle;
    private Long downloadId;
    private final BroadcastReceiver downloadReceiver;
    private final FragmentBackPressManager backPressManager;

    public TmWebViewManger() {
        this(null, 1, null);
    }

    public TmWebViewManger(FragmentBackPressManager backPressManager, int flags, f81 marker) {
        this((flags & 1) != 0 ? new FragmentBackPressManager() : backPressManager);
    }

    public TmWebViewManger(FragmentBackPressManager backPressManager) {
        super();
        this.backPressManager = backPressManager;
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Long id = intent != null ? intent.getLongExtra("extra_download_id", -1) : null;

                if (id == null || id == -1) {
                    return;
                }

                if (!ob3.d(id, downloadId)) {
                    return;
                }

                Object raw = context != null ? context.getSystemService("download") : null;
                DownloadManager downloadManager = raw instanceof DownloadManager ? (DownloadManager) raw : null;

                if (downloadManager == null) {
                    return;
                }

                try {
                    Uri uri = downloadManager.getUriForDownloadedFile(id);

                    if (uri != null) {
                        Intent out = new Intent(Intent.ACTION_VIEW, uri);
                        out.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(out);
                    }
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        };
    }

    private static final void handleDownload(WebView webView, TmWebViewManger manager, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            if (nl6.N(mimetype, "pdf", true)) {
                Context context = webView.getContext();

                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                Object raw = context.getSystemService("download");
                DownloadManager downloadManager = raw instanceof DownloadManager ? (DownloadManager) raw : null;

                manager.downloadId = downloadManager != null ? downloadManager.enqueue(request) : null;

                Toast.makeText(context, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void setup(WebView webView, ProgressBar progressBar, ViewGroup container, FullscreenListener controller) {
        np3 artifact = vp7.a(webView);
        this.lifecycle = artifact != null ? artifact.getLifecycle() : null;

        if (this.lifecycle != null) {
            observe(this.lifecycle);
        }

        this.webView = webView;
        configureWebView();

        webView.setWebViewClient(this);
        webView.setWebChromeClient(
                container != null && controller != null ?
                        new TmWebFullscreenChromeClient(
                                this.lifecycle,
                                progressBar,
                                container,
                                controller)
                        :
                        new TmWebChromeClient(
                                this.lifecycle,
                                progressBar)
        );

        registerDownloadListener(webView);
        webView.getContext().registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    private void configureWebView() {
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setBuiltInZoomControls(false);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);

        getWebView().addJavascriptInterface(new JsInterface(getWebView().getContext()), "pwJs");

        getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getWebView().clearCache(true);
        getWebView().clearHistory();
    }

    @Override
    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    @Override
    public void bindBackPress(ComponentActivity activity) {
        backPressManager.setBackPressCallback(this);
        backPressManager.attach(this.lifecycle, activity != null ? activity.getOnBackPressedDispatcher() : null,
                new BackPressAction(activity));
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void loadUrl(String url) {

        Logger.debug("TmWebView", "loadUrl: " + url);
        if (url != null && !Extensions.isDestroyed(lifecycle)) {
            getWebView().loadUrl(url);
        }

    }

    @Override
    public void onDestroy(np3 owner) {
        n91.b(this, owner);

        getWebView().destroy();

        getWebView().getContext().unregisterReceiver(downloadReceiver);
        getWebView().setWebChromeClient(null);

        this.webView = null;
        if (this.lifecycle != null) {
            this.lifecycle.d(this);
        }
        this.lifecycle = null;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        Logger.debug("TmWebView", "onPageFinished() called with: url = " + url);

        this.backPressManager.setCanGoBack(canGoBack());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);

        Logger.debug("TmWebView", "onPageStarted() called with: url = " + url + ", favicon = " + (bitmap != null));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String requestUrl = request.getUrl().toString();

        Logger.debug("TmWebView", "shouldOverrideUrlLoading() called with: requestUrl = " + requestUrl);

        return interceptUrl(view, requestUrl)
                ? true
                : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("TmWebView", "shouldOverrideUrlLoading() called with: url = " + url);

        return interceptUrl(view, url)
                ? true
                : super.shouldOverrideUrlLoading(view, url);
    }

    private boolean interceptUrl(WebView view, String url) {
        // Handle non-http Links
        if (nl6.K(url, "intent://", false, 2, null)) {
            try {
                IntentUtils.startIntentUrl(view.getContext(), url);
            } catch (URISyntaxException e) {
                Logger.error(e);
            }
            return true;
        } else if (!nl6.P(url, "ongo://pay?", false, 2, null) & !nl6.P(url, "cb://pay?", false, 2, null)) {
            if (!nl6.K(url, "viber://", false, 2, null) && !nl6.K(url, "market://", false, 2, null)) {
                if (!URLUtil.isValidUrl(url)) {
                    return true;
                }
            } else {
                launchExternalApp(url);
                return true;
            }
        } else {
            launchExternalApp(url);
            return true;
        }

        return false;
    }

    private void launchExternalApp(String url) {
        getWebView().stopLoading();
        Extensions.openExternal(getWebView().getContext(), url);
    }

    private void registerDownloadListener(WebView webView) {
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> handleDownload(webView, this, url, userAgent, contentDisposition, mimetype, contentLength));
    }

    private WebView getWebView() {
        WebView view = this.webView;
        ob3.f(view);
        return view;
    }

    @Override
    public PlatformWebView I(Object thisRef, mh3 property) {
        return this;
    }

    @Override
    public void observe(h lifecycle) {
        PlatformWebView.DefaultImpls.observe(this, lifecycle);
    }

    @Override
    public void k0(np3 owner) {
        n91.c(this, owner);
    }

    @Override
    public void onStart(np3 owner) {
        n91.e(this, owner);
    }

    @Override
    public void onStop(np3 owner) {
        n91.f(this, owner);
    }

    @Override
    public void s0(np3 owner) {
        n91.d(this, owner);
    }

    @Override
    public void t0(np3 owner) {
        n91.a(this, owner);
    }

    @Override
    public void u0(np3 owner, bd2 event) {
        PlatformWebView.DefaultImpls.onStateChanged(this, owner, event);
    }

}
