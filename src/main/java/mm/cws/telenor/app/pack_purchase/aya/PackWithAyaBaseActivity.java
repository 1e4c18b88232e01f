/*
 * Lets this activity build its dependency component lazily and be injected once, as soon as a
 * context is available. A listener registered in the constructor calls inject. inject takes the
 * component from getComponentManager and passes this activity, cast to PackWithAyaActivity, to its
 * inject method.
 */
package mm.cws.telenor.app.pack_purchase.aya;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.PackWithAyaComponent;

/**
 * An activity that has a Dagger/Hilt component for dependency injection. */
public abstract class PackWithAyaBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile is needed for the double-checked lock in getComponentManager to publish a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    PackWithAyaBaseActivity() {
        // Done in the constructor so the listener exists before the context can become available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base default factory so ViewModels created for this activity come from the
        // Hilt helper's factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Builds the manager on first use; the inner null check stops two racing threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Called once by getComponentManager() to build the component manager.
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Repeat calls do nothing because the flag is set on the first run.
        if (!injected) {
            injected = true;
            ((PackWithAyaComponent) generatedComponent())
                    .inject((PackWithAyaActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;
}
