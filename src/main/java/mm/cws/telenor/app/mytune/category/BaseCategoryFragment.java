/*
 * Connects a plain fragment to a generated dependency component. Attaching through either onAttach
 * overload creates a context wrapper bound to this fragment and then injects the fragment as a
 * CategoryFragment, and each of these happens only once. getContext returns that wrapper, and the
 * inflater is cloned into a wrapper too. The component manager is built lazily under a lock, and
 * the default ViewModel factory is routed through the component.
 */
package mm.cws.telenor.app.mytune.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.CategoryFragmentInjector;
import unnamed.FragmentContextFixUtils;

public abstract class BaseCategoryFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Lock object that guards the lazy creation of componentManager.
     */
    private final Object componentLock;
    private ContextWrapper componentContext;
    /**
     * Records the context-fix check made when the wrapper is created; while it is true, getContext
     * returns the wrapper even if super.getContext() is null.
     */
    private boolean contextInitialized;
    private volatile FragmentComponentManager componentManager;
    /**
     * Makes sure the injector runs once, however many times onAttach fires.
     */
    private boolean injected;
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    BaseCategoryFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        // Built once, so the first base context decides which activity the wrapper belongs to.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextInitialized = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    /** Fragment overrides to support dependency injection. */
    @Override
    @Nullable
    public Context getContext() {
        // Without an attached context, null is returned unless the context fix is disabled.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so ViewModels requested from this fragment can be supplied by
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(
                /* owner= */ this, /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated Hilt component.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the manager of the generated Hilt component, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // A volatile read comes first, then a second check under the lock, so concurrent first
        // calls still build exactly one manager.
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
     * Called when this fragment is attached to a context.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context that wraps the inflater and is linked to this
        // fragment, not the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectFragment() {
        if (!injected) {
            // Setting the flag before injecting makes any repeat call, such as one from the other
            // onAttach overload, do nothing.
            injected = true;
            CategoryFragmentInjector fragmentInjector =
                    ((CategoryFragmentInjector) generatedComponent());
            fragmentInjector.inject(UnsafeCasts.<CategoryFragment>unsafeCast(this));
        }
    }

    /**
     * Called when this fragment is attached to an activity.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Passes when no wrapper exists yet; otherwise the activity of the stored wrapper must be
        // the one now attaching, since a reused fragment would still hold the old wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                    + "retained.");

        initContextWrapper();
        injectFragment();
    }
}
