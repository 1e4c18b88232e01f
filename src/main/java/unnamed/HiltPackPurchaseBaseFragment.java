/*
 * Dialog-fragment base for a ViewBinding type that lazily creates a FragmentComponentManager,
 * wraps the host context through it on attach, and injects itself once via
 * PackPurchaseListener.bindFragment as a PackPurchaseFragment. Each onAttach overload initializes
 * the context wrapper before injecting. getContext serves that wrapper, and the inflater and
 * default ViewModel factory are routed through FragmentComponentManager and
 * DefaultViewModelFactories. onAttach(Activity) demands that any repeat attach come from the same
 * activity recorded in the wrapper.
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

import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;

public abstract class HiltPackPurchaseBaseFragment<T extends ViewBinding> extends BaseBindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Made from the base context on the first attach and retained afterwards, as nothing resets
     * it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentContextFixUtils when the wrapper is created; false before that.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the fast-path null check outside the lock never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Marked true before bindFragment is invoked, so a second attach callback skips injection.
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
        // Double-checked locking: after creation no lock is taken; the locked recheck stops two
        // threads that both found null from each creating a manager.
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
            ((PackPurchaseListener) generatedComponent()).bindFragment((PackPurchaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null without a base context unless the fix is disabled, in which case a wrapper
        // from a previous attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @SuppressWarnings({"MissingSuperCall"})
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory wraps the superclass factory for ViewModels
        // obtained through this dialog fragment.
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
        // The inflater is cloned over a FragmentComponentManager wrapper of itself, so views
        // inflated here resolve that wrapped context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings({"MissingSuperCall", "deprecation"})
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment already attached must not be attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes with a null wrapper; a later attach must supply the activity
        // that findActivity returns for the stored wrapper, or checkArgument fails.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
