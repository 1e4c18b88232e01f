/*
 * Lets a view-binding fragment that must be a TopiaSeasonalWinnerFragment receive its dependencies
 * from a lazily built component. Each onAttach overload first wraps the host context once and then
 * injects. getContext, the layout inflater and the default ViewModel factory go through that
 * wrapper or component, and the binding type B passes unchanged to StatefulBindingFragment.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BindingHiltFragment<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. It is built once by ensureContext and reused for the
     * fragment's life.
     */
    private ContextWrapper componentContext;
    private boolean injectedContext;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes the instance fully
     * to other threads.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject. Both onAttach overloads may run during one attach, and only the first call
     * injects.
     */
    private boolean injected = false;

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }

    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TopiaSeasonalWinnerFragmentInjector) this.generatedComponent()).injectTopiaSeasonalWinnerFragment((TopiaSeasonalWinnerFragment) UnsafeCasts.cast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Yields null before attach unless the context-fix flag was set. In every other case it
        // returns the lazily created wrapper.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails when the fragment is attached again to a different activity than the one the
        // wrapper already holds.
        ArgumentChecks.checkArgument(context == null || ComponentManager.unwrapActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }
}
