package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/** The songs a song list shows, as the list's paging adapter takes them. */
class SongList(val pagingData: PagingData<MyTuneSong>) {
    /** The same songs, each as [transform] gives it. */
    fun mapSongs(transform: (MyTuneSong) -> MyTuneSong): SongList = SongList(pagingData.map { transform(it) })

    companion object {
        fun fromList(list: List<MyTuneSong>): SongList = SongList(PagingData.from(list))
    }
}
