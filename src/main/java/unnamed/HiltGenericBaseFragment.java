/*
 * Generic binding-fragment base that lazily creates a FragmentComponentManager, wraps the host
 * context through it on attach, and injects the fragment once via StarFragmentComponent.inject.
 * Both onAttach overloads run initializeComponentContext and then inject. getContext hands out the
 * wrapper. The layout inflater and the default ViewModel factory are routed through
 * FragmentComponentManager and DefaultViewModelFactories. onAttach(Activity) requires any repeat
 * attach to come from the activity found in the existing wrapper.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltGenericBaseFragment<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Built from the base context on first attach and never cleared, so it outlives detach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from FragmentContextFixUtils together with the wrapper; it stays false before the
     * first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that threads reading it outside the lock see a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before the injection call, so repeated attach callbacks inject only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager of this Fragment, creating it on first access. This will return
     * the same instance for all accesses.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check avoids synchronizing after creation, and the
        // locked recheck prevents two managers when two threads both saw null.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. This method can be overridden if needed. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Called during the fragment's attach() lifecycle method; injects the fragment only once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StarFragmentComponent) generatedComponent()).inject((StarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no base context, unless the fix is disabled; then the wrapper
        // kept from an earlier attach is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @SuppressWarnings({"MissingSuperCall"})
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by DefaultViewModelFactories.getFragmentFactory before
        // being returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a FragmentComponentManager wrapper around the inflater, so
        // views inflated in this fragment get that wrapped context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings({"MissingSuperCall", "deprecation"})
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment already attached must not be attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes; afterwards findActivity on the
        // stored wrapper must equal the new activity, or checkState fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
