/*
 * Injects the login screen's dependencies once, as soon as the activity's context becomes
 * available. The constructor registers a context listener that calls injectActivity, which casts
 * the activity to its generated component and injector to fill LoginActivity's fields.
 */
package mm.cws.telenor.app.mvp.view.login;

import android.content.Context;

import mm.cws.telenor.app.mvp.view.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.LoginActivity_GeneratedInjector;

public abstract class LoginBaseActivity extends BaseActivity {
  private boolean injected = false;

  LoginBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag turns every call after the first into a no-op, so a repeated context callback
    // cannot inject twice.
    if (injected == false) {
      injected = true;
      ((LoginActivity_GeneratedInjector) (((GeneratedComponentManager) (UnsafeCasts.unsafeCast(this))).generatedComponent())).injectLoginActivity(((LoginActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }
}
