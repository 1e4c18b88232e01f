/*
 * Injection contract whose one method supplies dependencies to the top-up fragment.
 */
package unnamed;

import mm.cws.telenor.app.topup.revamp.TopUpFragmentRevamp;

public interface TopUpFragmentInjector {
  void inject(TopUpFragmentRevamp topUpFragmentRevamp);
}
