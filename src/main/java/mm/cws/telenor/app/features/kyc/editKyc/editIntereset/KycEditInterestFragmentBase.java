/*
 * Connects KycEditInterestFragment to Hilt injection. When the fragment attaches, a context
 * wrapper tied to it is built from the host context, and the fragment is then injected through the
 * component of a FragmentComponentManager that is created on first use. getContext and the
 * inflater return that wrapper rather than the host context, and view models are made through
 * Hilt's default factories. The wrapper and the injected flag are never cleared, so a later
 * reattach reuses them.
 */
package mm.cws.telenor.app.features.kyc.editKyc.editIntereset;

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
import unnamed.KycEditInterestFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link KycEditInterestFragment} that supplies the component context and injects the fragment on attach.
 */
public abstract class KycEditInterestFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the manager assigned under componentLock is seen fully built by threads
   * reading it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Created once, from the host context of the first attach, and never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the isContextFixDisabled result from the moment the wrapper was built; getContext reads
   * it once the host context is gone.
   */
  private boolean contextInitialized;

  private boolean injected = false;

  KycEditInterestFragmentBase() {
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
    // While detached, super.getContext() is null, so the wrapper is handed out only when
    // contextInitialized is true; otherwise the method returns null like a plain Fragment.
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
        // Re-checked under the lock, so racing callers that both saw null still produce a single
        // manager.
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
    // The androidx onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
    // so the check and injection normally happen there and the next two calls become no-ops.
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  protected void injectFragment() {
    // Injects only once, whichever onAttach runs first.
    if (!injected) {
      // Flagged before the inject call, so an exception thrown during injection is not followed by
      // a second attempt on a later attach.
      injected = true;
      final KycEditInterestFragment fragment = (KycEditInterestFragment) UnsafeCasts.unsafeCast(this);
      ((KycEditInterestFragment_GeneratedInjector) generatedComponent()).inject(fragment);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a reattach, the kept wrapper must belong to the same activity; a different activity fails
    // this state check rather than reusing the stale wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
