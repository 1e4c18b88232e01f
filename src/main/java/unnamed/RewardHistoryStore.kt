/*
 * Declares storage for instant-win reward history keyed by msisdn and game name. Its one default
 * method turns a response payload into stored rows: it first deletes expired history, then saves
 * the new wins.
 */
package unnamed

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistoryTuple
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute
import mm.cws.telenor.app.data.model.Data

interface RewardHistoryStore {
    fun observeRewards(msisdn: String, gameName: String, historyLimit: Int): LiveData<List<InstantWinHistory>>

    suspend fun saveInstantWins(instantWins: List<InstantWinHistory>)

    suspend fun getHistory(msisdn: String, gameName: String): List<InstantWinHistory>?

    suspend fun fetchInstantWins(msisdn: String, gameName: String)

    // Removes the expired history, then stores the new instant wins tagged with the user and game.
    suspend fun saveRewardData(msisdn: String, gameName: String, data: Data<RewardHistoryAttribute>?) {
        // A null payload or a null attribute ends the call with nothing deleted or saved.
        val attribute = data?.attribute ?: return
        deleteExpiredHistory(msisdn, gameName, attribute.expireBefore)
        // Each win is stamped in place with the msisdn and game name before saving. A null list
        // skips saving, but the deletion above has already run.
        attribute.instantWin?.let {
            it.forEach {
                it.msisdn = msisdn
                it.gameName = gameName
            }
            saveInstantWins(it)
        }
    }

    suspend fun deleteHistory(msisdn: String, gameName: String): InstantWinHistoryTuple?

    suspend fun deleteExpiredHistory(msisdn: String, gameName: String, expiredTimestamp: Long)

    fun clearUser(msisdn: String)
}
