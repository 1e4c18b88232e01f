/*
 * Base for StarAllRewardsFragment that performs one-time Hilt-style injection through a lazily
 * created ComponentManager. On attach it builds a context wrapper and injects; getContext and
 * onGetLayoutInflater then hand out contexts produced by ComponentManager.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragmentBase<B extends ViewBinding> extends BaseDialogHostFragment<B> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    /**
     * Built at most once: the null check is repeated inside the lock, and volatile makes a manager
     * published by one thread visible to the unlocked read in another.
     */
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            // Captured from the superclass context when the wrapper is first built and never reset
            // afterwards.
            contextAvailable = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Setting the flag first keeps repeated attach calls from injecting twice; the
            // StarAllRewardsFragment cast fails at runtime for any other subclass.
            injected = true;
            ((FragmentComponentBuilder) generatedComponent())
                    .inject((StarAllRewardsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // From GeneratedComponentManager
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when the superclass has no context and contextAvailable is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Uses createInflaterContext, not createContextWrapper, to derive the clone's context from
        // the original inflater.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attachment to a different activity is rejected once a wrapper exists; a first attach
        // always passes.
        StatePreconditions.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
