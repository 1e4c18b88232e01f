/*
 * Base fragment that performs Hilt field injection for TunesForYouFragment. Attaching wraps the
 * host context once through initContext. Then inject fetches the component from a lazily created
 * FragmentComponentManager, casts it to TunesForYouInjector and injects this object as a
 * TunesForYouFragment. The wrapped context is also returned by getContext and used to clone layout
 * inflaters.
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

import mm.cws.telenor.app.mytune.tuneforyou.TunesForYouFragment;

public abstract class TunesForYouHiltFragment<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Volatile because getComponentManager reads it outside the lock; double-checked locking then
     * creates exactly one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, which runs from both onAttach overloads, so injection happens at most once.
     */
    private boolean injected = false;

    /**
     * Once the wrapper exists, neither it nor disableGetContextFix is recomputed on later
     * attaches.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Marking injected first means nested or repeated calls return at once; the casts throw
        // unless the component is a TunesForYouInjector and this object a TunesForYouFragment.
        if (!injected) {
            injected = true;
            ((TunesForYouInjector) generatedComponent()).injectInto((TunesForYouFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context, null is returned unless a previous initContext set
        // disableGetContextFix.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must trace back to the activity now attaching; a different activity
        // means the fragment was kept across hosts, and the check fails.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
