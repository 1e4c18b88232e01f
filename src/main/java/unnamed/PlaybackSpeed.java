/*
 * Three fixed playback speeds, each holding a rate multiplier of 0.5, 1.0 or 1.5.
 */
package unnamed;

public enum PlaybackSpeed {
    LOW(0.5F),
    NORMAL(1.0F),
    HIGH(1.5F);


    private final float multiplier;


    PlaybackSpeed(float multiplier) {
        this.multiplier = multiplier;
    }


}
