/*
 * Injects DeeplinkActivity's dependencies as soon as the activity's context becomes available. The
 * constructor registers a listener whose callback calls inject, and inject fetches the activity's
 * component and uses it as a DeeplinkActivity_GeneratedInjector to fill the activity.
 */
package mm.cws.telenor.app.deeplink;

import android.content.Context;

import mm.cws.telenor.app.mvp.view.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.DeeplinkActivity_GeneratedInjector;

/**
 * Base for {@link DeeplinkActivity} that injects the activity once its context becomes available.
 */
public abstract class DeeplinkActivityBase extends BaseActivity {
  private boolean injected = false;

  DeeplinkActivityBase() {
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        DeeplinkActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, whether it comes from the listener
    // or from any other caller of inject.
    if (!injected) {
      injected = true;
      ((DeeplinkActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((DeeplinkActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
