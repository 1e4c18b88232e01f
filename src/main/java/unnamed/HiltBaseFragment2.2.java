package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.point_system.ui.StarTierBenefitsFragment;

/**
 * A base Fragment class for Hilt fragments that require injection.
 */
public abstract class HiltBaseFragment2<B extends RootViewBinding> extends BaseFragment3<B> implements GeneratedComponentHolder {
    // Context wrapper handed out by getContext().
    private ContextWrapper componentContext;

    // Flag for whether or not getContext() should return null.
    private boolean disableGetContext;

    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Only the first call with no wrapper sets the wrapper and the flag; later attaches keep both.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        // The volatile field lets this unsynchronized check skip the lock after the manager is
        // built; the second check stops a double build.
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
     * Creates the ComponentManager. Override to customize.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call this method, and the flag limits injection to the first
        // call.
        if (!injected) {
            injected = true;
            ((StarTierBenefitsCallback) generatedComponent()).bindFragment((StarTierBenefitsFragment) CastUtils.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this is null. If the flag is set, the wrapper built on first attach is
        // returned instead.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views a context carrying this fragment's component.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach uses a different activity than the stored wrapper's, since
        // that wrapper is kept and never replaced.
        StateChecks.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }
}
