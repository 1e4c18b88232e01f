/*
 * Hands a MyTuneFavoriteFragment to the implementer for injection.
 */
package unnamed;

import mm.cws.telenor.app.mytune.favorite.MyTuneFavoriteFragment;

public interface MyTuneFavoriteFragmentInjector {
  void injectMyTuneFavoriteFragment(MyTuneFavoriteFragment fragment);
}
