/*
 * Exposes one public static int field that is not final.
 */
package unnamed;

public abstract class PlayerResourceIds {
    public static int exo_controls_playback_speeds = 2130903040;
}
