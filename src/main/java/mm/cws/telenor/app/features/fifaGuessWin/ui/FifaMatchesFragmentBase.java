/*
 * Connects FifaMatchesFragment to Hilt injection. On attach it wraps the host context in a wrapper
 * tied to this fragment, then injects the fragment through the component held by a lazily built
 * FragmentComponentManager. getContext and the layout inflater hand out that wrapper instead of
 * the raw host context, and the default view-model factory is routed through Hilt's factories. The
 * wrapper and the injected flag are never reset, so they carry over a detach and reattach.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FifaMatchesFragment_GeneratedInjector;
import unnamed.FragmentContextFixUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link FifaMatchesFragment} that supplies the component context and injects the fragment on attach.
 */
public abstract class FifaMatchesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager built under componentLock is fully visible to threads that read it
   * without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built once, on the first attach, from the non-null host context, and kept for the rest of the
   * fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Stores what isContextFixDisabled reported when the wrapper was built; getContext uses it to
   * decide whether the wrapper may still be returned once the fragment is detached.
   */
  private boolean contextInitialized;

  private boolean injected = false;

  FifaMatchesFragmentBase() {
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
    // After detach the host context is null: the cached wrapper is returned only if
    // contextInitialized was set true, otherwise null, as a plain Fragment would return.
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
        // Second check inside the lock, so two threads that both pass the first check still create
        // only one manager.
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
    // androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when the host has an
    // activity, so the check and injection usually run there first and these two calls then do
    // nothing.
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater receive a context tied to this fragment rather than the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  protected void injectFragment() {
    // Injects only once, whichever onAttach runs first.
    if (!injected) {
      // Set before injecting, so if inject throws, a later attach does not try to inject again.
      injected = true;
      final FifaMatchesFragment fragment = (FifaMatchesFragment) UnsafeCasts.unsafeCast(this);
      ((FifaMatchesFragment_GeneratedInjector) generatedComponent()).inject(fragment);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a reattach, the wrapper kept from the first attach must belong to the same activity;
    // attaching to a different activity fails here instead of reusing the old wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
