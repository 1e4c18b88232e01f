/*
 * Records and reads each subscriber's watch progress for cinema series, and reads their
 * favourites, through two DAOs. Writes stamp the current time and a state code: 1 from
 * updateEpisodeWatched and 2 from updateEpisodeWatching. setSeasonWatchInfo joins the series'
 * stored episode states with the caller's season array. It updates each episode in place and
 * publishes the last-watched position through lastWatchedInfoFlow.
 */
package mm.cws.telenor.app.cinema.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.cinema.data.model.SeasonItem
import unnamed.AccountSessionManager

class CinemaRepository(
    private val cinemaEpisodeDao: CinemaEpisodeDao,
    private val myFavoriteDao: MyFavoriteDao
) {

    suspend fun updateEpisodeWatched(mssdn: String, cinemaId: Int, episodeId: Int?, source: String?) =
        cinemaEpisodeDao.setWatchedData (mssdn, cinemaId, episodeId, "", 1, System.currentTimeMillis(), source)

    /**
     * A null limit returns an empty flow, so no query runs.
     */
    fun getContinueWatchingList(msisdn: String, limit: String?) =
        limit?.let { cinemaEpisodeDao.selectContinueWatchingList(msisdn, it) } ?: emptyFlow()

    fun getMyFavourites(msisdn: String) =
        myFavoriteDao.getByMsisdn(msisdn)

    /**
     * The subscriber number comes from AccountSessionManager, not from a parameter as in
     * updateEpisodeWatched.
     */
    suspend fun updateEpisodeWatching(
        seriesId: Int, seasonIndex: Int?, episodeId: String = "", seriesTitle: String = "",
        extra1: String = "", extra2: String?, extra3: String?, extra4: String?
    ) =
        cinemaEpisodeDao.saveData(
            mssdn =  AccountSessionManager.getMsisdn(),
            seriesId, seasonIndex, episodeId, 2, System.currentTimeMillis(), seriesTitle, extra1,
            extra2, extra3, extra4
        )

    /**
     * Holds null until setSeasonWatchInfo finds an episode matching the last-watched record; as a
     * StateFlow it passes on an equal value only once.
     */
    private val _lastWatchedInfoFlow: MutableStateFlow<LastWatchedInfo?> = MutableStateFlow(null)
    val lastWatchedInfoFlow: StateFlow<LastWatchedInfo?> = _lastWatchedInfoFlow
    fun setSeasonWatchInfo(mssdn: String, seriesId: Int, seasons: Array<SeasonItem>) = flow {

        cinemaEpisodeDao.selectWatchedEpisodeStatesBySeriesAsync(seriesId)
            .map {
                // Indexes the watched values by state id so each episode below needs one lookup.
                val mmap: HashMap<String, Int> = HashMap()
                it.forEach {
                    mmap[it.episodeStateId] = it.watched
                }
                return@map mmap
            }
            .collect {
                // Read again on each DAO emission, so the marker follows the newest last-watched
                // record.
                val keepWatchedEpisodeId = cinemaEpisodeDao.getLastWatched(seriesId)?.episodeStateId
                seasons.forEachIndexed { seasonIndex, season ->
                    season.episodes?.forEachIndexed { episodeIndex, episode ->
                        val episodeStateId = EpisodeState.GenerateId(mssdn, episode.cinemaId)
                        episode.isLastWatched = (keepWatchedEpisodeId == episodeStateId)
                        if(episode.isLastWatched){
                            _lastWatchedInfoFlow.emit(LastWatchedInfo(mssdn, seriesId, seasonIndex, episodeIndex))
                        }
                        // Episodes with no stored state get 0.
                        episode.watchingState = it[episodeStateId] ?: 0
                    }
                }

                // Emits the same array each time, so earlier receivers see the later changes.
                emit(seasons)
            }
    }.flowOn(Dispatchers.IO)

    data class LastWatchedInfo(val mssdn: String, val seriesId: Int, val seasonIndex: Int, val episodeIndex: Int)
}
