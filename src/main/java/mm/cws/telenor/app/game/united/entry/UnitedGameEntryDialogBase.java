/*
 * Hilt base for a dialog fragment that wraps its context so the fragment's component can be
 * reached and injected. On attach it builds the ContextWrapper once, then injects through
 * UnitedGameEntryInjector using a component manager created lazily under a lock. getContext and
 * onGetLayoutInflater hand out that wrapper, so views inflated by this fragment see the wrapped
 * context. The wrapper must be created before inject, since the component manager works from it.
 */
package mm.cws.telenor.app.game.united.entry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ComponentManager;
import unnamed.FragmentContextFixUtils;
import unnamed.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.Preconditions;
import unnamed.UnitedGameEntryInjector;
import unnamed.UnsafeCasts;

public abstract class UnitedGameEntryDialogBase extends k implements GeneratedComponentManager {
  // The ContextWrapper for the component manager, created only once.
  private ContextWrapper contextWrapper;
  // Result of FragmentContextFixUtils.isContextFixDisabled for the base context.
  private boolean contextChecked;

  // Generated component manager to get component, which is the Hilt entry point.
  @SuppressWarnings("WeakerAccess")
  private volatile ComponentManager componentManager;

  // Used to ensure we create the generated component manager thread safely.
  private final Object componentLock = new Object();

  // Whether the members of this fragment have been injected.
  private boolean injected = false;

  UnitedGameEntryDialogBase() {
  }

  private void ensureContextWrapper() {
    // Only the first attach builds the wrapper; later calls keep the existing one and its
    // contextChecked result.
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If we have a null context and contextChecked is false, return null and don't lazy init.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's fragment ViewModel factory, falling back to the superclass factory for
    // ViewModels Hilt does not provide.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking so only one ComponentManager is created even if two threads ask at
    // once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context derived from this fragment, so inflated views are tied to
    // the wrapped context.
    return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void inject() {
    // One-shot: both onAttach overloads call inject, and only the first call injects.
    if (!injected) {
      injected = true;
      ((UnitedGameEntryInjector) generatedComponent()).injectInto((UnitedGameEntryDialog) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists from an earlier attach, it must unwrap to this same activity;
    // otherwise the check fails with the message below, e.g. a fragment first attached to one
    // activity and then attached to a new one.
    Preconditions.checkArgument(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    // Both overloads may run on one attach; the null check and injected flag make the second call
    // a no-op.
    ensureContextWrapper();
    inject();
  }
}
