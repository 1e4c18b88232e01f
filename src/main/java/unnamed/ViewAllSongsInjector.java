/*
 * Declares one method that takes a ViewAllSongsFragment to inject into.
 */
package unnamed;

import mm.cws.telenor.app.mytune.viewall.ViewAllSongsFragment;

public interface ViewAllSongsInjector {
  void inject(ViewAllSongsFragment fragment);
}
