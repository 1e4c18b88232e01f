/*
 * Holds the song shown in the details dialog and derives its favourite status and price label from
 * it. Both derived LiveData stay silent until setSelectedSong supplies a value, and purchase saves
 * whichever song is selected at the time of the call.
 */
package mm.cws.telenor.app.mytune.details

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import unnamed.AbsentLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.MyTuneRepository
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

@Suppress("MemberVisibilityCanBePrivate")
class SongDetailsViewModel(private val repository: MyTuneRepository) : AppApiViewModel() {

    private val selectedSongMutable = MutableLiveData<MyTuneSong>()
    private val enabledMutable = MutableLiveData(false)
    private val secondaryFlagMutable = MutableLiveData(false)

    val selectedSong: LiveData<MyTuneSong> = selectedSongMutable
    val enabled: LiveData<Boolean> = enabledMutable
    val secondaryFlag: LiveData<Boolean> = secondaryFlagMutable

    /**
     * switchMap starts a new repository.isFavorite query each time the song changes and drops the
     * old one; a null song falls back to AbsentLiveData.create().
     */
    val songDetail = selectedSong.switchMap { song ->
        song?.let { repository.isFavorite(it.id) } ?: AbsentLiveData.create()
    }

    suspend fun purchase(): MyTuneRepository.Companion.SaveResult {
        // If no song has been selected, this returns UNSUCCESSFUL without calling the repository.
        return selectedSongMutable.value?.let { selectedSong ->
            repository.addSong(selectedSong)
        } ?: MyTuneRepository.Companion.SaveResult.UNSUCCESSFUL
    }

    fun setEnabled(value: Boolean) {
        enabledMutable.value = value
    }

    fun setSecondaryFlag(value: Boolean) {
        secondaryFlagMutable.value = value
    }

    fun setSelectedSong(song: MyTuneSong) {
        selectedSongMutable.value = song
    }

    val priceText = selectedSong.map {
        // For example, price 500, validity 30 and validityUnit days give "500 | 30 days".
        it.run {
            "$price | $validity $validityUnit"
        }
    }
}
