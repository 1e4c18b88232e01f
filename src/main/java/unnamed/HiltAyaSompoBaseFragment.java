/*
 * Base fragment that lazily builds a ComponentManager, wraps the host context through it on
 * attach, and injects the fragment once into the AyaSompoFragmentCallback component. Both onAttach
 * overloads call initializeComponentContext before inject. getContext returns the wrapper. The
 * layout inflater is routed through ComponentManager, and the default ViewModel factory through
 * HiltViewModelFactories. The check in onAttach(Activity) requires every repeat attach to come
 * from the same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.mvp.view.shop.pack.ayaSompo.AyaSompoFragment;

public abstract class HiltAyaSompoBaseFragment extends BaseComposeBindingFragment implements GeneratedComponentManager {
    /**
     * Created on first attach from the base context and kept afterwards, since nothing resets it
     * on detach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentContextFixUtils when the wrapper is created; it stays false until then.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully published
     * instance.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so a second onAttach does not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager of this Fragment, creating it on first access. This will return
     * the same instance for all accesses.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** Called during the fragment's attach() lifecycle method; injects the fragment only once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AyaSompoFragmentCallback) generatedComponent()).onAyaSompoFragment((AyaSompoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context this returns null unless the fix is disabled; in that case a
        // wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @SuppressWarnings({"MissingSuperCall"})
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with HiltViewModelFactories.createFactory for ViewModels
        // requested through this fragment.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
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
        // The inflater is cloned with a context from ComponentManager.createInflaterContext, so
        // views inflated for this fragment see that context instead of the plain one.
        return inflater.cloneInContext(
                ComponentManager.createInflaterContext(inflater, this));
    }

    @SuppressWarnings({"MissingSuperCall", "deprecation"})
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment already attached must not be attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach must match the
        // activity recovered from the existing wrapper, or checkState fails.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
