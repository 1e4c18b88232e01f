/*
 * Base AppCompatActivity that lazily creates a single ActivityComponentManager, exposes its
 * generated component, and routes the default ViewModel factory through Hilt. The constructor
 * registers a listener so that the subclass's onComponentAvailable runs once the activity's
 * context becomes available. That happens when androidx ComponentActivity dispatches its
 * context-available listeners during onCreate.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    protected abstract void onComponentAvailable();

    /**
     * The constructor is package-private, so subclasses must be declared in this package.
     * Registering the listener here ensures it is in place before onCreate runs.
     */
    InjectableActivity() {
        registerComponentListener();
    }

    private void registerComponentListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                InjectableActivity.this.onComponentAvailable();
            }
        });
    }

    /**
     * Uses double-checked locking on componentLock with a volatile field, so concurrent callers
     * share a single manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Wraps the framework's default factory so that ViewModels created through it can receive
     * Hilt-provided dependencies.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
