/*
 * Base fragment that injects itself through a lazily created component manager when it is
 * attached, and hands out a wrapped context in place of the host's. Both onAttach overloads build
 * the wrapper context once and then call inject. inject fills the fields of a
 * PointDashboardFragment through the generated component, at most once per instance. getContext,
 * the layout inflater and the default ViewModel factory all go through the component manager or
 * its helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.point_system.ui.dashboard.PointDashboardFragment;

/**
 * A base Fragment class for Hilt fragments that require injection.
 */
public abstract class HiltBaseFragment3<B extends RootViewBinding> extends BaseDialogHostFragment<B> implements GeneratedComponentHolder {
    // Context wrapper handed out by getContext().
    private ContextWrapper componentContext;

    // Flag for whether or not getContext() should return null.
    private boolean disableGetContext;

    /**
     * Volatile, so a manager published inside the lock is seen fully built by threads that pass
     * the unlocked null check.
     */
    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    private void initComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only while none exists, so later attaches keep the first
            // wrapper and the first disableGetContext value.
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a manager.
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
        // Attaching can run both onAttach overloads, so this flag limits injection to the first
        // call.
        if (!injected) {
            injected = true;
            ((PointDashboardFragmentInjector) generatedComponent()).injectPointDashboardFragment((PointDashboardFragment) CastUtils.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super's context is null and this returns null unless the context fix is
        // disabled. In that case a wrapper that already exists is still returned.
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
        // The inflater is cloned with a context from the component manager, so views inflated by
        // this fragment see that context, not the plain host one.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to the same activity passes and keeps the existing wrapper. A different
        // activity fails the state check.
        StateChecks.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }
}
