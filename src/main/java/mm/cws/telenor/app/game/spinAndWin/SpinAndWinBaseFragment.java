/*
 * Prepares the spin and win fragment for injection. Attaching wraps the host context the first
 * time through initContext(). inject() then asks the FragmentComponentManager, built once under
 * componentLock, for its component and injects the fragment as a SpinAndWinFragment. The same
 * wrapper serves getContext(), and inflated views get their own wrapped context.
 */
package mm.cws.telenor.app.game.spinAndWin;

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
import dagger.hilt.internal.Preconditions;
import unnamed.SpinAndWinComponent;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SpinAndWinBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created on the first initContext() call and never replaced, so every attach and getContext()
   * call shares it.
   */
  private ContextWrapper componentContext;

  /**
   * Recorded with the wrapper; it decides whether getContext() may still return the wrapper once
   * the host context is null.
   */
  private boolean contextFixDisabled;

  private final Object componentLock = new Object();

  /**
   * Volatile so that the manager created under componentLock is seen fully built by callers that
   * check it without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  SpinAndWinBaseFragment() {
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
    if (super.getContext() == null && !contextFixDisabled) {
      // After detach the host context is null, and unless the fix is disabled the fragment reports
      // no context.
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
   * Creates the {@link ComponentManager} for this fragment.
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
    // Inflation uses a clone of the inflater with a context wrapping it and this fragment, so
    // inflated views reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Inject this Fragment if not already injected.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SpinAndWinComponent) generatedComponent()).injectSpinAndWin(((SpinAndWinFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Accepts a first attach, when there is no wrapper yet, or a re-attach to the wrapper's own
    // activity; a different activity would be left behind a wrapper for the old one, so that case
    // fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
