/*
 * Fronts a remote game source for profile, ticket and alert data, and maps remote responses into
 * model types. The profile is cached in a state flow that starts empty. profileFlow reloads the
 * profile and writes it back into that same state, and clearProfile empties it again. Ticket and
 * update calls go straight to the remote source.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.Profile
import mm.cws.telenor.app.game.united.data.model.ProfileUpdate
import mm.cws.telenor.app.game.united.data.model.TicketPrize
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAddTicketBody
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUpdateProfileBody

class ProfileRepository(
    private val remoteSource: UnitedGameRepository,
    private val accountSwitchDetector: AccountSwitchDetector
) : AlertCleaner {

    private val profileState = MutableStateFlow<Profile?>(value = null)

    override fun clearAlert(): Boolean = remoteSource.clearAlert()

    // Reloads the profile when none is cached or the account has changed, then passes the cached value on.
    val profileFlow: Flow<Profile?>
        get() = profileState.transform { value ->
            if (value == null || accountSwitchDetector.hasSwitched()) {
                val response = remoteSource.getProfile()
                if (response != null) {
                    // Writing to the watched state starts another round of this transform with the
                    // fetched profile.
                    profileState.emit(value = ProfileMapper.toProfile(response))
                }
            }
            // The value that started this round is passed on, so a reload from null emits null
            // first and the fetched profile afterwards.
            emit(value = value)
        }

    val alertFlow
        get() = remoteSource.alertFlow

    val loadingFlow
        get() = remoteSource.loadingFlow

    val ticketPrizeFlow: Flow<TicketPrize?>
        get() = flow {
            val response = remoteSource.getTicketPrize()
            val source = if (response != null) response.toTicketPrize() else null
            emit(value = source)
        }

    suspend fun addTicket(ticketCode: String): TicketPrize? {
        val body = RemoteAddTicketBody(ticketCode = ticketCode)
        val response = remoteSource.addTicket(body)
        return if (response != null) response.toTicketPrize() else null
    }

    suspend fun updateProfile(
        name: String? = null,
        age: Int? = null,
        editType: String = "name_edit"
    ): ProfileUpdate {
        val body = RemoteUpdateProfileBody(
            name = name,
            inUseShopId = age,
            type = editType
        )
        // A null response is reported as Pending, not as an error.
        val response = remoteSource.updateProfile(body) ?: return ProfileUpdate.Pending
        // Only an explicit true counts as success, so null or false becomes Error.
        return if (response.success == true) ProfileUpdate.Success(
            title = response.title,
            message = response.message
        ) else ProfileUpdate.Error(
            message = response.message,
            suggestions = response.suggestions
        )
    }

    suspend fun clearProfile() {
        // Collectors of profileFlow then see null and fetch again.
        profileState.emit(value = null)
    }
}
