package unnamed;

import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsFragment2;

public interface RewardSelectionListener {

    /**
     * Receives the rewards fragment from which a reward was selected.
     */
    void onRewardSelected(GoldenFarmRewardsFragment2 rewardsFragment);
}
