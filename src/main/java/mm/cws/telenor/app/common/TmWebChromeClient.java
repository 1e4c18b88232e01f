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

import androidx.lifecycle.h;

import unnamed.Extensions;
import unnamed.LoadingOverlay;
import unnamed.bd2;
import unnamed.n91;
import unnamed.np3;

public class TmWebChromeClient extends WebChromeClient implements LifecycleAware {

    private h lifecycle;
    private ProgressBar progressBar;
    private View overlay;

    public TmWebChromeClient(h lifecycle, ProgressBar progressBar) {
        this.lifecycle = lifecycle;
        this.progressBar = progressBar;

        if (lifecycle != null) {
            observe(lifecycle);
        }

        if (this.progressBar != null) {
            Drawable d = this.progressBar.getProgressDrawable();

            if (d != null) {
                d.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            }
        }

        ViewParent p = this.progressBar != null ? this.progressBar.getParent() : null;
        ViewGroup v = p instanceof ViewGroup ? (ViewGroup) p : null;
        this.overlay = v != null ? LoadingOverlay.create(v) : null;
    }


    @Override
    public void onDestroy(np3 owner) {
        n91.b(this, owner);
        progressBar = null;
        if (lifecycle != null) {
            lifecycle.d(this);
        }
        lifecycle = null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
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

    @Override
    public void observe(h lifecycle) {
        LifecycleAware.DefaultImpls.observe(this, lifecycle);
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
        LifecycleAware.DefaultImpls.onStateChanged(this, owner, event);
    }
}
