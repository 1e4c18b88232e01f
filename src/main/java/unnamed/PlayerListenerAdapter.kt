/*
 * Adapter for the player's listener interface a2.d. It gives empty bodies to the callbacks listed
 * here, so a subclass overrides only the events it cares about. B is the exception: it forwards to
 * the interface's own default.
 */
package unnamed

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.a2
import com.google.android.exoplayer2.b1
import com.google.android.exoplayer2.c1
import com.google.android.exoplayer2.j
import com.google.android.exoplayer2.l2
import com.google.android.exoplayer2.m2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.z1

/**
 * Abstract although it declares no abstract members, so it can only be used through a subclass.
 */
abstract class PlayerListenerAdapter:a2.d {
    override fun g(metadata: Metadata) {}
    override fun l(playbackParameters: z1) {}
    override fun m(videoSize: nj9) {}
/**
 * The error here is nullable, unlike the one passed to h0, so an override must handle null.
 */
override fun a0(error: PlaybackException?) {}

    override fun r0(mediaItem: b1?, reason: Int) {}

    override fun h0(error: PlaybackException) {}
    override fun k0(player: a2, events: a2.c) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun I(value: Int) {}
    override fun O(value: Boolean) {}
    override fun g0(value: Boolean) {}
    override fun b0(value: Int) {}
    override fun n0(flag: Boolean, value: Int) {}
    override fun a(value: Boolean) {}
    override fun u0(value: Boolean) {}
    override fun i0(value: Float) {}
    override fun z(value: Int) {}
    override fun B(enabled: Boolean) {
        // keeps the listener interface's own default handling
        super.B(enabled)
    }
    override fun S(value: Int, flag: Boolean) {}
    override fun Y(first: Int, second: Int) {}


    override fun e0(parameters: i09) {}
    override fun f0(tracks: m2) {}
    override fun q0(audioAttributes: com.google.android.exoplayer2.audio.a) {}
    override fun V() {}

    override fun L(deviceInfo: j) {}
    override fun H(timeline: l2, reason: Int) {}
    override fun t0(mediaMetadata: c1) {}
    override fun N(mediaMetadata: c1) {}
    override fun y(oldPosition: a2.e, newPosition: a2.e, reason: Int) {}
    override fun i(cues: List<yh1>) {}
    override fun q(cueGroup: yh1) {}
    override fun F(availableCommands: a2.b) {}
    override fun s0(flag: Boolean, value: Int) {}
}
