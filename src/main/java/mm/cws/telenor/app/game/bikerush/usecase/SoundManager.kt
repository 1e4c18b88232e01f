package mm.cws.telenor.app.game.bikerush.usecase

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.SoundSettings

class SoundManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val soundResId: Int,
    private val alwaysPlay: Boolean = false
) : LifecycleEventObserver {

    private var mediaPlayer: MediaPlayer? = null
    private var resumeOnStart = false

    init {
        // Register this object as a lifecycle observer
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Initializes the MediaPlayer and starts playback if conditions are met.
     *
     * @param loop Whether the audio should loop. Defaults to true.
     */
    fun play(loop: Boolean = true) {
        // An already playing sound is left alone rather than doubled by a second player.
        if (mediaPlayer?.isPlaying == true) return

        // If the resource cannot be prepared, nothing plays and the previous player reference is
        // kept.
        val player = MediaPlayer.create(context, soundResId) ?: return
        mediaPlayer?.release()
        mediaPlayer = player

        // alwaysPlay overrides the user's sound setting; with sound off the player is still
        // created and stored, just never started.
        val shouldPlay = SoundSettings.isSoundEnabled(context) || alwaysPlay

        if (shouldPlay) {
            player.isLooping = loop
            player.start()
        }
    }

    /**
     * Stops playback and releases the MediaPlayer instance.
     */
    fun stop() {
        // The player is released whether or not it is playing; clearing the flag stops a later
        // lifecycle event from restarting it.
        releasePlayer()
        resumeOnStart = false
    }

    /**
     * Internal function to clean up the MediaPlayer.
     */
    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Observes lifecycle events and stops/restarts sound accordingly.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                // After ON_PAUSE releases the player, ON_STOP finds nothing playing, so the resume
                // flag survives until the next start.
                if (mediaPlayer?.isPlaying == true) {
                    releasePlayer()
                    resumeOnStart = true
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    releasePlayer()
                    source.lifecycle.removeObserver(this)
                }
            }

            else -> {
                // Any other event, such as ON_START or ON_RESUME, restarts the sound once, looping
                // and from the beginning.
                if (resumeOnStart) {
                    play()
                }
                resumeOnStart = false
            }
        }
    }
}
