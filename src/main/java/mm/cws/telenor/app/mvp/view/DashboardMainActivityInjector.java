/*
 * Static helpers that write injected services into DashboardMainActivity's package-private fields.
 * Each one assigns a single field and does nothing else.
 */
package mm.cws.telenor.app.mvp.view;

import unnamed.DeeplinkHandler;
import unnamed.TPayGateway;
import unnamed.TextCallback;

/**
 * Assigns the injected fields of {@link DashboardMainActivity}.
 */
public abstract class DashboardMainActivityInjector implements DeeplinkHandler {

  public static void injectActivityResultHandler(
      DashboardMainActivity instance,
      TPayGateway activityResultHandler) {
    // Direct field write with no null check; it must be called before onActivityResult can run.
    instance.activityResultHandler = activityResultHandler;
  }

  public static void injectNavigator(
      DashboardMainActivity instance,
      TextCallback navigator) {
    instance.navigator = navigator;
  }
}
