package mm.cws.telenor.app.local_auth;

import android.content.Context;

import mm.cws.telenor.app.BaseNavigationActivity;

import unnamed.GeneratedComponentManager;
import unnamed.LocalAuthInjector;
import unnamed.OnContextAvailableListener;
import unnamed.UnsafeCasts;

public abstract class HiltLocalAuthActivity extends BaseNavigationActivity {
    private boolean injected7 = false;

    HiltLocalAuthActivity() {
        // Registered in the constructor so injection runs as soon as a context becomes available.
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
        // The flag makes injection run once, even when inject is called again later.
        if (!this.injected7) {
            this.injected7 = true;
            ((LocalAuthInjector)((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LocalAuthActivity)UnsafeCasts.unsafeCast(this));
        }

    }
}
