/*
 * Hilt base for a stateful view-binding fragment that is injected as an EarnPointsFragment.
 * Attaching creates the context wrapper and then injects once through the lazily built
 * FragmentComponentManager; getContext, the layout inflater and the default ViewModel factory are
 * all routed through Hilt's fragment helpers.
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

import mm.cws.telenor.app.point_system.ui.EarnPointsFragment;

public abstract class HiltEarnPointsFragmentBase<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean hiltContextFlag;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private void initContext() {
    // Only the first call with no wrapper builds it and records hiltContextFlag; later calls
    // change nothing.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      hiltContextFlag = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; volatile ensures a thread skipping the lock sees a completely
    // constructed manager.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before the call so a second attach, from either overload, skips injection; the cast
      // to EarnPointsFragment throws ClassCastException for any other subclass.
      injected = true;
      ((EarnPointsComponent) generatedComponent()).inject((EarnPointsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null once the host context is gone unless the flag came back true, then the first
    // wrapper is reused.
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    initContext();
    return componentContext;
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
    // The inflater is cloned into a Hilt wrapper around itself, so views inflated here see this
    // fragment's component context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with the message when an existing wrapper's activity differs from the activity being
    // attached.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
