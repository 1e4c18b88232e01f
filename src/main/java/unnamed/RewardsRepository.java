package unnamed;

import mm.cws.telenor.app.point_system.data.model.RewardsItemEntity;

/**
 * Rewards source: flows to observe, plus fetch and redeem calls that take a continuation.
 */
public interface RewardsRepository {
    DataFlow getRewardsFlow();

    DataFlow getRewardsFlowById(String id);

    Object fetchRewards(SuspendContinuation continuation);

    Object fetchRewardById(String id, SuspendContinuation continuation);

    Object redeemReward(RewardsItemEntity item, SuspendContinuation continuation);
}
