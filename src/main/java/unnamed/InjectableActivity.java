package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends AppCompatActivity implements zj3 {
    private final Object componentLock = new Object();
    /**
     * The volatile field plus the double check in getComponentManager create the manager once and
     * publish it safely across threads.
     */
    private volatile e5 componentManager;
    private boolean injected = false;

    protected abstract void onComponentAvailable();

    InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available; registering later could miss that event.
        registerComponentListener();
    }

    private void registerComponentListener() {
        addOnContextAvailableListener(new t46() {
            public void a(Context context) {
                InjectableActivity.this.onComponentAvailable();
            }
        });
    }

    public final e5 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; it runs at most once per instance.
     */
    protected e5 createComponentManager() {
        return new e5(this);
    }

    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ex1.a(this, super.getDefaultViewModelProviderFactory());
    }
}
