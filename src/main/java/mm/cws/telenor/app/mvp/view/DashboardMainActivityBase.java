/*
 * Base for the dashboard activity. It runs dashboard-specific injection when the context becomes
 * available and provides navigation to the home and account tabs by position. Injection casts this
 * object to DashboardMainActivity and to GeneratedComponentManager, so only that subclass can use
 * it, and it only works if the runtime object implements the manager interface. A private flag
 * limits injection to one run.
 */
package mm.cws.telenor.app.mvp.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import mm.cws.telenor.app.mvp.model.BottomNavItem;
import unnamed.AppPresenter;
import unnamed.DashboardMainComponent;

abstract class DashboardMainActivityBase extends BaseActivity {

  private boolean injected8 = false;

  /**
   * Filled by injection and read by the subclass in onCreate and handleDeepLink; it is null before
   * injection.
   */
  AppPresenter appPresenter;

  /**
   * Tabs are chosen by enum ordinal, so reordering the BottomNavItem constants changes which tab
   * opens.
   */
  void navigateToHome() {
    openTab(BottomNavItem.HOME.ordinal());
  }

  void navigateToAccount() {
    openTab(BottomNavItem.ACCOUNT.ordinal());
  }

  /**
   * Registering in the constructor lets injection happen before the subclass's onCreate body uses
   * injected fields.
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
    // This override replaces the superclass's injectActivity through virtual dispatch. Any
    // registered callback therefore lands here, and this flag keeps the inject call to once per
    // instance.
    if (!injected8) {
      injected8 = true;
      DashboardMainComponent component = ((DashboardMainComponent)((GeneratedComponentManager)UnsafeCasts.<DashboardMainActivity>unsafeCast(this)).generatedComponent());
      component.inject(UnsafeCasts.<DashboardMainActivity>unsafeCast(this));
    }
  }
}
