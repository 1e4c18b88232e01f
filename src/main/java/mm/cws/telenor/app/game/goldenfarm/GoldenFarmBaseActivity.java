/*
 * Injects the golden farm game activity once a context exists. The constructor registers a
 * listener that calls inject(). inject() views this activity as a GeneratedComponentManager, takes
 * its component and injects the activity as a GoldenFarmGameActivity.
 */
package mm.cws.telenor.app.game.goldenfarm;

import android.content.Context;

import mm.cws.telenor.app.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.GoldenFarmGameComponent;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoldenFarmBaseActivity extends BaseNavigationActivity {
  /**
   * Set before injecting, so any later inject() call does nothing.
   */
  private boolean injected = false;

  GoldenFarmBaseActivity() {
    addInjectionListener();
  }

  // Registers the listener that injects this activity once a context is available.
  private  void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            inject();
            }

        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GoldenFarmGameComponent) ((GeneratedComponentManager) UnsafeCasts.<GoldenFarmBaseActivity>unsafeCast(this)).generatedComponent()).injectGoldenFarmGame(((GoldenFarmGameActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
