/*
 * Replaces BaseActivity's inject with a one-time injection through a DashboardComponent. This
 * injection is triggered when the activity's context becomes available.
 */
package mm.cws.telenor.app;

import android.content.Context;

import mm.cws.telenor.app.mvp.view.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.DashboardComponent;

public abstract class InjectableActivity extends BaseActivity {

  private boolean injected = false;

  InjectableActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set first, so inject runs once. The receiver must also be an
    // AtomDashboardHostActivity, or the cast throws.
    if(!injected) {
      injected = true;
      ((DashboardComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
          (AtomDashboardHostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
