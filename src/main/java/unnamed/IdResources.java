/*
 * Maps resource names to integer IDs as public static int fields. The fields appear in
 * character-code order of their names, and each value is larger than the one before it. Because
 * the fields are not final, they are not compile-time constants: a reader gets whatever value a
 * field holds at run time, and no field can serve as a switch case label.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be instantiated; every member is static.
 */
public abstract class IdResources {
    /**
     * This entry and the 32 custom actions after it form one unbroken run of values, 2131361811
     * through 2131361843.
     */
    public static int accessibility_action_clickable_span = 2131361811;
    /**
     * Suffixes sort as strings, not numbers (_0, _1, _10 to _19, then _2), so _10 (2131361814) has
     * a smaller value than _2 (2131361824); never derive an action's value from its suffix.
     */
    public static int accessibility_custom_action_0 = 2131361812;
    public static int accessibility_custom_action_1 = 2131361813;
    public static int accessibility_custom_action_10 = 2131361814;
    public static int accessibility_custom_action_11 = 2131361815;
    public static int accessibility_custom_action_12 = 2131361816;
    public static int accessibility_custom_action_13 = 2131361817;
    public static int accessibility_custom_action_14 = 2131361818;
    public static int accessibility_custom_action_15 = 2131361819;
    public static int accessibility_custom_action_16 = 2131361820;
    public static int accessibility_custom_action_17 = 2131361821;
    public static int accessibility_custom_action_18 = 2131361822;
    public static int accessibility_custom_action_19 = 2131361823;
    public static int accessibility_custom_action_2 = 2131361824;
    public static int accessibility_custom_action_20 = 2131361825;
    public static int accessibility_custom_action_21 = 2131361826;
    public static int accessibility_custom_action_22 = 2131361827;
    public static int accessibility_custom_action_23 = 2131361828;
    public static int accessibility_custom_action_24 = 2131361829;
    public static int accessibility_custom_action_25 = 2131361830;
    public static int accessibility_custom_action_26 = 2131361831;
    public static int accessibility_custom_action_27 = 2131361832;
    public static int accessibility_custom_action_28 = 2131361833;
    public static int accessibility_custom_action_29 = 2131361834;
    public static int accessibility_custom_action_3 = 2131361835;
    public static int accessibility_custom_action_30 = 2131361836;
    public static int accessibility_custom_action_31 = 2131361837;
    public static int accessibility_custom_action_4 = 2131361838;
    public static int accessibility_custom_action_5 = 2131361839;
    public static int accessibility_custom_action_6 = 2131361840;
    public static int accessibility_custom_action_7 = 2131361841;
    public static int accessibility_custom_action_8 = 2131361842;
    public static int accessibility_custom_action_9 = 2131361843;
    /**
     * The run breaks here, jumping from 2131361843 to 2131361854, so consecutive fields need not
     * hold consecutive values; the action_bar entries then run unbroken to 2131361860.
     */
    public static int action_bar = 2131361854;
    public static int action_bar_activity_content = 2131361855;
    public static int action_bar_container = 2131361856;
    public static int action_bar_root = 2131361857;
    public static int action_bar_spinner = 2131361858;
    public static int action_bar_subtitle = 2131361859;
    public static int action_bar_title = 2131361860;
    /**
     * The next gap follows at once: action_container is 2131361867, seven above action_bar_title.
     */
    public static int action_container = 2131361867;
    public static int action_context_bar = 2131361868;
    public static int action_divider = 2131361877;
    public static int action_image = 2131361886;
    public static int action_menu_divider = 2131361890;
    public static int action_menu_presenter = 2131361891;
    public static int action_mode_bar = 2131361893;
    public static int action_mode_bar_stub = 2131361894;
    public static int action_mode_close_button = 2131361895;
    public static int action_text = 2131361907;
    public static int actions = 2131361935;
    public static int activity_chooser_view_content = 2131361936;
    public static int add = 2131361937;
    public static int alertTitle = 2131361942;
    public static int async = 2131361981;
    public static int blocking = 2131362018;
    public static int buttonPanel = 2131362155;
    public static int checkbox = 2131362198;
    public static int checked = 2131362199;
    public static int chronometer = 2131362206;
    public static int content = 2131362306;
    public static int contentPanel = 2131362307;
    public static int custom = 2131362333;
    public static int customPanel = 2131362334;
    public static int decor_content_parent = 2131362350;
    public static int default_activity_button = 2131362362;
    public static int dialog_button = 2131362370;
    public static int edit_query = 2131362402;
    public static int expand_activities_button = 2131362495;
    public static int expanded_menu = 2131362496;
    public static int forever = 2131362532;
    public static int fragment_container_view_tag = 2131362537;
    public static int glide_custom_view_target_tag = 2131362556;
    public static int group_divider = 2131362572;
    public static int home = 2131362622;
    public static int icon = 2131362630;
    public static int icon_group = 2131362633;
    public static int image = 2131362641;
    public static int info = 2131362783;
    public static int italic = 2131362799;
    public static int line1 = 2131362961;
    public static int line3 = 2131362962;
    /**
     * Ordering follows character codes, so uppercase letters come before the underscore: listMode
     * (2131362972) precedes list_item (2131362974), and titleDividerNoCustom likewise precedes
     * title_template.
     */
    public static int listMode = 2131362972;
    public static int list_item = 2131362974;
    public static int message = 2131363129;
    public static int multiply = 2131363167;
    public static int none = 2131363207;
    public static int normal = 2131363208;
    public static int notification_background = 2131363212;
    public static int notification_main_column = 2131363213;
    public static int notification_main_column_container = 2131363214;
    public static int off = 2131363216;
    public static int on = 2131363221;
    public static int parentPanel = 2131363257;
    public static int progress_circular = 2131363301;
    public static int progress_horizontal = 2131363302;
    public static int radio = 2131363303;
    public static int right_icon = 2131363349;
    public static int right_side = 2131363350;
    public static int screen = 2131363438;
    public static int scrollIndicatorDown = 2131363440;
    public static int scrollIndicatorUp = 2131363441;
    public static int scrollView = 2131363442;
    /**
     * The search_ entries run unbroken from 2131363447 to 2131363456, and select_dialog_listview
     * continues at 2131363457.
     */
    public static int search_badge = 2131363447;
    public static int search_bar = 2131363448;
    public static int search_button = 2131363449;
    public static int search_close_btn = 2131363450;
    public static int search_edit_frame = 2131363451;
    public static int search_go_btn = 2131363452;
    public static int search_mag_icon = 2131363453;
    public static int search_plate = 2131363454;
    public static int search_src_text = 2131363455;
    public static int search_voice_btn = 2131363456;
    public static int select_dialog_listview = 2131363457;
    public static int shortcut = 2131363470;
    public static int spacer = 2131363491;
    public static int special_effects_controller_view_tag = 2131363494;
    public static int split_action_bar = 2131363510;
    public static int src_atop = 2131363517;
    public static int src_in = 2131363518;
    public static int src_over = 2131363519;
    public static int submenuarrow = 2131363540;
    public static int submit_area = 2131363541;
    public static int tabMode = 2131363563;
    /**
     * The thirteen tag_ entries form one unbroken run, 2131363568 to 2131363580, in name order.
     */
    public static int tag_accessibility_actions = 2131363568;
    public static int tag_accessibility_clickable_spans = 2131363569;
    public static int tag_accessibility_heading = 2131363570;
    public static int tag_accessibility_pane_title = 2131363571;
    public static int tag_on_apply_window_listener = 2131363572;
    public static int tag_on_receive_content_listener = 2131363573;
    public static int tag_on_receive_content_mime_types = 2131363574;
    public static int tag_screen_reader_focusable = 2131363575;
    public static int tag_state_description = 2131363576;
    public static int tag_transition_group = 2131363577;
    public static int tag_unhandled_key_event_manager = 2131363578;
    public static int tag_unhandled_key_listeners = 2131363579;
    public static int tag_window_insets_animation_callback = 2131363580;
    public static int text = 2131363587;
    public static int text2 = 2131363588;
    public static int textSpacerNoButtons = 2131363590;
    public static int textSpacerNoTitle = 2131363591;
    public static int time = 2131363633;
    public static int title = 2131363637;
    public static int titleDividerNoCustom = 2131363638;
    public static int title_template = 2131363639;
    public static int topPanel = 2131363651;
    /**
     * unchecked jumps to 2131364192 after topPanel's 2131363651; the names fix only the order of
     * the values, not the spacing between them.
     */
    public static int unchecked = 2131364192;
    public static int uniform = 2131364193;
    public static int up = 2131364198;
    /**
     * The next field is 2131364245, so a value can be skipped even between neighbouring names.
     */
    public static int view_tree_lifecycle_owner = 2131364243;
    public static int view_tree_saved_state_registry_owner = 2131364245;
    public static int view_tree_view_model_store_owner = 2131364246;
    public static int visible_removing_fragment_view_tag = 2131364248;
    public static int wrap_content = 2131364265;
}
