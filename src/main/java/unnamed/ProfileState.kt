package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.Profile
import mm.cws.telenor.app.game.united.data.model.ProfileUpdate
import mm.cws.telenor.app.game.united.data.model.TicketPrize

/** The Toh Toh United profile screen's state (ProfileViewModel.profileFlow): the profile, loading and the calls' alert. */
data class ProfileState(
    val profile: Profile? = null,
    val loading: Boolean = false,
    val alert: Alert? = null,
)

/** A name update's state (ProfileViewModel.alertFlow, the name screen's [NameUi]): its result, loading and the calls' alert. */
data class UpdateState(
    val update: ProfileUpdate = ProfileUpdate.Pending,
    val showLoading: Boolean = false,
    val alert: Alert? = null,
)

/** The name screen reads the name update's state. */
typealias NameUi = UpdateState

/** The tickets and prizes screen's state: the prize, the calls' loading, their alert and the screen's own loading. */
data class TicketPrizeState(
    val prize: TicketPrize? = null,
    val prompt: Boolean = false,
    val alert: Alert? = null,
    val loading: Boolean = false,
)
