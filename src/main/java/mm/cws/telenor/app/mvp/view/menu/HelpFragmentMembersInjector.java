/*
 * Assigns HelpFragment's injected dependencies through static setters, one for each of analytics,
 * deeplinkNavigator and accountManager. Each setter writes straight into a package-visible field,
 * so this class must stay in HelpFragment's package.
 */
package mm.cws.telenor.app.mvp.view.menu;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;

import unnamed.NamedEventLogger;
import unnamed.AppUpdateHelper;
import dagger.MembersInjector;

public abstract class HelpFragmentMembersInjector implements MembersInjector<HelpFragment> {
    public static void injectAnalytics(HelpFragment instance, NamedEventLogger analytics) {
        instance.analytics = analytics;
    }

    public static void injectDeeplinkNavigator(HelpFragment instance,
                                               DeeplinkNavigator deeplinkNavigator) {
        instance.deeplinkNavigator = deeplinkNavigator;
    }

    public static void injectAccountManager(HelpFragment instance, AppUpdateHelper accountManager) {
        instance.accountManager = accountManager;
    }

}
