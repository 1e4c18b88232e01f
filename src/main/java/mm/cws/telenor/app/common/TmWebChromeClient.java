/*
 * Shows a progress bar and a loading overlay while a WebView page loads, and ties its own cleanup
 * to an Android lifecycle it registers with at construction. The constructor tints the bar blue
 * and builds the overlay inside the bar's parent ViewGroup. onProgressChanged then shows both
 * views while loading and hides them at 100. onDestroy drops the bar and unregisters from the
 * lifecycle.
 */
package mm.cws.telenor.app.common;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.Extensions;
import unnamed.LoadingOverlay;

public class TmWebChromeClient extends WebChromeClient implements DefaultLifecycleObserver {

    private Lifecycle lifecycle;
    private ProgressBar progressBar;
    private View overlay;

    public TmWebChromeClient(Lifecycle lifecycle, ProgressBar progressBar) {
        this.lifecycle = lifecycle;
        this.progressBar = progressBar;

        if (lifecycle != null) {
            observe(lifecycle);
        }

        if (this.progressBar != null) {
            Drawable progressDrawable = this.progressBar.getProgressDrawable();

            if (progressDrawable != null) {
                progressDrawable.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            }
        }

        // The overlay is created only when the bar exists and has a ViewGroup parent; otherwise it
        // stays null and progress updates skip it.
        ViewParent p = this.progressBar != null ? this.progressBar.getParent() : null;
        ViewGroup v = p instanceof ViewGroup ? (ViewGroup) p : null;
        this.overlay = v != null ? LoadingOverlay.create(v) : null;
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Clearing the bar makes later progress callbacks skip it. The overlay reference is not
        // cleared here.
        progressBar = null;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any exception from these view calls is caught and dropped, so a progress update never
        // throws back into the WebView callback.
        try {
            // Only exactly 100 counts as loaded. For example, 40 shows both views and sets the bar
            // to 40, while 100 hides them and still sets the bar to 100.
            if (newProgress == 100) {
                if (progressBar != null) {
                    Extensions.hide(progressBar);
                }
                if (overlay != null) {
                    Extensions.hide(overlay);
                }
            } else {
                if (progressBar != null) {
                    Extensions.show(progressBar);
                }
                if (overlay != null) {
                    Extensions.show(overlay);
                }
            }

            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    public void observe(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

}
