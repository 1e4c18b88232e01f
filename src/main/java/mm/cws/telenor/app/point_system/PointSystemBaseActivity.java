/*
 * Injects this activity once, when its context becomes available, using a listener registered in
 * the constructor. It holds no component manager of its own: inject casts this to
 * GeneratedComponentManager to get the component, then passes this activity cast to
 * PointSystemActivity to the component's inject method.
 */
package mm.cws.telenor.app.point_system;

import android.content.Context;

import mm.cws.telenor.app.BaseNavigationActivity;

import dagger.hilt.internal.UnsafeCasts;
import unnamed.PointSystemComponent;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity whose dependencies are injected through Hilt. */
public abstract class PointSystemBaseActivity extends BaseNavigationActivity {

    PointSystemBaseActivity() {
        addInjectionListener();
    }

    // Injects as soon as the context becomes available.
    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Replaces the superclass inject without calling it; the injected13 flag limits this body to a
     * single run.
     */
    @Override
    protected void inject() {
        if (!injected13) {
            injected13 = true;
            ((PointSystemComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PointSystemActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected13 = false;
}
