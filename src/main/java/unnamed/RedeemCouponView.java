/*
 * Single-method contract for handing a RedeemCouponFragment to an implementer.
 */
package unnamed;

import mm.cws.telenor.app.point_system.ui.redeem.RedeemCouponFragment;

public interface RedeemCouponView {
    void setFragment(RedeemCouponFragment fragment);
}
