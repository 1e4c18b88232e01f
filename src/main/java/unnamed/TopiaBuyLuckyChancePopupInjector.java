/*
 * Static helper that stores the given AnalyticsTracker in a popup's analytics field, replacing any
 * earlier value. The popup must be non-null, or the assignment throws.
 */
package unnamed;

import mm.cws.telenor.app.game.topia.popup.TopiaBuyLuckyChancePopup;

/**
 * Injects members into TopiaBuyLuckyChancePopup.
 */
public abstract class TopiaBuyLuckyChancePopupInjector implements dagger.MembersInjector<TopiaBuyLuckyChancePopup> {

    public static void injectDependency(TopiaBuyLuckyChancePopup deeplinkHandler,
            final AnalyticsTracker analytics) {
        TopiaBuyLuckyChancePopup theDeeplinkHandler = deeplinkHandler;
        theDeeplinkHandler.cleverTapAnalytics = analytics;
    }
}
