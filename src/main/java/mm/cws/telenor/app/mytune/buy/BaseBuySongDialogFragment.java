/*
 * Supplies dependency injection for a dialog fragment from a fragment component that is created
 * lazily. Either onAttach overload builds a context wrapper tied to this fragment, once, and then
 * injects the fragment, once. getContext and the cloned layout inflater both hand out that
 * wrapper, so code using either can reach the component. The default ViewModel factory is wrapped
 * so ViewModels can also be built through the component.
 */
package mm.cws.telenor.app.mytune.buy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BuySongDialogFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentContextFixUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseBuySongDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Lock used only for the one-time creation of componentManager.
     */
    private final Object componentLock;
    private ContextWrapper componentContext;
    /**
     * Holds whether the context fix is disabled, as read when the wrapper is created; while it is
     * true, getContext keeps returning the stored wrapper after the base context is gone.
     */
    private boolean contextInitialized;
    // Used to hold a reference to the hilt component manager lazily.
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before injection so every later onAttach call skips it.
     */
    private boolean injected;
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    BaseBuySongDialogFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper(){
        // Only the first call builds the wrapper and later attachments reuse it, which is why
        // onAttach(Activity) checks that the activity matches.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextInitialized = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fragment overrides to support dependency injection.
     */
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
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check stops two threads that both saw null from each creating a manager.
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

    /**
     * Called when this fragment is attached to an activity.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On the first attach the wrapper is still null and the check passes; after that, the
        // stored wrapper must resolve to the same activity, or the check fails with the message
        // below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper tied to this fragment lets the views it inflates
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects BuySongDialogFragment once.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            // The component must implement the injector interface, or this cast throws
            // ClassCastException.
            BuySongDialogFragmentInjector fragmentInjector = (BuySongDialogFragmentInjector) generatedComponent();
            fragmentInjector.inject(UnsafeCasts.<BuySongDialogFragment>unsafeCast(this));
        }
    }
}
