/*
 * Injects this activity's dependencies once: the constructor registers a listener that runs when
 * the context becomes available, and inject() then gets the generated component from this activity
 * and injects it as a MyTuneActivity.
 */
package mm.cws.telenor.app.mytune;

import android.content.Context;

import androidx.annotation.NonNull;

import mm.cws.telenor.app.BaseNavigationActivity;
import unnamed.MyTuneActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyTuneBaseActivity extends BaseNavigationActivity {

    /**
     * Set on the first inject() so any later call does nothing.
     */
    private boolean injected = false;

    MyTuneBaseActivity() {
        super();
        addInjectionListener();
    }

    private void addInjectionListener(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() can be called here only if the concrete activity implements
            // GeneratedComponentManager, because unsafeCast does not check the type.
            MyTuneActivityInjector activityInjector = (MyTuneActivityInjector) UnsafeCasts.<GeneratedComponentManager<?>>unsafeCast(this).generatedComponent();
            activityInjector.inject(UnsafeCasts.<MyTuneActivity>unsafeCast(this));
        }
    }
}
