/*
 * Holds one shared Symbol named RESUME_TOKEN, created once at class load.
 */
package unnamed;

public abstract class PlaybackConstants {
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
}
