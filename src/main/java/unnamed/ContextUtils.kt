/*
 * Resolves a Context from a host only while that host is still alive, and checks whether the
 * device ringer is in normal mode.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.fragment.app.Fragment

object ContextUtils {

    fun getContext(host: ys4): Context? {
        return findContext(host)
    }

    // Returns a context only while the owning activity or fragment is still usable
    private fun findContext(host: ys4): Context? {
        var context: Context? = null

        // A host that is neither an Activity nor a Fragment matches no branch, so context stays
        // null.
        when (host) {
            is Activity -> {
                if (!host.isDestroyed() && !host.isFinishing()) {
                    context = host
                }
            }
            is Fragment -> {
                if (host.isAdded()) {
                    context = host.context
                }
            }
        }

        return context
    }

    fun isRingerModeNormal(context: Context): Boolean {
        // Gives false both when the audio service cannot be obtained and when the ringer is in any
        // mode other than normal.
        return (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)
            ?.takeIf { it.ringerMode == AudioManager.RINGER_MODE_NORMAL } != null
    }
}
