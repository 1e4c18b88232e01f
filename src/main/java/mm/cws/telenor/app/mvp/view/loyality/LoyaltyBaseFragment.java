/*
 * Wraps the fragment's context in a component-aware wrapper and injects LoyaltyHomeFragment's
 * dependencies on attach. getContext and both onAttach overloads share one lazily built wrapper,
 * and both overloads then call inject, which a flag limits to its first call. The layout inflater
 * is cloned over an inflater context from ComponentManager, so inflated views see the same
 * component context.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.MvpBaseFragment;
import unnamed.ComponentManager;
import unnamed.FragmentContextFixUtils;
import unnamed.GeneratedComponentManager;
import unnamed.LoyaltyHomeFragment_GeneratedInjector;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

abstract class LoyaltyBaseFragment extends MvpBaseFragment {
  private ContextWrapper contextWrapper;

  private boolean componentInjected = false;

  @Override
  public Context getContext() {
    // needsContextCheck stays false until the wrapper is first built, so a fragment with no base
    // context returns null here rather than building a wrapper around null.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private boolean needsContextCheck;

  private void ensureContextWrapper() {
    // The wrapper and the flag are computed once from the base context at that moment, and later
    // calls reuse them unchanged.
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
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
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }

  @Override
  protected void inject() {
    if (componentInjected == false) {
      componentInjected = true;
      ((LoyaltyHomeFragment_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoyaltyHomeFragment(((LoyaltyHomeFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
      super.onAttach(activity);
    // An existing wrapper must unwrap to this same activity; attaching to a different activity
    // fails the state check.
    Preconditions.checkState(
        contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
