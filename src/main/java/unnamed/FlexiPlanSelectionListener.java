/*
 * Callback interface whose single method receives a FlexiplanLandingFragment.
 */
package unnamed;

import mm.cws.telenor.app.mvp.view.shop.flexiplan.FlexiplanLandingFragment;

public interface FlexiPlanSelectionListener {
    void onFlexiPlanSelected(FlexiplanLandingFragment fragment);
}
