/*
 * Static helper that stores the given DeeplinkNavigator in the deeplinkNavigator field of the
 * given NewYearFortuneDialog.
 */
package unnamed;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;

public abstract class DeeplinkNavigatorInjector implements DeeplinkHandler {

  public static void injectDeeplinkNavigator(NewYearFortuneDialog instance,
      DeeplinkNavigator deeplinkNavigator) {
    instance.deeplinkNavigator = deeplinkNavigator;
  }
}
