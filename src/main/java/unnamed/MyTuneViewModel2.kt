/*
 * Holds a song list and, when the current song changes, rebuilds it on Dispatchers.Default with
 * each song's playback icon set, then publishes the result back to the same holder.
 * updateCurrentSong needs a list that has already been published, because it reads the held value
 * before doing any work.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

class MyTuneViewModel2 : ViewModel() {

    private val songListState = MutableFlow<SongList>()
    val songList: androidx.lifecycle.r<SongList> = songListState

    fun updateCurrentSong(currSong: MyTuneSong) {

        // With no list published yet, the update is dropped and no coroutine starts.
        val currentList = songListState.getValue() ?: return

        viewModelScope.launch {
            val distributed = applyPlaybackState(currentList, currSong)
            publishList(distributed)
        }
    }

    fun publishList(list: SongList) {
        songListState.setValue(list)
    }

    suspend fun applyPlaybackState(
        songsDis: SongList,
        currSong: MyTuneSong
    ): SongList = withContext(Dispatchers.Default) {

        val playbackRes =
            if (currSong.isPlaying == true) {
                Drawables.ic_pause
            } else {
                Drawables.ic_play
            }

        // Only a song matching currSong on both id and uniqueId gets ic_pause (if playing) or
        // ic_play; a song with the same id but a different uniqueId gets ic_play.
        songsDis.mapPlayback { song ->
            song.copy().also { copy ->
                copy.playbackRes = if (song.id == currSong.id &&
                    song.uniqueId == currSong.uniqueId
                ) {
                    playbackRes
                } else {
                    Drawables.ic_play
                }
                // Set explicitly on the copy so it carries the source song's uniqueId and
                // category.
                copy.uniqueId = song.uniqueId
                copy.category = song.category
            }
        }
    }
}
