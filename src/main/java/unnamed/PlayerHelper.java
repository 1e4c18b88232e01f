/*
 * Calling setPlaybackValues has no effect; the player, volume and speed are ignored.
 */
package unnamed;

import com.google.android.exoplayer2.e2;

public abstract class PlayerHelper {

    public static void setPlaybackValues(e2 exoPlayer, float volume, float speed) {
    }

}
