/*
 * Callback that hands an AyaSompoFragment instance to whoever implements it.
 */
package unnamed;

import mm.cws.telenor.app.mvp.view.shop.pack.ayaSompo.AyaSompoFragment;

public interface AyaSompoFragmentCallback {
    void onAyaSompoFragment(AyaSompoFragment fragment);
}
