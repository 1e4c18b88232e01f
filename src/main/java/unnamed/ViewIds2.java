/*
 * Holds integer view IDs as public static fields, sorted by name in ASCII order. The values rise
 * along that order but skip many numbers in between.
 */
package unnamed;

/**
 * The fields are not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, and each use reads the field's current value at run time.
 */
public abstract class ViewIds2 {
    public static int accessibility_action_clickable_span = 0x7f0a0013;
    /**
     * The 32 accessibility_custom_action fields, with suffixes 0 to 31, take the unbroken run
     * 0x7f0a0014 to 0x7f0a0033, because 0x14 plus 31 is 0x33.
     */
    public static int accessibility_custom_action_0 = 0x7f0a0014;
    public static int accessibility_custom_action_1 = 0x7f0a0015;
    public static int accessibility_custom_action_10 = 0x7f0a0016;
    public static int accessibility_custom_action_11 = 0x7f0a0017;
    public static int accessibility_custom_action_12 = 0x7f0a0018;
    public static int accessibility_custom_action_13 = 0x7f0a0019;
    public static int accessibility_custom_action_14 = 0x7f0a001a;
    public static int accessibility_custom_action_15 = 0x7f0a001b;
    public static int accessibility_custom_action_16 = 0x7f0a001c;
    public static int accessibility_custom_action_17 = 0x7f0a001d;
    public static int accessibility_custom_action_18 = 0x7f0a001e;
    public static int accessibility_custom_action_19 = 0x7f0a001f;
    /**
     * Suffix 2 comes after 19 because names sort as text, not as numbers. Its value 0x7f0a0020 is
     * the value of suffix 0 plus 12, not plus 2, so a suffix cannot be turned into an ID by adding
     * it to the first value.
     */
    public static int accessibility_custom_action_2 = 0x7f0a0020;
    public static int accessibility_custom_action_20 = 0x7f0a0021;
    public static int accessibility_custom_action_21 = 0x7f0a0022;
    public static int accessibility_custom_action_22 = 0x7f0a0023;
    public static int accessibility_custom_action_23 = 0x7f0a0024;
    public static int accessibility_custom_action_24 = 0x7f0a0025;
    public static int accessibility_custom_action_25 = 0x7f0a0026;
    public static int accessibility_custom_action_26 = 0x7f0a0027;
    public static int accessibility_custom_action_27 = 0x7f0a0028;
    public static int accessibility_custom_action_28 = 0x7f0a0029;
    public static int accessibility_custom_action_29 = 0x7f0a002a;
    public static int accessibility_custom_action_3 = 0x7f0a002b;
    public static int accessibility_custom_action_30 = 0x7f0a002c;
    public static int accessibility_custom_action_31 = 0x7f0a002d;
    public static int accessibility_custom_action_4 = 0x7f0a002e;
    public static int accessibility_custom_action_5 = 0x7f0a002f;
    public static int accessibility_custom_action_6 = 0x7f0a0030;
    public static int accessibility_custom_action_7 = 0x7f0a0031;
    public static int accessibility_custom_action_8 = 0x7f0a0032;
    public static int accessibility_custom_action_9 = 0x7f0a0033;
    /**
     * The values jump from 0x7f0a0033 to 0x7f0a003e here, skipping ten numbers. An ID therefore
     * cannot be derived from a field's position in the list.
     */
    public static int action_bar = 0x7f0a003e;
    public static int action_bar_activity_content = 0x7f0a003f;
    public static int action_bar_container = 0x7f0a0040;
    public static int action_bar_root = 0x7f0a0041;
    public static int action_bar_spinner = 0x7f0a0042;
    public static int action_bar_subtitle = 0x7f0a0043;
    public static int action_bar_title = 0x7f0a0044;
    public static int action_container = 0x7f0a004b;
    public static int action_context_bar = 0x7f0a004c;
    public static int action_divider = 0x7f0a0055;
    public static int action_image = 0x7f0a005e;
    public static int action_menu_divider = 0x7f0a0062;
    public static int action_menu_presenter = 0x7f0a0063;
    public static int action_mode_bar = 0x7f0a0065;
    public static int action_mode_bar_stub = 0x7f0a0066;
    public static int action_mode_close_button = 0x7f0a0067;
    public static int action_text = 0x7f0a0073;
    public static int actions = 0x7f0a008f;
    public static int activity_chooser_view_content = 0x7f0a0090;
    public static int add = 0x7f0a0091;
    public static int alertTitle = 0x7f0a0096;
    /**
     * async and blocking are adjacent by name but far apart in value, 0x7f0a00bd and 0x7f0a00e2;
     * gaps of every size occur throughout.
     */
    public static int async = 0x7f0a00bd;
    public static int blocking = 0x7f0a00e2;
    public static int buttonPanel = 0x7f0a016b;
    public static int checkbox = 0x7f0a0196;
    public static int checked = 0x7f0a0197;
    public static int chronometer = 0x7f0a019e;
    /**
     * content and contentPanel are consecutive, as are custom and customPanel, because a name that
     * is a prefix of another sorts first.
     */
    public static int content = 0x7f0a0202;
    public static int contentPanel = 0x7f0a0203;
    public static int custom = 0x7f0a021d;
    public static int customPanel = 0x7f0a021e;
    public static int decor_content_parent = 0x7f0a022e;
    public static int default_activity_button = 0x7f0a023a;
    public static int dialog_button = 0x7f0a0242;
    public static int edit_query = 0x7f0a0262;
    public static int expand_activities_button = 0x7f0a02bf;
    public static int expanded_menu = 0x7f0a02c0;
    public static int fcsv_title_container = 0x7f0a02c4;
    public static int forever = 0x7f0a02e4;
    public static int fragment_container_view_tag = 0x7f0a02e9;
    /**
     * fscv_id and fscv_title hold consecutive values 0x7f0a02f4 and 0x7f0a02f5. They sort after
     * fcsv_title_container at 0x7f0a02c4 because c comes before s in the second letter.
     */
    public static int fscv_id = 0x7f0a02f4;
    public static int fscv_title = 0x7f0a02f5;
    public static int group_divider = 0x7f0a030c;
    public static int home = 0x7f0a033e;
    public static int icon = 0x7f0a0346;
    public static int icon_group = 0x7f0a0349;
    public static int image = 0x7f0a0351;
    public static int info = 0x7f0a03df;
    public static int italic = 0x7f0a03ef;
    /**
     * line1 and line3 hold the consecutive values 0x7f0a0491 and 0x7f0a0492, so the digit in a
     * name says nothing about its value.
     */
    public static int line1 = 0x7f0a0491;
    public static int line3 = 0x7f0a0492;
    /**
     * Uppercase letters sort before the underscore in ASCII, so listMode (0x7f0a049c) comes before
     * list_item (0x7f0a049e).
     */
    public static int listMode = 0x7f0a049c;
    public static int list_item = 0x7f0a049e;
    public static int message = 0x7f0a0539;
    public static int multiply = 0x7f0a055f;
    public static int none = 0x7f0a0587;
    public static int normal = 0x7f0a0588;
    public static int notification_background = 0x7f0a058c;
    public static int notification_main_column = 0x7f0a058d;
    public static int notification_main_column_container = 0x7f0a058e;
    public static int off = 0x7f0a0590;
    public static int on = 0x7f0a0595;
    public static int parentPanel = 0x7f0a05b9;
    public static int progress_circular = 0x7f0a05e5;
    public static int progress_horizontal = 0x7f0a05e6;
    public static int radio = 0x7f0a05e7;
    public static int right_icon = 0x7f0a0615;
    public static int right_side = 0x7f0a0616;
    public static int screen = 0x7f0a066e;
    public static int scrollIndicatorDown = 0x7f0a0670;
    public static int scrollIndicatorUp = 0x7f0a0671;
    public static int scrollView = 0x7f0a0672;
    public static int search_badge = 0x7f0a0677;
    public static int search_bar = 0x7f0a0678;
    public static int search_button = 0x7f0a0679;
    public static int search_close_btn = 0x7f0a067a;
    public static int search_edit_frame = 0x7f0a067b;
    public static int search_go_btn = 0x7f0a067c;
    public static int search_mag_icon = 0x7f0a067d;
    public static int search_plate = 0x7f0a067e;
    public static int search_src_text = 0x7f0a067f;
    public static int search_voice_btn = 0x7f0a0680;
    public static int select_dialog_listview = 0x7f0a0681;
    public static int shortcut = 0x7f0a068e;
    public static int spacer = 0x7f0a06a3;
    public static int special_effects_controller_view_tag = 0x7f0a06a6;
    public static int split_action_bar = 0x7f0a06b6;
    public static int src_atop = 0x7f0a06bd;
    public static int src_in = 0x7f0a06be;
    public static int src_over = 0x7f0a06bf;
    public static int submenuarrow = 0x7f0a06d4;
    public static int submit_area = 0x7f0a06d5;
    public static int tabMode = 0x7f0a06eb;
    /**
     * The thirteen tag_ fields run without gaps from 0x7f0a06f0 to 0x7f0a06fc.
     */
    public static int tag_accessibility_actions = 0x7f0a06f0;
    public static int tag_accessibility_clickable_spans = 0x7f0a06f1;
    public static int tag_accessibility_heading = 0x7f0a06f2;
    public static int tag_accessibility_pane_title = 0x7f0a06f3;
    public static int tag_on_apply_window_listener = 0x7f0a06f4;
    public static int tag_on_receive_content_listener = 0x7f0a06f5;
    public static int tag_on_receive_content_mime_types = 0x7f0a06f6;
    public static int tag_screen_reader_focusable = 0x7f0a06f7;
    public static int tag_state_description = 0x7f0a06f8;
    public static int tag_transition_group = 0x7f0a06f9;
    public static int tag_unhandled_key_event_manager = 0x7f0a06fa;
    public static int tag_unhandled_key_listeners = 0x7f0a06fb;
    public static int tag_window_insets_animation_callback = 0x7f0a06fc;
    /**
     * text2 sorts before textSpacerNoButtons because the digit 2 comes before uppercase S in
     * ASCII.
     */
    public static int text = 0x7f0a0703;
    public static int text2 = 0x7f0a0704;
    public static int textSpacerNoButtons = 0x7f0a0706;
    public static int textSpacerNoTitle = 0x7f0a0707;
    public static int time = 0x7f0a0731;
    public static int title = 0x7f0a0735;
    /**
     * titleDividerNoCustom precedes title_template for the same reason: uppercase D sorts before
     * the underscore. Their values, 0x7f0a0736 and 0x7f0a0737, are adjacent.
     */
    public static int titleDividerNoCustom = 0x7f0a0736;
    public static int title_template = 0x7f0a0737;
    public static int topPanel = 0x7f0a0743;
    /**
     * The largest jump in the table is here, from topPanel at 0x7f0a0743 to unchecked at
     * 0x7f0a0960.
     */
    public static int unchecked = 0x7f0a0960;
    public static int uniform = 0x7f0a0961;
    public static int up = 0x7f0a0966;
    /**
     * The three view_tree values, 0x7f0a0993, 0x7f0a0995 and 0x7f0a0996, skip one number between
     * the first two.
     */
    public static int view_tree_lifecycle_owner = 0x7f0a0993;
    public static int view_tree_saved_state_registry_owner = 0x7f0a0995;
    public static int view_tree_view_model_store_owner = 0x7f0a0996;
    public static int visible_removing_fragment_view_tag = 0x7f0a0998;
    /**
     * wrap_content is last in name order and holds the largest value, 0x7f0a09a9.
     */
    public static int wrap_content = 0x7f0a09a9;
}
