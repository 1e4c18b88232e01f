/*
 * Gives a deeplink screen what it needs to act: the navigator, the home session manager and two
 * analytics loggers. It does this in one static call to the screen's setDependencies.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;

public abstract  class DeeplinkDispatcher implements DeeplinkHandler {
    public static void dispatch(DeeplinkScreen screen,
                                   DeeplinkNavigator navigator,
                                   HomeSessionManager homeSessionManager,
                                   AppEventsLogger appEventsLogger,
                                   FirebaseAnalytics firebaseAnalytics) {
        // The values reach the screen exactly as passed, in this order.
        screen.setDependencies(navigator, homeSessionManager, appEventsLogger, firebaseAnalytics);
    }
}
