package mm.cws.telenor.app.mvp.view.telenor_zay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import unnamed.BaseFragment2;
import unnamed.TelenorZayFragmentInjector;
import unnamed.bp6;
import unnamed.kb9;
import unnamed.p73;
import unnamed.r93;
import unnamed.zj3;

/**
 * Fragment base that builds its context wrapper once and injects the fragment once, from whichever
 * onAttach overload runs.
 */
public abstract class HiltTelenorZayFragmentBase extends BaseFragment2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private boolean injected = false;

  /**
   * Built only on the first call. Later calls keep the first wrapper, even after a re-attach.
   */
  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = p73.b(super.getContext(), this);
      hasBaseContext = r93.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and hasBaseContext is false. Otherwise the wrapper is built
    // on demand.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(p73.c(baseInflater, this));
  }

  /**
   * Called when the implementing fragment needs to be injected; injects it only once.
   */
  @Override
  protected void inject() {
    // The flag is set before injecting, so both onAttach overloads together inject only once.
    if (!injected) {
      injected = true;
      ((TelenorZayFragmentInjector) ((zj3) kb9.<Object>a(this)).generatedComponent()).inject(kb9.<mm.cws.telenor.app.mvp.view.telenor_zay.TelenorZayFragment>a(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if this Fragment has already set up its Context. If so, verify that the Context's base
    // Activity matches the one passed in here, to avoid unexpected behavior and crashes.
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is read before ensureComponentContext creates it, so on a first attach the check
    // always passes.
    bp6.c(wrapper == null || p73.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
