/*
 * Receives the pack purchase fragment through bindFragment.
 */
package unnamed;

import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;

public interface PackPurchaseListener {

    void bindFragment(PackPurchaseFragment fragment);
}
