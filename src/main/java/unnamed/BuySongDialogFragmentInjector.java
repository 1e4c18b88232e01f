/*
 * Lets a component inject a BuySongDialogFragment's fields through one inject call.
 */
package unnamed;

import mm.cws.telenor.app.mytune.buy.BuySongDialogFragment;

public interface BuySongDialogFragmentInjector {
  void inject(BuySongDialogFragment fragment);
}
