/*
 * Base dialog fragment with view binding that injects itself through a lazily created
 * FragmentComponentManager when it is attached. Each onAttach overload first builds a wrapper
 * around the host context once, then calls inject. inject registers this fragment as a
 * DeeplinkScreen with the ListenerRegistry taken from the generated component, and only does so
 * the first time. getContext, the layout inflater and the default ViewModel factory are all routed
 * through the component manager's helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBindingDialogFragment<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    // Context wrapper handed out by getContext().
    private ContextWrapper componentContext;

    // Flag for whether or not getContext() should return null.
    private boolean disableGetContext;

    /**
     * Volatile, so threads that read it without the lock see a manager only after it is fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void initComponentContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper and reads the context-fix flag, and both stay
            // fixed for the life of the instance.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking. A thread that waited on the lock sees the manager the first
            // thread made and does not create a second one.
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag makes sure registration happens once, even when both onAttach overloads run
        // during one attach.
        if (!injected) {
            injected = true;
            ((ListenerRegistry) generatedComponent()).register((DeeplinkScreen) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context this returns null, unless the context fix is disabled. In that
        // case an existing wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Cloning the inflater with a wrapper built from it and this fragment gives inflated views
        // a context tied to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when nothing is wrapped yet or when the wrapper belongs to the same activity.
        // Otherwise Preconditions.checkArgument throws IllegalArgumentException with this message.
        Preconditions.checkArgument(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }
}
