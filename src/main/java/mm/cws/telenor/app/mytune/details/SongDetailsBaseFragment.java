/*
 * Gives this dialog fragment a lazily built dependency component, a wrapped context and a one-time
 * injection step. Both onAttach overloads call super first, then ensureContext to build the
 * wrapper, then inject. inject gets the component through getComponentManager and calls
 * onShowSongDetails with this fragment cast to SongDetailsDialogFragment. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views see the
 * component.
 */
package mm.cws.telenor.app.mytune.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.SongDetailsListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentContextFixUtils;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A fragment that has a Dagger/Hilt component for dependency injection. */
public abstract class SongDetailsBaseFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {

    /**
     * Built once on the first attach and never reset here, so every later attach and getContext
     * call reuses this wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper even after the base fragment's context has
     * gone null.
     */
    private boolean contextChecked;

    /**
     * volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    SongDetailsBaseFragment() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Only the first call builds anything, and both reads use the base context, so this must run
     * after super.onAttach has set it.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextChecked = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach unless the flag is set, this returns null as the base
        // fragment would.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked read skips the lock once the manager exists; the second check inside the lock
     * stops two threads that both saw null from building two managers.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from the returned inflater get a context wrapper bound to this fragment
        // instead of the plain host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    // Called once by getComponentManager() to build the component manager.
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, so the flag makes every call after the first a no-op; it
     * is set before the component call, so a throw there is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SongDetailsListener) generatedComponent())
                    .onShowSongDetails((SongDetailsDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, when no wrapper exists; after that the wrapper's activity
        // must be the same instance, or checkState throws with this message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        inject();
    }
}
