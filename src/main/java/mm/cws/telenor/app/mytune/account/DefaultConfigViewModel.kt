/*
 * Tracks whether the user's default tune list differs from a base list, and saves it. updateSongs
 * works out the change flag and posts it to the LiveData that isSaveEnabled exposes. saveSongs
 * returns a LiveData that runs on the IO dispatcher inside runWithProgress. It emits either a
 * locally built success resource, when nothing changed, or the repository's save result. Both
 * paths decide through hasSongChanges.
 */
package mm.cws.telenor.app.mytune.account

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.ApiSuccessResponse
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Data
import mm.cws.telenor.app.data.model.Message
import androidx.lifecycle.MutableLiveData
import unnamed.MyTuneRepository
import unnamed.StringResourceIds

class DefaultConfigViewModel(
    private val appContext: Context,
    private val repository: MyTuneRepository
) : AppApiViewModel() {

    private val mutableResult = MutableLiveData<Boolean>()
    fun isSaveEnabled(): LiveData<Boolean> = mutableResult

    public fun updateSongs(
        baseSongs: List<MyTuneSong>,
        currentSongs: List<MyTuneSong>
    ) {
        val self = this

        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed;
        // hasSongChanges moves the comparison itself to IO.
        self.viewModelScope.launch {
            self.mutableResult.value = self.hasSongChanges(baseSongs, currentSongs)
        }
    }

    public fun saveSongs(
        allSongList: List<MyTuneSong>,
        viewableSongs: List<MyTuneSong>,
        flag: Boolean
    ) =
        liveData(Dispatchers.IO) {
            runWithProgress {
                // Nothing changed: answer with a local success message instead of calling the repository
                val resource =
                    if (!hasSongChanges(allSongList, viewableSongs)) buildSuccessResponse() else repository.saveDefaultConfig(
                        allSongList,
                        viewableSongs,
                        flag
                    )
                // The resource is emitted to observers and also returned as the runWithProgress
                // block's result.
                emit(resource)
                resource
            }
        }

    private suspend fun hasSongChanges(
        baseSongs: List<MyTuneSong>,
        currentSongs: List<MyTuneSong>
    ): Boolean {
        // Two empty lists give false. Base [a,b] with current [b,a] is the same size and contains
        // all, so false. Base [a] with current [a,b] differs in size, so true.
        return withContext(Dispatchers.IO) {
            (baseSongs.isEmpty().not() || currentSongs.isEmpty().not()) && (currentSongs.size != baseSongs.size || currentSongs.containsAll(
                baseSongs
            ).not())
        }
    }

    /**
     * Wraps localized strings in the same ApiResponse/Resource shape a server reply has, so
     * observers handle both cases alike.
     */
    private fun buildSuccessResponse(): Resource<ApiResponse<Message>> {
        val context = this.appContext
        val apiResponse = ApiResponse(
            data = Data(
                attribute = Message(
                    title = context.getString(StringResourceIds.success),
                    message = context.getString(StringResourceIds.mytune_default_config_save_success_default_msg)
                )
            )
        )

        return ApiSuccessResponse(apiResponse).toResource()
    }
}
