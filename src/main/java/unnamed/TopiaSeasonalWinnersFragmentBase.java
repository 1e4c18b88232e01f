/*
 * Injection base for TopiaSeasonalWinnersFragment: on attach it creates a context wrapper built by
 * ComponentManager and injects through SeasonalWinnersComponent once, with the manager itself
 * created lazily under a lock. getContext and onGetLayoutInflater return contexts built by the
 * manager, and a second attach to another activity is refused.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.game.topia.seasonalWinners.TopiaSeasonalWinnersFragment;

public abstract class TopiaSeasonalWinnersFragmentBase<B extends ViewBinding> extends BaseDialogHostFragment<B> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    /**
     * Double-checked locking: volatile for the unlocked read, componentManagerLock for the
     * creating path, so each fragment gets a single manager.
     */
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, alongside the wrapper; afterwards it lets getContext keep returning
            // the wrapper even with no superclass context.
            contextAvailable = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void injectFragment() {
        if (!injected) {
            // The flag is set ahead of inject, so the two onAttach overloads together inject once;
            // the cast targets TopiaSeasonalWinnersFragment and throws for other subclasses.
            injected = true;
            ((SeasonalWinnersComponent) generatedComponent()).inject((TopiaSeasonalWinnersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // HiltViewModelFactories.createFactory receives the superclass factory and this fragment
        // and returns the factory view models are built with.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context comes from createInflaterContext applied to the original inflater
        // and this fragment.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails only when a wrapper already exists and unwrapActivity of it differs from the
        // activity now attaching.
        StatePreconditions.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
