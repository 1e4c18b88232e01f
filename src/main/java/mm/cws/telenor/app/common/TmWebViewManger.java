/*
 * Sets up a WebView as a browser surface. It sets JavaScript and storage options, installs itself
 * as the WebViewClient, and picks one of the two chrome clients. It sends special URL schemes to
 * other apps, saves PDF downloads through DownloadManager, opens the file when that download
 * completes, and drives back navigation. setupWebView must run first, because it stores the
 * WebView and lifecycle that the other methods read; getWebView fails while the view is null. When
 * the view tree supplies a lifecycle, onDestroy follows it to destroy the view, unregister the
 * download receiver and detach the observer. After each page finishes, the back-press manager's
 * enabled state is set from the WebView's history.
 */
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.net.URISyntaxException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import unnamed.BackNavigation;

import unnamed.Extensions;
import unnamed.FullscreenListener;
import unnamed.IntentUtils;
import unnamed.JsInterface;
import unnamed.Logger;
import unnamed.WebViewHost;

public final class TmWebViewManger extends WebViewClient implements WebViewHost, PlatformWebView, BackNavigation {

    private WebView webView;
    private Lifecycle lifecycle;
    /**
     * Id of the latest PDF download that was enqueued. It is null until one is enqueued, or when
     * no DownloadManager was found. The receiver reacts only to a completion carrying this id.
     */
    private Long downloadId;
    private final BroadcastReceiver downloadReceiver;
    private final FragmentBackPressManager backPressManager;

    public TmWebViewManger() {
        this(null, 1, null);
    }

    /**
     * Kotlin default-argument bridge. When bit 0 of flags is set, the backPressManager argument
     * counts as omitted and a new FragmentBackPressManager is used. The no-argument constructor
     * passes 1 and null.
     */
    public TmWebViewManger(FragmentBackPressManager backPressManager, int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? new FragmentBackPressManager() : backPressManager);
    }

    public TmWebViewManger(FragmentBackPressManager backPressManager) {
        super();
        this.backPressManager = backPressManager;
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the fallback when the extra is absent. A null intent gives a null id.
                // Either case ends the handling below.
                Long id = intent != null ? intent.getLongExtra("extra_download_id", -1) : null;

                if (id == null || id == -1) {
                    return;
                }

                // Completions of other downloads are ignored, and so is every completion while
                // downloadId is null.
                if (!Intrinsics.areEqual(id, downloadId)) {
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
                        // NEW_TASK lets the viewer start from a non-Activity context, and the read
                        // grant lets it open the content URI of the downloaded file.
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
            // Only MIME types containing "pdf", in any case, are downloaded. Any other download
            // request is silently dropped.
            if (StringsKt.contains(mimetype, "pdf", true)) {
                Context context = webView.getContext();

                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                Object raw = context.getSystemService("download");
                DownloadManager downloadManager = raw instanceof DownloadManager ? (DownloadManager) raw : null;

                // Each new PDF download overwrites the stored id, so only the most recent download
                // opens when it completes.
                manager.downloadId = downloadManager != null ? downloadManager.enqueue(request) : null;

                Toast.makeText(context, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void setupWebView(WebView webView, ProgressBar progressBar, ViewGroup container, FullscreenListener controller) {
        // The lifecycle comes from the view tree. If the WebView has no owner, it stays null,
        // nothing is observed, and the chrome client is built without one.
        LifecycleOwner artifact = ViewTreeLifecycleOwner.get(webView);
        this.lifecycle = artifact != null ? artifact.getLifecycle() : null;

        if (this.lifecycle != null) {
            observe(this.lifecycle);
        }

        this.webView = webView;
        // configureWebView reads the view through getWebView, so the field must be assigned before
        // this call.
        configureWebView();

        webView.setWebViewClient(this);
        // The fullscreen client is used only when both a container and a listener are given;
        // otherwise the plain progress client is used.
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
        // onDestroy unregisters this receiver from the same WebView's context.
        webView.getContext().registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    private void configureWebView() {
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setBuiltInZoomControls(false);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);

        // Exposes a JsInterface to page scripts under the global name pwJs.
        getWebView().addJavascriptInterface(new JsInterface(getWebView().getContext()), "pwJs");

        getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Cache and history are cleared on every setup, so each setup starts with an empty back
        // stack.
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
    public void setCallback(ComponentActivity activity) {
        // Should follow setupWebView, because the lifecycle passed to attach is only assigned
        // there.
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
    public void onDestroy(LifecycleOwner owner) {
        PlatformWebView.super.onDestroy(owner);

        getWebView().destroy();

        getWebView().getContext().unregisterReceiver(downloadReceiver);
        getWebView().setWebChromeClient(null);

        // The field is nulled only after the calls above, because getWebView throws once it is
        // null.
        this.webView = null;
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
        }
        this.lifecycle = null;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        Logger.debug("TmWebView", "onPageFinished() called with: url = " + url);

        // Recomputed after every page load, so the manager's enabled state tracks whether the
        // WebView currently has history to go back to.
        this.backPressManager.setEnabled(canGoBack());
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
        if (url.startsWith("intent://")) {
            try {
                IntentUtils.startIntentUrl(view.getContext(), url);
            } catch (URISyntaxException e) {
                Logger.error(e);
            }
            return true;
        } else if (!url.contains("ongo://pay?") & !url.contains("cb://pay?")) {
            if (!url.startsWith("viber://") && !url.startsWith("market://")) {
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
        // Stops the current load before handing the URL to another app.
        getWebView().stopLoading();
        Extensions.openExternal(getWebView().getContext(), url);
    }

    private void registerDownloadListener(WebView webView) {
        // The lambda captures this manager so that handleDownload can store the enqueued id on it.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> handleDownload(webView, this, url, userAgent, contentDisposition, mimetype, contentLength));
    }

    private WebView getWebView() {
        WebView view = this.webView;
        // Throws a NullPointerException when no view is held, meaning before setupWebView or after
        // onDestroy.
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public PlatformWebView getValue(Object thisRef, KProperty<?> property) {
        return this;
    }

    @Override
    public void observe(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        PlatformWebView.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        PlatformWebView.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        PlatformWebView.super.onStop(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        PlatformWebView.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        PlatformWebView.super.onCreate(owner);
    }


}
