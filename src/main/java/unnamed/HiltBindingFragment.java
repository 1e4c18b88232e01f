/*
 * Gives binding fragments a Hilt base. On attach, it wraps the host context once and runs the
 * subclass's inject hook once. getContext and the layout inflater then hand out that wrapper, so
 * lookups and inflated views go through the fragment's component. The component manager is built
 * lazily on first request. Both onAttach overloads share the wrapper and the injected flag, so
 * whichever runs first does the set-up.
 */
package unnamed;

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

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base of the binding fragments that Hilt serves: supplies the fragment's component, a
 * wrapped context and Hilt's view-model factory (the component's view models), and calls
 * [inject] once on attach.
 */
public abstract class HiltBindingFragment<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Built by getComponentManager under componentManagerLock; volatile, so a thread that reads it
     * as non-null also sees the finished manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Cached beside componentContext. When false, getContext returns null while the fragment has
     * no host context.
     */
    private boolean disableGetContextFix;

    protected HiltBindingFragment() {
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists. The inner
     * check stops two threads that both saw null from each building one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper makes views inflated here get the component's context rather than
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads call this; the flag makes inject run once per instance, even when
     * the fragment is attached again.
     */
    private void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            inject();
        }
    }

    /** Sets the subclass's injected fields from its component; nothing by default. */
    protected void inject() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Passes when nothing is wrapped yet or the wrapper belongs to this same activity. A
        // different activity fails, because the wrapper and the injected fields would still refer
        // to the first one.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.injectOnce();
    }
}
