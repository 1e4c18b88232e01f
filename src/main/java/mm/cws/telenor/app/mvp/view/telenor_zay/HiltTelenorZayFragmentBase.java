/*
 * Gives a Hilt-injected fragment a component-aware Context, a single injection of the marketplace
 * fragment and a lazily built component. Both onAttach overloads make sure the context wrapper
 * exists and then call inject, so the fragment is injected on whichever attach path runs first.
 * generatedComponent creates the FragmentComponentManager on first use and is what inject reads to
 * reach the injector. The trailing public methods forward the names the marketplace screen calls
 * to MvpBaseFragment's own logger, loading and toolbar methods, or do nothing.
 */
package mm.cws.telenor.app.mvp.view.telenor_zay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.MvpBaseFragment;
import unnamed.FragmentContextFixUtils;
import unnamed.TelenorZayFragmentInjector;

public abstract class HiltTelenorZayFragmentBase extends MvpBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentContextFixUtils.isContextFixDisabled for the base context;
   * getContext reads it to decide whether to keep returning the wrapper once the fragment has no
   * base context.
   */
  private boolean hasBaseContext;

  private boolean injected = false;

  /**
   * Builds the wrapper only once; later calls keep the first wrapper even if the base context has
   * changed.
   */
  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, null is returned unless hasBaseContext was set earlier, in which case
    // the wrapper made while attached is still returned.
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
    // Cloning the inflater around a component wrapper gives views inflated by this fragment the
    // Hilt-aware context.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  /**
   * Called when the implementing fragment needs to be injected; injects it only once.
   */
  protected void inject() {
    // The flag lets both onAttach overloads call inject while injection happens only once per
    // instance.
    if (!injected) {
      injected = true;
      ((TelenorZayFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<mm.cws.telenor.app.mvp.view.telenor_zay.TelenorZayFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if this Fragment has already set up its Context. If so, verify that the Context's base
    // Activity matches the one passed in here, to avoid unexpected behavior and crashes.
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalArgumentException when a wrapper already exists for a different activity, such
    // as a retained fragment attached again.
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unsynchronised check skips the lock once the manager exists, and
    // the second check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // --- what the partner marketplace screen reaches through its base

  public com.facebook.appevents.AppEventsLogger getAppEventsLogger() {
    // The next four methods forward to MvpBaseFragment's analytics logger, event logger,
    // hideLoading and setToolbarTitle.
    return getAnalyticsLogger();
  }

  public com.google.firebase.analytics.FirebaseAnalytics getFirebaseAnalytics() {
    return getEventLogger();
  }

  public void hideProgressBar() {
    hideLoading();
  }

  public void setTitle(String title) {
    setToolbarTitle(title);
  }

  /** The dashboard's host keeps its own toolbar, drawer and colours; these ask nothing of it. */
  public void customTopBar(boolean custom) {
  }

  public void showMainToolbar(boolean visible) {
  }

  public void showDrawer(boolean visible) {
  }

  public void setToolbarColor(boolean colored) {
  }
}
