/*
 * Callback that receives a StarRewardDetailsFragment through showRewardDetails.
 */
package unnamed;

import mm.cws.telenor.app.star.view.fragments.StarRewardDetailsFragment;

public interface StarRewardDetailsCallback {
    void showRewardDetails(StarRewardDetailsFragment starRewardDetailsFragment);
}
