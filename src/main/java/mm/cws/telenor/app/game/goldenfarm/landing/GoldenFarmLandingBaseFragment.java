/*
 * Gives the golden farm landing fragment its dependencies and a context bound to its component. On
 * either onAttach overload, initContext() wraps the host context the first time only. inject()
 * then takes the component from the FragmentComponentManager, which is created on first use under
 * a lock, and injects the fragment as a GoldenFarmLandingFragment. Context lookups, inflated views
 * and view models all go through that component.
 */
package mm.cws.telenor.app.game.goldenfarm.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.FragmentContextFixUtils;
import unnamed.GoldenFarmLandingComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GoldenFarmLandingBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  private final Object componentLock = new Object();

  /**
   * Volatile together with componentLock makes the double-checked creation in
   * getComponentManager() build exactly one manager, even with concurrent callers.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set before the component call, so when both onAttach overloads run and each calls inject(),
   * injection happens only once.
   */
  private boolean injected = false;

  GoldenFarmLandingBaseFragment() {
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment has no host context; returning null here matches the usual Fragment
    // behaviour, unless the context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
          this,
          super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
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

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views receive a clone of the inflater whose context wraps that inflater together
    // with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Inject this Fragment if not already injected.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GoldenFarmLandingComponent) generatedComponent()).injectGoldenFarmLanding(((GoldenFarmLandingFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A first attach passes because no wrapper exists yet. Later attaches pass only when the
    // wrapper's activity is the same one; otherwise the kept wrapper would refer to a stale
    // activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
