/*
 * Static int fields, one per named fade, slide or zoom animation; none is final, so an assignment
 * anywhere changes the value every reader sees.
 */
package unnamed;

public abstract class AnimationResources {
    public static int fade_in = 2130771996;
    public static int fade_in_loyalty = 2130771997;
    public static int fade_out = 2130771998;
    public static int slide_in_left = 2130772019;
    public static int slide_in_right = 2130772020;
    public static int slide_out_left = 2130772021;
    public static int slide_out_right = 2130772022;
    public static int zoom_in = 2130772023;
    public static int zoom_out = 2130772024;
}
