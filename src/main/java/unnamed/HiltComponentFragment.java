/*
 * Fragment base that wires in dependency injection. On attach it wraps the host context and then
 * injects once through a component built lazily. getContext returns that wrapper, and the layout
 * inflater is cloned over a context from the component manager, so views inflated through it reach
 * the component. The view model factory is also wrapped around the superclass default.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.game.topia.popup.TopiaBuyBoosterPopup;

public abstract class HiltComponentFragment<B extends ViewBinding> extends ViewBindingFragment<B> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean getContextFixDisabled;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built once per instance. The context-fix flag is read from the same base
     * context at that moment, and until then it stays false.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null and the flag is still false, so null is returned.
        // If the flag was set when the wrapper was built, the earlier wrapper is still returned
        // after the base context goes away.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads call inject after making sure the wrapper exists. The injected
        // flag lets only the first call do the injection.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field makes a fully built manager visible to
            // other threads, and the second check inside the lock stops two threads from both
            // creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so inject is not attempted again even if this call
            // throws.
            injected = true;
            ((TopiaBuyBoosterPopupInjector) generatedComponent()).inject((TopiaBuyBoosterPopup) UnsafeCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper that already exists but wraps a different activity means the fragment is being
        // attached to a new host, and the precondition rejects that.
        HiltPreconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
