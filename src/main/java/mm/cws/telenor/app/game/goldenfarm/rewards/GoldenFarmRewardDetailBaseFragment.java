/*
 * Sets up the golden farm reward detail fragment with its component. The first attach wraps the
 * host context through ComponentManager. The fragment is then injected as a
 * GoldenFarmRewardDetailFragment, using the component from a ComponentManager built lazily under
 * componentLock. getContext() and onGetLayoutInflater() hand out wrapped contexts, and the
 * view-model factory is chosen through DefaultViewModelFactories.
 */
package mm.cws.telenor.app.game.goldenfarm.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentContextFixUtils;
import unnamed.GoldenFarmRewardDetailComponent;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;
import unnamed.GeneratedComponentManager;

public abstract class GoldenFarmRewardDetailBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Kept for the fragment's whole life once made, because initContext() only fills it while it is
   * null.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context at the same time as the wrapper; it decides what getContext() does
   * after the fragment detaches.
   */
  private boolean contextFixDisabled;

  private final Object componentLock = new Object();

  private volatile ComponentManager componentManager;

  private boolean injected = false;

  GoldenFarmRewardDetailBaseFragment() {
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, null is returned; otherwise the existing wrapper,
    // or a newly built one, is returned.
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
   * Returns the {@link ComponentManager}, creating it on first use.
   */
  public final ComponentManager getComponentManager() {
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
   * Creates the {@link ComponentManager} for this fragment.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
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
    // The inflater is cloned with a context from createLayoutInflaterContext, so inflated views
    // use a context made for this fragment.
    return inflater.cloneInContext(ComponentManager.createLayoutInflaterContext(inflater, this));
  }

  /**
   * Inject this Fragment if not already injected.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach path, or any repeat call, skips the component
      // call.
      injected = true;
      ((GoldenFarmRewardDetailComponent) generatedComponent()).injectGoldenFarmRewardDetail(((GoldenFarmRewardDetailFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on a first attach, when no wrapper exists yet, or when the wrapper's
    // activity is the one now passed in; the message reports an attach with a different context.
    Preconditions.c(wrappedContext == null || ComponentManager.getActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
