/*
 * Rewards data access in continuation-passing form. It offers two flows of string lists, one for
 * all rewards and one by ID. Calls that take a Continuation fetch all rewards, fetch one by ID, or
 * redeem an item.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import mm.cws.telenor.app.point_system.data.model.RewardsItemEntity;

public interface RewardsRepository {
    Flow<List<String>> getRewardsFlow();

    Flow<List<String>> getRewardsFlowById(String id);

    Object fetchRewards(Continuation<? super Unit> continuation);

    Object fetchRewardById(String id, Continuation<? super Unit> continuation);

    Object redeemReward(RewardsItemEntity item, Continuation<? super Unit> continuation);
}
