/*
 * Single-method callback that receives a StarTierBenefitsFragment to bind.
 */
package unnamed;

import mm.cws.telenor.app.point_system.ui.StarTierBenefitsFragment;

public interface StarTierBenefitsCallback {
    void bindFragment(StarTierBenefitsFragment view);
}
