/*
 * Keeps the one song the screen treats as current and flips its playing flag, then publishes that
 * same song object again so observers redraw on each toggle.
 */
package mm.cws.telenor.app.mytune

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import androidx.lifecycle.MutableLiveData

class MyTuneViewModel : AppApiViewModel() {

    private val songLiveData = MutableLiveData<MyTuneSong?>()
    val song: LiveData<MyTuneSong?> = songLiveData

    fun togglePlaying(song: MyTuneSong?) {
        if (song != null) {
            songLiveData.value?.let {
                // Plays unless the same song is already playing: with current id 5 playing,
                // passing id 5 again gives false, and a different id or uniqueId gives true.
                song.isPlaying = it.id != song.id || it.uniqueId != song.uniqueId || !it.isPlaying
            } ?: run {
                song.isPlaying = true
            }
            songLiveData.value = song
        } else {
            songLiveData.value?.let {
                it.isPlaying = false
                songLiveData.value = it
            }
        }
    }

}
