/*
 * Stores episode playback state through abstract queries that insert, update, select and delete
 * EpisodeState rows, plus default methods that combine them. saveData is the single upsert path.
 * It looks up an existing row by a generated id, copies that row or builds a new one, overlays
 * only the non-null arguments, and then updates or inserts. The default methods switch to
 * Dispatchers.IO themselves, so callers can invoke them from the main thread.
 */
package mm.cws.telenor.app.cinema.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

interface CinemaEpisodeDao {

    fun insertEpisodeData(state: EpisodeState)

    fun updateEpisodeData(state: EpisodeState)

    fun selectEpisodeStates(mssdn: String): List<EpisodeState>

    fun selectContinueWatchingList(mssdn: String, type: String): Flow<List<EpisodeState>>

    fun selectWatchingEpisodeStates(seriesId: Int): List<EpisodeState>

    fun selectWatchedEpisodeStatesBySeriesAsync(seriesId: Int): Flow<List<EpisodeState>>

    fun setEpisodeWatched(mssdn: String, episodeId: String)

    fun deleteAllEpisode(mssdn: String)

    /**
     * Returns whichever row selectWatchingEpisodeStates lists first for the series, or null when
     * there are none.
     */
    suspend fun getLastWatched(seriesId: Int): EpisodeState? {
        return withContext(Dispatchers.IO) {
            selectWatchingEpisodeStates(seriesId).firstOrNull()
        }
    }

    suspend fun saveData(
        mssdn: String,
        seriesId: Int,
        episodeId: Int?,
        season: String,
        watchedS: Int? = null, // watched interval
        watchedAt: Long? = null, // watched time
        thumbnailUrl2x: String? = null,
        thumbnailUrl3x: String? = null,
        desc: String? = null,
        title: String? = null,
        source: String? = null
    ) {
        withContext(Dispatchers.IO) {
            // An episodeId of -1 is treated as no episode. For example, with episodeId -1 and
            // seriesId 42, the lookup id is generated from 42.
            val eid = if (episodeId == -1) null else episodeId
            val ids = EpisodeState.GenerateId(mssdn, eid ?: seriesId)
            val dataList = selectEpisodeStates(ids)
            val state: EpisodeState
            val isUpdate: Boolean
            if (dataList.isEmpty()) {
                // No row exists and no source was given, so nothing is saved.
                if (source == null) {
                    return@withContext
                }
                isUpdate = false
                state = EpisodeState(
                    mssdn,
                    eid,
                    seriesId,
                    season,
                    source
                )
            } else {
                isUpdate = true
                state = dataList[0].copy(
                    mssdn = mssdn,
                    episodeId = eid,
                    seriesId = seriesId,
                    season = season
                )

            }
            // Null arguments leave the stored values untouched. A source only fills in a row whose
            // source is null or empty.
            watchedAt?.let { state.watchedAt = it }
            watchedS?.let { state.watched = it }
            thumbnailUrl2x?.let { state.thumbnailUrl2x = it }
            thumbnailUrl3x?.let { state.thumbnailUrl3x = it }
            desc?.let { state.desc = it }
            title?.let { state.title = it }
            if (source != null && source.isNotEmpty() && state.source.isNullOrEmpty()) {
                state.source = source
            }
            if (isUpdate) {
                updateEpisodeData(state)
            } else {
                insertEpisodeData(state)
            }
        }
    }

    /**
     * Passes null for the thumbnails, description and title, so those stored fields stay as they
     * are.
     */
    suspend fun setWatchedData(
        mssdn: String,
        seriesId: Int,
        episodeId: Int?,
        season: String,
        watchedS: Int, // watched interval
        watchedAt: Long, // watched time
        source: String?
    ) {
        saveData(mssdn, seriesId, episodeId, season, watchedS, watchedAt, source = source)
    }

}
