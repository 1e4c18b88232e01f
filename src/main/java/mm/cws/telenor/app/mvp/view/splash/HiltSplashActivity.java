/*
 * Base for the splash activity that injects it through its component once the activity's context
 * becomes available. The constructor registers the listener so it is in place before that moment.
 * inject then treats this as a GeneratedComponentManager, takes its component as SplashView and
 * hands it the activity, with a flag so this runs only once.
 */
package mm.cws.telenor.app.mvp.view.splash;

import android.content.Context;

import mm.cws.telenor.app.mvp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SplashView;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSplashActivity extends BaseActivity {

    HiltSplashActivity() {
        super();
        registerContextListener();
    }

    /*
     * Registers a listener that injects the activity once its context becomes available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        // After the first run, any later call, whether from the listener or elsewhere, does
        // nothing.
        if (!injected11) {
            injected11 = true;
            ((SplashView)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                            .generatedComponent())
                    .setActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    private boolean injected11 = false;
}
