package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/** A song list's songs, each showing play or pause by whether it is the song playing now. */
class SongListViewModel : ViewModel() {
    private val songList = MutableLiveData<SongList>()

    fun getSongList(): LiveData<SongList> = songList

    /** Marks the songs again after the playing song changed. */
    fun updateCurrentSong(song: MyTuneSong?) {
        songList.value?.let { songList.value = applyCurrentSong(it, song) }
    }

    /** [data] with the playing [song] shown as playing and every other song as stopped. */
    fun applyCurrentSong(data: SongList, song: MyTuneSong?): SongList {
        return data.mapSongs { item ->
            val playing = song != null && song.isPlaying && item.id == song.id && item.uniqueId == song.uniqueId
            item.copy().also {
                it.uniqueId = item.uniqueId
                it.category = item.category
                it.isPlaying = playing
                it.playbackRes = if (playing) DrawableResources.ic_pause else DrawableResources.ic_play
            }
        }
    }

    fun publishList(list: SongList) {
        songList.value = list
    }
}
