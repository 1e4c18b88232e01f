/*
 * Callback that receives a RedeemFragment to attach.
 */
package unnamed;

import mm.cws.telenor.app.point_system.ui.redeem.RedeemFragment;

public interface RedeemNavigator {
    void attachRedeemFragment(RedeemFragment fragment);
}
