/*
 * Sets the given DeeplinkNavigator on a ClassroomFragment by writing its deeplinkNavigator field
 * directly.
 */
package unnamed;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;

public abstract class DeeplinkNavigatorInjector2 implements DeeplinkHandler {
    public static void injectDeeplinkNavigator(ClassroomFragment fragment, DeeplinkNavigator deeplinkNavigator) {
        fragment.deeplinkNavigator = deeplinkNavigator;
    }
}
