/*
 * Static setter that writes the given tracker straight into the fragment's analytics field,
 * replacing any earlier value.
 */
package unnamed;

import mm.cws.telenor.app.associate.sellPack.AssociateSellPackFragment;
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker;

public abstract class SellPackCleverTapBinder implements DeeplinkHandler {
    public static void setCleverTapTracker(AssociateSellPackFragment fragment, ClevertapEventTracker tracker) {
        fragment.analytics = tracker;
    }
}
