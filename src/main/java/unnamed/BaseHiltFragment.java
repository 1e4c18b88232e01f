/*
 * Lets a fragment that must be a ShopLocatorScreen receive its dependencies from a lazily built
 * component. Each onAttach overload first wraps the host context once and then injects.
 * getContext, the layout inflater and the default ViewModel factory are routed through that
 * wrapper or component, so subclasses see the wrapped context rather than the raw one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.point_system.ui.storeLocator.ShopLocatorScreen;

public abstract class BaseHiltFragment extends BaseComposeBindingFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. ensureContext builds it once, and onAttach(Activity)
     * compares its activity with the one given on a later attach.
     */
    private ContextWrapper componentContext;
    private boolean injectedContext;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built instance.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set by the first inject call. The two onAttach overloads can both run for one attach, so
     * this keeps injection to a single pass.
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
            Object localComponentLock = this.componentLock;
            synchronized (localComponentLock) {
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
            ((ShopLocatorScreenInjector) this.generatedComponent()).injectShopLocatorScreen((ShopLocatorScreen) UnsafeCasts.cast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when the base context is null and the flag from ensureContext is false.
        // Otherwise it builds the wrapper if needed and returns it.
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
        // A second attach must reach the same activity that the existing wrapper holds, or the
        // check fails before anything is re-injected.
        ArgumentChecks.checkArgument(context == null || ComponentManager.unwrapActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }
}
