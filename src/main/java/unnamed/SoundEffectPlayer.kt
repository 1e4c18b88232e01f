/*
 * Plays a sound resource through MediaPlayer and ties playback to the owner's lifecycle, which the
 * constructor subscribes to. A pause, stop or destroy event releases a player that is playing and
 * marks it for replay, and the next other event replays it once. Destroy also releases the player
 * and unsubscribes.
 */
package unnamed

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SoundEffectPlayer(
        private val lifecycleOwner: LifecycleOwner,
        private val soundResId: Int,
        private val playWhenSilent: Boolean = false
) : LifecycleEventObserver {

    private var mediaPlayer: MediaPlayer? = null
    private var resumeOnStart = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY -> {
                if (mediaPlayer?.isPlaying == true) {
                    release()
                    resumeOnStart = true
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                    source.lifecycle.removeObserver(this)
                }
            }

            else -> {
                // A replay calls play with its default, so it always loops, whatever looping the
                // earlier call used.
                if (resumeOnStart) play()
                resumeOnStart = false
            }
        }
    }

    fun play(looping: Boolean = true) {
        // Playback needs an Activity, or a Fragment attached to one; otherwise nothing happens.
        val context = lifecycleOwner as? android.app.Activity ?: (lifecycleOwner as? androidx.fragment.app.Fragment)?.activity ?: return
        if (mediaPlayer?.isPlaying == true) return

        // When create returns null, the current player is left as it is.
        val player = MediaPlayer.create(context, soundResId) ?: return
        mediaPlayer?.release()
        mediaPlayer = player
        when {
            // In other ringer modes the new player is kept but never started, unless
            // playWhenSilent is set.
            safeGetRingerType(context) == RingerMode.MODE_NORMAL || playWhenSilent -> {
                mediaPlayer?.isLooping = looping
                mediaPlayer?.start()
            }
        }
    }

    fun stop() {
        // Clearing resumeOnStart keeps later lifecycle events from restarting the sound.
        release()
        resumeOnStart = false
    }
}
