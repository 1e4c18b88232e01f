/*
 * Supplies the rewards DAO for the given database from RewardsDatabaseProvider, passes it through
 * checkProvision and casts it to RewardsRepository.
 */
package unnamed;

import mm.cws.telenor.app.point_system.data.database.PointAllRewardsDatabase;

public abstract class PointRewardsDaoProvider implements ApiModule {
    public static RewardsRepository provideAllRewardsDao(PointAllRewardsDatabase pointRewardsDatabase) {
        return (RewardsRepository) ProvisionChecks.checkProvision(RewardsDatabaseProvider.INSTANCE.provideDao(pointRewardsDatabase));
    }
}
