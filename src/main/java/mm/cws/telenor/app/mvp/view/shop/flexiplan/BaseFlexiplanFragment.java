/*
 * Wraps the fragment's context so the flexiplan screen can reach its dependency component, and
 * runs injection when the fragment attaches. Either onAttach overload builds the context wrapper
 * and then calls inject, which hands this fragment to the component as a
 * FlexiPlanSelectionListener. getContext and onGetLayoutInflater return that wrapper, so lookups
 * and inflated views see the component. The component manager is built lazily and is shared by
 * inject and generatedComponent.
 */
package mm.cws.telenor.app.mvp.view.shop.flexiplan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.MvpBaseFragment;
import unnamed.FlexiPlanSelectionListener;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.FragmentContextFixUtils;

abstract class BaseFlexiplanFragment extends MvpBaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean contextReady;
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag holds the result of isContextFixDisabled; when it is true, getContext keeps
            // returning the wrapper even after the host context is gone.
            contextReady = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, null is returned rather than a
        // wrapper built on a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone whose context is the component wrapper lets the inflated views
        // reach the fragment's component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                defaultInflater,
                this));
    }


    private volatile FragmentComponentManager componentManager;

    /** The fragment's component (its injector), made once. */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager once, even when threads
        // race to this point.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Called when the page's view goes; the page's views are held by the page itself. */
    protected void releaseView() {
    }

    protected void inject() {
        // Both onAttach overloads call inject, so the flag limits the listener call to one run per
        // instance.
        if (!injected) {
            injected = true;
            FlexiPlanSelectionListener selectionListener = (FlexiPlanSelectionListener)
                    ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            selectionListener.onFlexiPlanSelected((FlexiplanLandingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity throws, because the wrapper built on the first
        // attach would still point at the old activity.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
