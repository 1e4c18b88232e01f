/*
 * Plays a preview of the song held in MyTuneViewModel, using one MediaPlayer that the activity
 * owns. An observer on the view model's song starts playback when the song is marked playing and
 * releases the player otherwise. A destination change, playback completion, a player error and
 * onPause all go through stopPlayback, which frees the player and clears the playing song in the
 * view model. Opening the activity also logs a home page event to two trackers.
 */
package mm.cws.telenor.app.mytune

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import javax.inject.Inject
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import unnamed.ActivityMyTuneBinding
import unnamed.FacebookFirebaseTracker
import unnamed.MyTunesAnalytics as CleverTapAnalytics
import unnamed.ResourceIds

class MyTuneActivity : MyTuneBaseActivity() {

    /**
     * Holds at most one player, and it is null whenever nothing is loaded.
     */
    private var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    override fun getNavHostId(): Int? = ResourceIds.nav_host_fragment

    override fun getToolbarView(): Toolbar {
        return binding.appBar.toolbar
    }

    override fun onNavDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        super.onNavDestinationChanged(controller, destination, arguments)
        stopPlayback()
    }

    override fun createContentView(layoutInflater: LayoutInflater): View {
        binding = ActivityMyTuneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getViewByName(name: String?): View {
        // Returns the frame container whatever name is asked for.
        return binding.frameContainer.root
    }

    private lateinit var binding: ActivityMyTuneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The empty observer keeps the service status live data active while the activity is
        // started.
        serviceStatusViewModel.serviceStatusLive.observe(this) { }

        // Observe the song state
        observeSongState()

        FacebookFirebaseTracker.logEvent("MyTune_HomePage")
        cleverTapAnalytics.track()
    }

    private val serviceStatusViewModel: ServiceStatusViewModel by viewModels()
    private val myTuneViewModel: MyTuneViewModel by viewModels()
    private fun stopPlayback() {
        releasePlayer()
        // The player is released first so audio stops even if the view model update emits again.
        // Clearing the song only when one is set avoids a needless emission.
        if (myTuneViewModel.song.value != null) {
            myTuneViewModel.togglePlaying(null)
        }
    }

    private fun observeSongState() {
        myTuneViewModel.song.observe(this) { song ->
            if (song?.isPlaying == true) {
                playSong(song)
            } else {
                releasePlayer()
            }
        }
    }

    private fun playSong(song: MyTuneSong) {
        // Releasing first means switching songs never leaves two players running.
        releasePlayer()
        mediaPlayer = MediaPlayer()
            .apply {
                // prepareAsync returns before the data is ready, so playback starts here rather
                // than right after preparing.
                setOnPreparedListener { it.start() }
                setOnCompletionListener { stopPlayback() }
                setOnErrorListener { _, _, _ ->
                    stopPlayback()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
                setDataSource(song.tuneUrl)
                prepareAsync()
            }
    }

    private fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null // Set the mediaplayer to null
    }

    override fun onPause() {
        // Stops playback before the base pause runs, so no audio keeps playing while the activity
        // is not in front.
        stopPlayback() // Detener la reproducción cuando la actividad se pausa
        super.onPause()
    }
}
