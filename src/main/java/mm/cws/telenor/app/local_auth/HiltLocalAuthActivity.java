/*
 * Activity base that, once its context becomes available, asks its component for LocalAuthInjector
 * and injects into LocalAuthActivity. The casts require this object to implement
 * GeneratedComponentManager and to be a LocalAuthActivity.
 */
package mm.cws.telenor.app.local_auth;

import android.content.Context;

import mm.cws.telenor.app.BaseNavigationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.LocalAuthInjector;

public abstract class HiltLocalAuthActivity extends BaseNavigationActivity {
    private boolean injected7 = false;

    HiltLocalAuthActivity() {
        // Registering in the constructor puts the listener in place before onCreate dispatches
        // context availability.
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltLocalAuthActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Overrides the superclass's inject, and the flag limits injection to one run even if it
        // is called again.
        if (!this.injected7) {
            this.injected7 = true;
            ((LocalAuthInjector)((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInto((LocalAuthActivity)UnsafeCasts.unsafeCast(this));
        }

    }
}
