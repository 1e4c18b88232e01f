/*
 * Registers a view's back handling with the platform back dispatcher on API 33 and above, and does
 * nothing below that. The constructor picks an implementation once from the SDK level.
 * enableBackCallback and disableBackCallback register the shared BackProgressHandler at overlay or
 * default priority, and removeBackCallback unregisters it. On API 34 and above, the registered
 * callback also forwards start, progress and cancel events as BackEventCompat. Each instance keeps
 * at most one callback registered at a time.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;

public final class PredictiveBackHandler {
    /**
     * Receives every forwarded back event; fixed at construction.
     */
    private final BackProgressHandler callback;

    /**
     * Null below API 33, which makes every public method except hasBackCallback a no-op.
     */
    private final PredictiveBackHandler.BackHandler backHandler;

    private final View view;

    private static class Api33Impl implements BackHandler {
        /**
         * The callback currently registered, or null. The API 34 callback also checks it to tell
         * whether it is still registered.
         */
        private OnBackInvokedCallback callbackRef;

        public Api33Impl() {
        }

        @Override // PredictiveBackHandler.BackHandler
        public void unregisterCallback(@NonNull View view) {
            // No dispatcher is found when the view cannot reach a window, for example before it is
            // attached. In that case nothing is unregistered and callbackRef keeps its value.
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher == null) {
                return;
            }
            findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callbackRef);
            this.callbackRef = null;
        }

        @Override // PredictiveBackHandler.BackHandler
        public void registerCallback(@NonNull BackProgressHandler callback, @NonNull View view, boolean isPredictiveBackEnabled) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher;
            // Returns early while a callback is registered, so switching between enable and
            // disable changes the priority only after removeBackCallback. For example,
            // enableBackCallback followed by disableBackCallback leaves the callback at priority
            // 1000000.
            if (this.callbackRef != null || (findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher()) == null) {
                return;
            }
            OnBackInvokedCallback createCallback = createCallback(callback);
            this.callbackRef = createCallback;
            // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY and 0 is PRIORITY_DEFAULT.
            int i2 = isPredictiveBackEnabled ? 1000000 : 0;
            findOnBackInvokedDispatcher.registerOnBackInvokedCallback(i2, createCallback);
        }

        OnBackInvokedCallback createCallback(final BackProgressHandler callback) {
            // Only the final invocation is delivered at this level; progress events need the API
            // 34 subclass.
            return callback::handleBackInvoked;
        }

        boolean isCallbackRegistered() {
            return this.callbackRef != null;
        }
    }

    /**
     * Overrides only callback creation, so registration and priority logic come from Api33Impl.
     */
    private static class Api34Impl extends Api33Impl {
        private Api34Impl() {
            super();
        }

        @Override // PredictiveBackHandler.Api33Impl
        OnBackInvokedCallback createCallback(final BackProgressHandler handler) {
            return new OnBackAnimationCallback() {
                @Override // android.window.OnBackAnimationCallback
                public void onBackCancelled() {
                    // These guards drop gesture events that arrive after removeBackCallback has
                    // cleared callbackRef. onBackInvoked has no such guard.
                    if (!Api34Impl.this.isCallbackRegistered()) {
                        return;
                    }
                    handler.cancelBackProgress();
                }

                @Override // android.window.OnBackInvokedCallback
                public void onBackInvoked() {
                    handler.handleBackInvoked();
                }

                @Override // android.window.OnBackAnimationCallback
                public void onBackProgressed(BackEvent backEvent) {
                    if (!Api34Impl.this.isCallbackRegistered()) {
                        return;
                    }
                    handler.updateBackProgress(new BackEventCompat(backEvent));
                }

                @Override // android.window.OnBackAnimationCallback
                public void onBackStarted(BackEvent backEvent) {
                    if (!Api34Impl.this.isCallbackRegistered()) {
                        return;
                    }
                    handler.startBackProgress(new BackEventCompat(backEvent));
                }
            };
        }
    }

    private interface BackHandler {
        void registerCallback(BackProgressHandler handler, View view, boolean z);

        void unregisterCallback(View view);
    }

    /**
     * The view itself must implement BackProgressHandler, or the cast throws ClassCastException.
     */
    public PredictiveBackHandler(View view) {
        this((BackProgressHandler) view, view);
    }

    private static PredictiveBackHandler.BackHandler createBackHandlerImpl() {
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 34) {
            return new Api34Impl();
        }
        if (i2 >= 33) {
            return new Api33Impl();
        }
        return null;
    }

    private void updateBackCallback(boolean isPredictiveBackEnabled) {
        PredictiveBackHandler.BackHandler backHandler = this.backHandler;
        if (backHandler != null) {
            backHandler.registerCallback(this.callback, this.view, isPredictiveBackEnabled);
        }
    }

    /**
     * Reports whether the SDK level supports registration, not whether a callback is currently
     * registered.
     */
    public boolean hasBackCallback() {
        return this.backHandler != null;
    }

    /**
     * Still registers the callback, at default priority instead of overlay; it does not remove it.
     */
    public void disableBackCallback() {
        updateBackCallback(false);
    }

    public void enableBackCallback() {
        updateBackCallback(true);
    }

    public void removeBackCallback() {
        PredictiveBackHandler.BackHandler backHandler = this.backHandler;
        if (backHandler != null) {
            backHandler.unregisterCallback(this.view);
        }
    }

    public PredictiveBackHandler(BackProgressHandler handler, View view) {
        this.backHandler = createBackHandlerImpl();
        this.callback = handler;
        this.view = view;
    }
}
