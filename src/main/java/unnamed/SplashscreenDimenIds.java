/*
 * Static int dimension resource ids for splash screen icon size, mask size and mask stroke, each
 * with and without background, plus a plain icon size.
 */
package unnamed;

public abstract class SplashscreenDimenIds {
    public static int splashscreen_icon_mask_size_no_background = 2131166113;
    public static int splashscreen_icon_mask_size_with_background = 2131166114;
    public static int splashscreen_icon_mask_stroke_no_background = 2131166115;
    public static int splashscreen_icon_mask_stroke_with_background = 2131166116;
    public static int splashscreen_icon_size = 2131166117;
    public static int splashscreen_icon_size_no_background = 2131166118;
    public static int splashscreen_icon_size_with_background = 2131166119;
}
