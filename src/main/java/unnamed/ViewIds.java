/*
 * Holds integer view ids as public static fields that are not final, assigned once by the static
 * initializer when the class loads. Any code can reassign them later, and every reader then sees
 * the new value.
 */
package unnamed;

public abstract class ViewIds {
    public static int ghost_view;
    public static int ghost_view_holder;
    public static int parent_matrix;
    public static int save_non_transition_alpha;
    public static int save_overlay_view;
    public static int transition_clip;
    public static int transition_current_scene;
    public static int transition_image_transform;
    public static int transition_layout_save;
    public static int transition_pause_alpha;
    public static int transition_position;
    public static int transition_scene_layoutid_cache;
    public static int transition_transform;

    static {
        // Values rise in the same order as the field names. The ghost_view pair and the save_ pair
        // are consecutive, and the eight transition_ ids run from 2131363672 to 2131363679.
        ghost_view = 2131362553;
        ghost_view_holder = 2131362554;
        parent_matrix = 2131363259;
        save_non_transition_alpha = 2131363433;
        save_overlay_view = 2131363434;
        transition_clip = 2131363672;
        transition_current_scene = 2131363673;
        transition_image_transform = 2131363674;
        transition_layout_save = 2131363675;
        transition_pause_alpha = 2131363676;
        transition_position = 2131363677;
        transition_scene_layoutid_cache = 2131363678;
        transition_transform = 2131363679;
    }
}
