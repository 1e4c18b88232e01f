package mm.cws.telenor.app.mvp.view;

import android.content.Context;

import unnamed.DashboardMainComponent;
import unnamed.GeneratedComponentManager;
import unnamed.OnContextAvailableListener;
import unnamed.UnsafeCasts;

abstract class DashboardMainActivityBase extends BaseActivity {

  private boolean injected8 = false;

  /**
   * Registers injection for when the context becomes available, ahead of onCreate in
   * DashboardMainActivity.
   */
  DashboardMainActivityBase() {
    registerContextListener();
  }

  private void registerContextListener(){
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected8) {
      // The flag is set before injecting, so a repeated callback does nothing.
      injected8 = true;
      // The component must expose inject(DashboardMainActivity).
      DashboardMainComponent component = ((DashboardMainComponent)((GeneratedComponentManager)UnsafeCasts.<DashboardMainActivity>cast(this)).generatedComponent());
      component.inject(UnsafeCasts.<DashboardMainActivity>cast(this));
    }
  }
}
