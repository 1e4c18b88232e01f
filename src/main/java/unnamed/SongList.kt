package unnamed

import androidx.paging.PagingData
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/** The songs a song list shows, as the list's paging adapter takes them. */
class SongList(val songs: List<MyTuneSong>) {
    val pagingData: PagingData<MyTuneSong>
        get() = PagingData.from(songs)

    companion object {
        fun fromList(list: List<MyTuneSong>): SongList = SongList(list)
    }
}
