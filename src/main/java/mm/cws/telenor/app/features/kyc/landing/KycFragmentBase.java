/*
 * Connects KycFragment to Hilt injection. When the fragment attaches, it builds a context wrapper
 * tied to itself from the host context and injects itself through the component held by a
 * FragmentComponentManager created on first request. getContext and the inflater expose the
 * wrapper in place of the host context, and the default view-model factory is wrapped by Hilt's
 * factories. The wrapper and the injected flag persist, so a reattach reuses them.
 */
package mm.cws.telenor.app.features.kyc.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentContextFixUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.KycFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link KycFragment} that supplies the component context and injects the fragment on attach.
 */
public abstract class KycFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the manager stored under componentLock becomes visible fully built to threads
   * that read it without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Created on the first attach from the non-null host context and never cleared afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Records isContextFixDisabled as it was when the wrapper was created; getContext uses it once
   * the fragment is detached.
   */
  private boolean contextInitialized;

  private boolean injected = false;

  KycFragmentBase() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextInitialized = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach, the host context is null, so the wrapper is returned only when
    // contextInitialized is true; otherwise null, like a plain Fragment.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checked inside the lock, so concurrent first calls still yield a single manager.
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

  @Override
  public void onAttach(Context context) {
    // androidx onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment, so
    // injection normally happens there and these calls are no-ops.
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  protected void injectFragment() {
    // Injects only once, whichever onAttach runs first.
    if (!injected) {
      // Flag set first, so an inject that throws is not repeated on a later attach.
      injected = true;
      final KycFragment fragment = (KycFragment) UnsafeCasts.unsafeCast(this);
      ((KycFragment_GeneratedInjector) generatedComponent()).inject(fragment);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach must come from the activity the kept wrapper belongs to; any other activity fails
    // this check instead of reusing the old wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
