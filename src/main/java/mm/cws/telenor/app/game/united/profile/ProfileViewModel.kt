/*
 * Holds the profile screen state and runs name updates. Two StateFlows each join the repository's
 * loading and alert streams with a profile source. profileFlow uses the repository's profile
 * stream, and alertFlow uses the result of the last refreshProfile call. Both stay active while
 * collected and for five seconds after the last collector leaves.
 */
package mm.cws.telenor.app.game.united.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.ProfileUpdate
import unnamed.HomeCouponRepository
import unnamed.HomeSessionManager
import unnamed.ProfileRepository
import unnamed.ProfileState
import unnamed.UpdateState

class ProfileViewModel(
    private val profileRepo: ProfileRepository,
    private val gameRepo: HomeCouponRepository,
    dataManager: HomeSessionManager
) : ViewModel(), AlertCleaner {

    /**
     * Starts as Pending, and only refreshProfile replaces it.
     */
    private val profileState = MutableStateFlow<ProfileUpdate>(ProfileUpdate.Pending)

    /**
     * Read once, when the view model is created.
     */
    val playerName = dataManager.getLang()

    val profileFlow = combine(
        profileRepo.profileFlow
            .onStart { profileRepo.clearProfile() },
        profileRepo.loadingFlow,
        profileRepo.alertFlow
    ) { profile, premium, alert ->
        ProfileState(profile, premium, alert)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ProfileState(null, true, null)
    )

    val alertFlow = combine(
        profileState, profileRepo.loadingFlow, profileRepo.alertFlow
    ) { profile, premium, alert ->
        UpdateState(profile, premium, alert)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = UpdateState()
    )

    fun refreshProfile(name: String) = viewModelScope.launch {
        val profile = profileRepo.updateProfile(name)
        // On success, the cached profile and coupon data are cleared before the result is emitted,
        // so collectors see Success only after both clears.
        if (profile is ProfileUpdate.Success) {
            profileRepo.clearProfile()
            gameRepo.clearCoupon()
        }
        profileState.emit(profile)
    }

    override fun clearAlert(): Boolean {
        // Returns whatever result the repository reports.
        return profileRepo.clearAlert()
    }

}
