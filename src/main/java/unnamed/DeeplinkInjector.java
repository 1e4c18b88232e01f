/*
 * Static helpers that write collaborators straight into a HistoryFragment's fields: the session
 * manager, the deeplink navigator and the analytics tracker. Each helper sets one field and checks
 * nothing. A field must be injected before the fragment reads it.
 */
package unnamed;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics;

public abstract class DeeplinkInjector implements DeeplinkHandler {
    public static void injectSessionStore(HistoryFragment historyFragment, HomeSessionManager homeSessionManager) {
        historyFragment.dataManager = homeSessionManager;
    }

    public static void injectDeeplinkNavigator(HistoryFragment historyFragment, DeeplinkNavigator deeplinkNavigator) {
        historyFragment.deeplinkNavigator = deeplinkNavigator;
    }

    public static void injectCleverTapTracker(HistoryFragment historyFragment, ServiceAnalytics serviceAnalytics) {
        historyFragment.servicesAnalytics = serviceAnalytics;
    }
}
