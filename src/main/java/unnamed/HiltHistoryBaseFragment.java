package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltHistoryBaseFragment<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager<Object> {

    // Lazily created component manager.
    private volatile FragmentComponentManager componentManager;

    // An object to guard concurrent access to the componentManager variable.
    private final Object componentLock = new Object();

    // Context wrapper returned by getContext().
    private ContextWrapper contextWrapper;

    // Whether getContext() may return the wrapper while the fragment has no context.
    private boolean contextAvailable;

    // A boolean that indicates whether the component has been injected.
    private boolean injected = false;

    /**
     * Built once, on the first call. contextAvailable is read from super.getContext() at that same
     * moment and is not updated later.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    /* fragment = */ this
            );
            contextAvailable = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: volatile makes the finished manager visible to other threads, so
        // at most one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Subclasses may override this.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment if not already injected.
     */
    protected void injectFragment() {
        // The flag is set before injecting, so when both onAttach overloads run, injection happens
        // only once.
        if (!injected) {
            injected = true;
            ((HistoryFragmentComponent) generatedComponent()).injectHistoryFragment((HistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless contextAvailable was true. Otherwise it returns
        // the wrapper, never the plain context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the context from FragmentComponentManager.createContextWrapper rather than
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before ensureContext. A second attach must be to the same activity,
        // or Preconditions.checkArgument receives false with the message.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureContext();
        injectFragment();
    }

}
