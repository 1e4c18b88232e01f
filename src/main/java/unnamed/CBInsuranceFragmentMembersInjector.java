/*
 * Member-injection helper that writes the given DeeplinkNavigator straight into the fragment's
 * deeplinkNavigator field, replacing whatever it held.
 */
package unnamed;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.view.home.cb_insurance.CBInsuranceFragment;

public abstract class CBInsuranceFragmentMembersInjector implements DeeplinkHandler {
    public static void injectNavigator(CBInsuranceFragment fragment, DeeplinkNavigator navigator) {
        fragment.deeplinkNavigator = navigator;
    }
}
