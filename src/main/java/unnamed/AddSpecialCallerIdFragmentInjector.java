/*
 * Single-method injector: an implementation fills in an AddSpecialCallerIDFragment's dependencies
 * when inject is called.
 */
package unnamed;

import mm.cws.telenor.app.mytune.account.AddSpecialCallerIDFragment;

public interface AddSpecialCallerIdFragmentInjector {
  void inject(AddSpecialCallerIDFragment fragment);
}
