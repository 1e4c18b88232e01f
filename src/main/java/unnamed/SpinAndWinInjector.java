/*
 * Writes a DeeplinkNavigator straight into a SpinAndWinFragment's deeplinkNavigator field from
 * outside the fragment.
 */
package unnamed;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.game.spinAndWin.SpinAndWinFragment;

public abstract class SpinAndWinInjector implements Injector {

    public static void injectDeeplinkNavigator(SpinAndWinFragment instance, DeeplinkNavigator deeplinkNavigator) {
        instance.deeplinkNavigator = deeplinkNavigator;
    }
}
