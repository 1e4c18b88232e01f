/*
 * Gives a fragment field injection and a context tied to its dependency component, using Hilt's
 * FragmentComponentManager. On attach, the context wrapper is built once from the host context and
 * members are injected once. After that, getContext and the layout inflater hand out that wrapper,
 * so lookups and inflated views see the fragment's component. The component itself is created
 * lazily on first request. Both onAttach overloads run the same init-then-inject order, and flags
 * keep each step to a single run.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.MvpBaseFragment;
import unnamed.FragmentContextFixUtils;
import unnamed.HelpFragment_GeneratedInjector;

abstract class BaseHiltFragment extends MvpBaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private FragmentComponentManager componentManager;

    // The fragment's component, built by its manager from the activity's.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    /**
     * Set from isContextFixDisabled when the wrapper is first built. When true, getContext keeps
     * returning the cached wrapper even after the host context becomes null.
     */
    private boolean contextCreated;
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the flag above is false. Otherwise
        // initContext builds the wrapper on the first call and reuses it after that.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectMembers();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper gives views inflated by this fragment a context
        // bound to its component rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Field injection through the generated component, done only once.
    protected void injectMembers() {
        // Both onAttach overloads call this method, so the flag keeps injection to one run. The
        // casts require the instance to be a HelpFragment.
        if (!this.injected) {
            this.injected = true;
            ((HelpFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpFragment((HelpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise it
        // would carry a component from the old host, so checkArgument stops with the message
        // below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectMembers();
    }
}
