/*
 * Base for the pack landing fragment that supplies it with a dependency-injection component from
 * Hilt's FragmentComponentManager and injects it once when it attaches. Either onAttach overload
 * builds a ContextWrapper around the host context. inject then asks generatedComponent for the
 * component, and getComponentManager creates that manager lazily under a lock. getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment, so code that reads the
 * context or inflates views can reach the same component. The shared state is the lazily built
 * manager, the wrapper with its fix flag, and the injected flag.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.FragmentComponentInjector;
import unnamed.FragmentContextFixUtils;

public abstract class HiltPackLandingFragment extends Fragment implements GeneratedComponentManager<Object> {

    // Holds a reference to the ComponentManager which provides the FragmentComponent.
    // Access via getComponentManager to ensure the component is initialized.
    private volatile FragmentComponentManager componentManager;

    // Lock used to ensure a single instance of componentManager is used.
    private final Object componentLock = new Object();

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltPackLandingFragment() {
        super();
    }

    // Holds a reference to a ContextWrapper which wraps a base context with a reference to this.
    // Access indirectly via ensureContextWrapper to ensure the wrapper is initialized.
    private ContextWrapper componentContext;
    private boolean hasComponentContext;

    /**
     * Builds the wrapper at most once. After the first call neither field changes, so a later
     * attach keeps the first wrapper and flag.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so this returns null. After detach it still
        // returns the stored wrapper when the context fix was reported disabled.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the
     * second check inside the lock keeps two racing threads from creating two managers.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Hook for subclasses to supply a different manager; it is called at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper that points back to this fragment, so inflated
        // views can find its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag limits injection to a single run. The
        // cast assumes the concrete subclass is PackLandingFragment.
        if (!injected) {
            injected = true;
            ((FragmentComponentInjector) generatedComponent())
                    .injectPackLandingFragment((PackLandingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be re-attached to a different activity.
        ContextWrapper wrapperContext = componentContext;
        Preconditions.checkArgument(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after the check, so the wrapper compared above is the one from any earlier attach.
        ensureContextWrapper();

        inject();

    }
    private boolean injected = false;
}
