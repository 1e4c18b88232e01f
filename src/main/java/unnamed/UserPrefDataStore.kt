package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The Bike Rush game's preferences: whether its sound is on (on at first) and whether its
 * how-to-play onboarding is completed; each read as a flow that follows later changes.
 */
class UserPrefDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("bike_rush_prefs", Context.MODE_PRIVATE)
    private val soundOn = MutableStateFlow(prefs.getBoolean(KEY_SOUND_ON, true))
    private val onBoardingCompleted = MutableStateFlow(prefs.getBoolean(KEY_ONBOARDING_COMPLETED, false))

    fun soundOnFlow(): Flow<Boolean> = soundOn

    /** True while the how-to-play tutorial is still to be shown (until the onboarding is completed). */
    fun tutorialShownFlow(): Flow<Boolean> = onBoardingCompleted.map { !it }

    suspend fun setOnBoardingCompleted() {
        prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETED, true).apply()
        onBoardingCompleted.value = true
    }

    suspend fun setSoundOn(on: Boolean) {
        prefs.edit().putBoolean(KEY_SOUND_ON, on).apply()
        soundOn.value = on
    }

    private companion object {
        const val KEY_SOUND_ON = "sound_on"
        const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
    }
}
