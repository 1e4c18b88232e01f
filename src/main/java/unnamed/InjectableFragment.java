/*
 * Base class for a compose-binding fragment that joins Hilt's fragment component and injects
 * itself as a PointDetailsFragment. The component comes from a lazily created
 * FragmentComponentManager. On attach, a context wrapper is built once, and the component is then
 * cast to PointDetailsFragmentInjector and injected into this fragment a single time. getContext
 * and the layout inflater hand out component-aware wrappers, and the ViewModel factory is routed
 * through Hilt's default fragment factory.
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
import dagger.hilt.internal.UnsafeCasts;

import mm.cws.telenor.app.point_system.ui.point_details.PointDetailsFragment;

public abstract class InjectableFragment extends ComposeBindingFragment implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked first check in getComponentManager cannot observe a partly
   * constructed manager created on another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Filled in from FragmentContextFixUtils together with the wrapper. If it is false and the base
   * context is null, getContext returns null rather than the wrapper it kept.
   */
  private boolean contextReady;

  /**
   * The flag is needed because onAttach(Context) and onAttach(Activity) both reach inject; without
   * it the fields would be injected twice.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private ContextWrapper componentContext;

  /*
   Lazily creates the component manager using double-checked locking.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first call creates the wrapper, so a repeated attach keeps the original context;
   * onAttach(Activity) checks that the activity still matches it.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextReady) {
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
   * Called when the Fragment is attached to its parent Activity
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PointDetailsFragmentInjector) generatedComponent()).injectPointDetailsFragment((PointDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-creates the inflater on top of a component-aware wrapper so that layouts inflated by this
    // fragment see the component context.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to another activity, since the wrapper kept from
    // the first attach would otherwise be reused.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
                == activity,
        "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
