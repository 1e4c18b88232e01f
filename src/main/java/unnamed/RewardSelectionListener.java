/*
 * Callback that receives the reward history fragment through onRewardSelected.
 */
package unnamed;

import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardHistoryFragment;

public interface RewardSelectionListener {

    void onRewardSelected(GoldenFarmRewardHistoryFragment rewardsFragment);
}
