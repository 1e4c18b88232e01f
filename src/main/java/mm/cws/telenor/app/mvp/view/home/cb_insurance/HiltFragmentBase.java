/*
 * Supplies Hilt dependency injection to CBInsuranceFragment by managing its component and a
 * Hilt-aware context. On attach, either onAttach overload creates the context wrapper and then
 * injects the fragment through the generated injector. A flag makes injection happen at most once
 * per instance. getContext and onGetLayoutInflater hand out the wrapped context, so that views and
 * lookups made through them see the fragment's component.
 */
package mm.cws.telenor.app.mvp.view.home.cb_insurance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.MvpBaseFragment;
import unnamed.CBInsuranceFragmentInjector;
import unnamed.FragmentContextFixUtils;

abstract class HiltFragmentBase extends MvpBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Set before the actual injection so that re-entry through the second onAttach overload skips
   * it.
   */
  private boolean injected = false;
  private FragmentComponentManager componentManager;

  // The fragment's component, built by its manager from the activity's.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager.generatedComponent();
  }
  private ContextWrapper contextWrapper;
  private boolean hasHiltContext;

  // Lazily wraps the fragment's context so that injection can use it.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  // Returns null before attach unless the context fix is disabled.
  @Override
  public Context getContext() {
    // hasHiltContext is only set inside ensureContextWrapper, so before attach it is false and
    // this returns null.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // AndroidX's onAttach(Context) can call onAttach(Activity) as well. Both overloads inject, and
    // the injected flag keeps that to one injection.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapped context, so they can reach the
    // fragment's component.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // The casts assume that the generated component implements CBInsuranceFragmentInjector and
      // that this instance is a CBInsuranceFragment.
      injected = true;
      ((CBInsuranceFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this))
          .generatedComponent()).inject(UnsafeCasts.<CBInsuranceFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity after the wrapper exists fails this check. The wrapper
    // is built once and tied to the first activity.
    Preconditions.checkArgument(
        contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
