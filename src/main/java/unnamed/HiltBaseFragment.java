/*
 * Gives a view-binding fragment Hilt dependency injection. When the fragment is attached, it wraps
 * the base context in a Hilt component context once and then runs member injection once. The
 * member injection uses a FragmentComponentManager that is built lazily under a lock. getContext
 * and the layout inflater hand out the wrapped context, and view models come from Hilt's fragment
 * factory layered over the default one. The injected flag and the single wrapper make repeated
 * attach calls harmless.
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

import mm.cws.telenor.app.game.topia.level.TopiaLevelFragment;

/**
 * Base binding fragment that sets up the Hilt component and injects {@link TopiaLevelFragment}
 * (or, in another version of the app, HomeFragment2).
 */
public abstract class HiltBaseFragment<B extends ViewBinding>
        extends StatefulBindingFragment<B>
        implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean hasHiltContext;
    /**
     * Volatile so the double-checked creation in getComponentManager never lets another thread see
     * a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so calls from both onAttach overloads inject at most once.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call, and later calls keep it even if the base context
     * changes. hasHiltContext stores isContextFixDisabled for that first base context, and
     * getContext reads it.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second check stops
        // two threads from both creating a manager.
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
     * Creates a new component manager that should be used in {@link #getComponentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Only TopiaLevelFragment instances receive members. For any other subclass the flag
            // is still set and nothing is injected.
            if (this instanceof TopiaLevelFragment) {
                ((TopiaLevelFragment_GeneratedInjector) (generatedComponent())).injectTopiaLevelFragment((TopiaLevelFragment) UnsafeCasts.unsafeCast(this));
            }
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached with hasHiltContext false, this returns null. With it true, the existing
        // wrapper is returned instead.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();

        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps are idempotent, so running them again from the Activity overload changes
        // nothing.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the context from FragmentComponentManager.createContextWrapper, and the inflater from super is left unchanged.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must pass the same activity that FragmentComponentManager.findActivity returns for the existing
        // componentContext, or the check fails with this message.
        Preconditions.checkArgument(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureComponentContext();
        inject();
    }
}
