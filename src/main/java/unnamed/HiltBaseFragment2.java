/*
 * Attach drives this base: either onAttach overload first creates the context wrapper and then
 * injects, choosing the generated component's interface by the fragment's runtime type. Both
 * getContext and the cloned layout inflater hand out wrappers made by ComponentManager, whose
 * single instance is created lazily under a lock.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.point_system.ui.StarTierBenefitsFragment;

/**
 * Supplies the component, context wrapper and view model factory for this fragment, injecting it
 * once on its first attach (StarFavoritesFragment; in another version of the app,
 * StarTierBenefitsFragment).
 */
public abstract class HiltBaseFragment2<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean hiltContextFlag;

  private final Object componentLock = new Object();

  private volatile ComponentManager componentManager;

  private boolean injected = false;

  private void initContext() {
    // Runs once, while the wrapper is unset; hiltContextFlag keeps whatever
    // FragmentContextFixUtils reported for that first context.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      hiltContextFlag = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  public final ComponentManager getComponentManager() {
    // Volatile plus a second null check inside the lock means concurrent callers share one manager
    // and never see it half built.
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
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flagged first so repeat attaches do nothing. A StarFavoritesFragment is injected through
      // StarFavoritesComponent; any other subclass is treated as a StarTierBenefitsFragment and
      // handed to StarTierBenefitsCallback.bindFragment.
      injected = true;
      if (this instanceof StarFavoritesFragment) {
        ((StarFavoritesComponent) generatedComponent()).inject((StarFavoritesFragment) UnsafeCasts.unsafeCast(this));
      } else {
        ((StarTierBenefitsCallback) generatedComponent()).bindFragment((StarTierBenefitsFragment) CastUtils.unsafeCast(this));
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After the host context is gone this yields null, unless the flag was recorded true, when the
    // first wrapper keeps being returned.
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ComponentManager.createInflater(inflater, /*fragment=*/ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Gives StateChecks.check the condition that no wrapper exists yet or that its activity, per
    // ComponentManager.unwrapActivity, is the one attaching now.
    StateChecks.check(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
