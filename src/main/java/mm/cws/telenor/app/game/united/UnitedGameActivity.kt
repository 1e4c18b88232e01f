/*
 * Hosts the game's Compose screen and ties sound playback to the game view model's dashboard
 * visibility. In onCreate the sound player is built first, then the Compose content is set up,
 * reporting each navigation route change to the game view model. The dashboardVisible flow is then
 * observed to start or stop sound, and the history view model refreshes winnings.
 */
package mm.cws.telenor.app.game.united

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import mm.cws.telenor.app.game.united.history.UnitedHistoryViewModel
import unnamed.RawResourceIds
import unnamed.SoundEffectPlayer
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.rememberNavController
import unnamed.bind
import unnamed.setComposeContent

class UnitedGameActivity : UnitedGameBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UnitedGameActivity::class.java))
        }
    }

    private var soundManager by bind<SoundEffectPlayer>()

    private val gameViewModel by viewModels<UnitedGameViewModel>()
    private val historyViewModel by viewModels<UnitedHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        soundManager = SoundEffectPlayer(this, RawResourceIds.united_game_sound)
        setComposeContent {
            val navigator = rememberNavController()
            // Report every destination change to the game view model
            navigator.addOnDestinationChangedListener { _, destination, _ ->
                val screenVisible = destination.route
                gameViewModel.checkScreenVisible(screenVisible)
            }
            UnitedGameUi(navController = navigator)
        }
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        gameViewModel.dashboardVisible.asLiveData().observe(this, ::handlePlaySoundUpdate)
        historyViewModel.refreshWinnings()
    }

    /**
     * Only true plays; false and null both stop the sound.
     */
    private fun handlePlaySoundUpdate(playing: Boolean?) {
        if (playing == true)
            soundManager.play()
        else
            soundManager.stop()
    }
}
