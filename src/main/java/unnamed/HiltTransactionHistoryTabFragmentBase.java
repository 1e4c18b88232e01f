/*
 * Hooks a stateful view-binding fragment into Hilt so it can be injected as a
 * TransactionHistoryTabFragment. A FragmentComponentManager built lazily on first use supplies the
 * generated component; each onAttach overload creates the context wrapper before injecting, and
 * the injected flag keeps injection to a single pass.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.transaction_history.TransactionHistoryTabFragment;

public abstract class HiltTransactionHistoryTabFragmentBase<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean hiltContextFlag;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private void initContext() {
    // Does nothing once a wrapper exists, so the flag reflects only the context seen on the first
    // call.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      hiltContextFlag = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked null check avoids locking after creation; the check inside the lock, with the
    // volatile field, keeps it to one manager.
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
      // Set ahead of the call; the generated component must implement TransactionHistoryComponent,
      // and a subclass that is not a TransactionHistoryTabFragment fails the cast.
      injected = true;
      ((TransactionHistoryComponent) generatedComponent()).inject((TransactionHistoryTabFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Yields null without a host context unless hiltContextFlag was true, in which case the
    // wrapper from the first attach is returned.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapping both the inflater and the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // checkArgument fails with the message when an existing wrapper's activity is not the activity
    // now attaching.
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
