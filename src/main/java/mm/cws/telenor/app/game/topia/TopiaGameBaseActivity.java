/*
 * Base activity that performs Hilt member injection once a context becomes available. The
 * constructor registers a context-available listener that calls inject, and inject casts this
 * activity to GeneratedComponentManager to reach the TopiaGameComponent and inject it.
 */
package mm.cws.telenor.app.game.topia;

import android.content.Context;

import mm.cws.telenor.app.BaseNavigationActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.TopiaGameComponent;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TopiaGameBaseActivity extends BaseNavigationActivity {
  /**
   * Guards against injecting twice if inject is reached more than once.
   */
  private boolean injected6 = false;

  TopiaGameBaseActivity() {
    addInjectionListener();
  }

  // Injects the activity as soon as a context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Only the first call injects; later calls return without touching the component.
    if (!injected6) {
      injected6 = true;
      ((TopiaGameComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(TopiaGameBaseActivity.this)).generatedComponent()).injectActivity(UnsafeCasts
          .unsafeCast(TopiaGameBaseActivity.this));
    }
  }
}
