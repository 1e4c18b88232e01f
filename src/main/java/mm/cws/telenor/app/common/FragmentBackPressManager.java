/*
 * A back-press callback that, while enabled, lets a BackNavigation step back when it can, and
 * otherwise disables itself and runs a fallback action. It starts enabled and turns off on pause.
 * On resume it is enabled only if the navigation can go back. The private lifecycle methods are
 * reached through @OnLifecycleEvent, and destroy unregisters the observer and drops the fallback.
 */
package mm.cws.telenor.app.common;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BackNavigation;

public final class FragmentBackPressManager extends OnBackPressedCallback implements LifecycleObserver {
    private BackNavigation backPressCallback;
    private Function0 fallbackAction;
    private Lifecycle lifecycle;

    public FragmentBackPressManager() {
        super(true);
    }

    /**
     * Either lifecycle or dispatcher may be null, in which case that registration is skipped.
     */
    public void attach(Lifecycle lifecycle, OnBackPressedDispatcher backPressedDispatcher, Function0 fallbackAction) {
        this.lifecycle = lifecycle;
        this.fallbackAction = fallbackAction;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        if (backPressedDispatcher != null) {
            backPressedDispatcher.addCallback(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        this.lifecycle = null;
        this.fallbackAction = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPaused() {
        setEnabled(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResumed() {
        BackNavigation backPressCallback = this.backPressCallback;
        setEnabled(backPressCallback != null ? backPressCallback.canGoBack() : false);
    }

    /**
     * Without a callback, a back press goes straight to the fallback and resume leaves this
     * disabled.
     */
    public void setBackPressCallback(BackNavigation callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.backPressCallback = callback;
    }

    @Override
    public void handleOnBackPressed() {
        BackNavigation backPressCallback = this.backPressCallback;
        if (backPressCallback == null ? false : backPressCallback.canGoBack()) {
            BackNavigation callback = this.backPressCallback;
            if (callback != null) {
                callback.goBack();
                return;
            }
            return;
        }
        // Disabling first means a back press dispatched again from inside the fallback skips this
        // callback. Within this class it is turned back on only by onResumed.
        setEnabled(false);
        Function0 fallback = this.fallbackAction;
        if (fallback != null) {
            fallback.invoke();
        }
    }
}
