/*
 * Declares one method, injectInto, that takes a LocalAuthActivity.
 */
package unnamed;

import mm.cws.telenor.app.local_auth.LocalAuthActivity;

public interface LocalAuthInjector {
    void injectInto(LocalAuthActivity localAuthActivity);
}
