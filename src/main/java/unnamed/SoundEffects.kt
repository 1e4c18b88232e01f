package unnamed

import android.content.Context
import android.media.MediaPlayer

/** The short sound effects a screen plays (win, shake start); stopped before a dialog shows. */
object SoundEffects {
    private var player: MediaPlayer? = null

    fun play(context: Context, resId: Int) {
        stopEffects()
        player = MediaPlayer.create(context, resId)?.apply {
            setOnCompletionListener { stopEffects() }
            start()
        }
    }

    fun stopEffects() {
        player?.release()
        player = null
    }
}
