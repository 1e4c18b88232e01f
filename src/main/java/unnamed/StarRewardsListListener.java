/*
 * Receives the star rewards list fragment through bindFragment.
 */
package unnamed;

import mm.cws.telenor.app.star.view.fragments.starrewards.StarRewardsListFragment;

public interface StarRewardsListListener {

    void bindFragment(StarRewardsListFragment fragment);
}
