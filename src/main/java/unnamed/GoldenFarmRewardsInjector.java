/*
 * Declares one method that takes a GoldenFarmRewardsFragment to inject into.
 */
package unnamed;

import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsFragment;

public interface GoldenFarmRewardsInjector {
  void inject(GoldenFarmRewardsFragment fragment);
}
