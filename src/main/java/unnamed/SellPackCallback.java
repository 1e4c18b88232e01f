/*
 * Callback that hands an AssociateSellPackFragment instance to whoever implements it.
 */
package unnamed;

import mm.cws.telenor.app.associate.sellPack.AssociateSellPackFragment;

public interface SellPackCallback {
    void onSellPackFragment(AssociateSellPackFragment sellPackFragment);

}
