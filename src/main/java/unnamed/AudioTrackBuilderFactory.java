/*
 * Static helper that returns a new, unconfigured AudioTrack.Builder on every call.
 */
package unnamed;

import android.media.AudioTrack;

public abstract class AudioTrackBuilderFactory {

    public static AudioTrack.Builder createBuilder() {
        return new AudioTrack.Builder();
    }
}
