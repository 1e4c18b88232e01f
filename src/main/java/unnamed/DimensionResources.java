/*
 * Static int fields naming compat button, control-corner and notification dimensions; none is
 * final, so any code can reassign them for every reader.
 */
package unnamed;

public abstract class DimensionResources {
    /**
     * The seven compat_ values run consecutively, as do the fifteen notification_ values from
     * notification_action_icon_size onward; the two runs are separate from each other.
     */
    public static int compat_button_inset_horizontal_material = 2131165286;
    public static int compat_button_inset_vertical_material = 2131165287;
    public static int compat_button_padding_horizontal_material = 2131165288;
    public static int compat_button_padding_vertical_material = 2131165289;
    public static int compat_control_corner_material = 2131165290;
    public static int compat_notification_large_icon_max_height = 2131165291;
    public static int compat_notification_large_icon_max_width = 2131165292;
    public static int notification_action_icon_size = 2131166092;
    public static int notification_action_text_size = 2131166093;
    public static int notification_big_circle_margin = 2131166094;
    public static int notification_content_margin_start = 2131166095;
    public static int notification_large_icon_height = 2131166096;
    public static int notification_large_icon_width = 2131166097;
    public static int notification_main_column_padding_top = 2131166098;
    public static int notification_media_narrow_margin = 2131166099;
    public static int notification_right_icon_size = 2131166100;
    public static int notification_right_side_padding_top = 2131166101;
    public static int notification_small_icon_background_padding = 2131166102;
    public static int notification_small_icon_size_as_large = 2131166103;
    public static int notification_subtext_size = 2131166104;
    public static int notification_top_pad = 2131166105;
    public static int notification_top_pad_large_text = 2131166106;
}
