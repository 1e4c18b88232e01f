/*
 * Adds fullscreen video support on top of the progress-tracking client. When the page asks to show
 * a custom view, that view goes into a caller-supplied container, a listener is told, and the
 * hosting activity goes fullscreen in landscape. Hiding the view reverses these steps and returns
 * the activity to portrait. The current custom view and its callback are held between
 * onShowCustomView and onHideCustomView, and onDestroy clears them along with the container and
 * the listener.
 */
package mm.cws.telenor.app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.FullscreenListener;

public final class TmWebFullscreenChromeClient extends TmWebChromeClient {

    private ViewGroup container;
    private View customView;
    private CustomViewCallback customViewCallback;
    private FullscreenListener fullscreenController;

    public TmWebFullscreenChromeClient(
            Lifecycle lifecycle,
            ProgressBar progressBar,
            ViewGroup container,
            FullscreenListener controller) {
        super(lifecycle, progressBar);
        this.container = container;
        this.fullscreenController = controller;
    }

    /**
     * Steps run in this order: notify the listener, set the container's visibility and contents,
     * then change the window. The window part runs only when the container's context is an
     * Activity, so a null container or a non-activity context leaves system UI and orientation
     * untouched.
     */
    private void setFullscreen(boolean enable) {
        FullscreenListener controller = this.fullscreenController;

        if (controller != null) {
            controller.onFullscreenChanged(enable);
        }

        if (container != null) {
            container.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        if (enable) {
            if (container != null) {
                container.addView(this.customView);
            }
        } else {
            if (container != null) {
                container.removeView(this.customView);
            }
        }


        View containerView = container;

        Context containerContext = null;
        if (containerView != null) {
            containerContext = containerView.getContext();
        }

        Activity activity = null;

        if (containerContext instanceof Activity) {
            activity = (Activity) containerContext;
        }

        if (activity == null) {
            return;
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        if (enable) {
            Window win = activity.getWindow();
            View cur = win != null ? win.getDecorView() : null;

            if (cur != null) {
                cur.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            win = activity.getWindow();
            if (win != null) {
                win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            Window win = activity.getWindow();
            View cur = win != null ? win.getDecorView() : null;

            if (cur != null) {
                cur.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            win = activity.getWindow();
            if (win != null) {
                win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        fullscreenController = null;
        container = null;
        customView = null;
        customViewCallback = null;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Must run before customView is nulled, because setFullscreen removes that exact view from
        // the container.
        setFullscreen(false);
        customView = null;

        // Tells the WebView the custom view is gone. The call is skipped when no callback is held,
        // for example after onDestroy.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        // A custom view already on screen is hidden first, so its callback is notified and it
        // leaves the container before the new view takes its place.
        if (customView != null) {
            onHideCustomView();
        }

        customView = view;
        customViewCallback = callback;
        setFullscreen(true);
    }
}
