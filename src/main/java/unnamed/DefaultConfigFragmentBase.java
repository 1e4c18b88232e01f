/*
 * Fragment base that wires Hilt injection for DefaultConfigFragment: it lazily builds one
 * FragmentComponentManager, swaps the fragment's Context for a component-aware wrapper, and
 * injects once during attach. Both onAttach overloads call ensureContextWrapper then
 * injectFragment, sharing the contextWrapper, contextAvailable and injected fields.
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

import mm.cws.telenor.app.mytune.account.DefaultConfigFragment;

public abstract class DefaultConfigFragmentBase<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    /**
     * volatile lets getComponentManager's unlocked first check see a fully built manager; the
     * second check under componentManagerLock stops two threads from each creating one.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only here, together with the wrapper, from the superclass context at that
            // moment; getContext consults it later.
            contextAvailable = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    protected void injectFragment() {
        if (!injected) {
            // Marked before inject, so the second onAttach overload finds it set and does nothing;
            // the DefaultConfigFragment cast throws if this instance is some other subclass.
            injected = true;
            ((FragmentComponent) generatedComponent())
                    .inject((DefaultConfigFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no superclass context, null is returned unless contextAvailable was set, in which
        // case the earlier wrapper comes back.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // The clone inflates views with a context the manager builds from the original inflater
        // and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet; a later attach to a different
        // activity fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
