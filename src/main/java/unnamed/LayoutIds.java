/*
 * Holds named int layout identifiers as public static fields of an abstract class, read through
 * the class name and never through an instance. Within each name prefix the values are
 * consecutive, and larger gaps separate some groups. Each value is larger than the one declared
 * before it. The fields are not final, so they are not compile-time constants: code reads them at
 * run time, and they cannot be used as switch case labels.
 */
package unnamed;

/**
 * Declaring the class abstract stops direct instantiation; it has no abstract members and only
 * static state.
 */
public abstract class LayoutIds {
  /**
   * The abc_ entries take 28 consecutive values, from 2131558400 through 2131558427.
   */
  public static int abc_action_bar_title_item = 2131558400;
  public static int abc_action_bar_up_container = 2131558401;
  public static int abc_action_menu_item_layout = 2131558402;
  public static int abc_action_menu_layout = 2131558403;
  public static int abc_action_mode_bar = 2131558404;
  public static int abc_action_mode_close_item_material = 2131558405;
  public static int abc_activity_chooser_view = 2131558406;
  public static int abc_activity_chooser_view_list_item = 2131558407;
  public static int abc_alert_dialog_button_bar_material = 2131558408;
  public static int abc_alert_dialog_material = 2131558409;
  public static int abc_alert_dialog_title_material = 2131558410;
  public static int abc_cascading_menu_item_layout = 2131558411;
  public static int abc_dialog_title_material = 2131558412;
  public static int abc_expanded_menu_layout = 2131558413;
  public static int abc_list_menu_item_checkbox = 2131558414;
  public static int abc_list_menu_item_icon = 2131558415;
  public static int abc_list_menu_item_layout = 2131558416;
  public static int abc_list_menu_item_radio = 2131558417;
  public static int abc_popup_menu_header_item_layout = 2131558418;
  public static int abc_popup_menu_item_layout = 2131558419;
  public static int abc_screen_content_include = 2131558420;
  public static int abc_screen_simple = 2131558421;
  public static int abc_screen_simple_overlay_action_mode = 2131558422;
  public static int abc_screen_toolbar = 2131558423;
  public static int abc_search_dropdown_item_icons_2line = 2131558424;
  public static int abc_search_view = 2131558425;
  public static int abc_select_dialog_material = 2131558426;
  public static int abc_tooltip = 2131558427;
  /**
   * Stands alone, with 37 unused values between it and the last abc_ entry (2131558465 minus
   * 2131558427 is 38).
   */
  public static int custom_dialog = 2131558465;
  /**
   * The design_ group runs through 15 consecutive values, from 2131558475 to 2131558489.
   */
  public static int design_bottom_navigation_item = 2131558475;
  public static int design_bottom_sheet_dialog = 2131558476;
  public static int design_layout_snackbar = 2131558477;
  public static int design_layout_snackbar_include = 2131558478;
  public static int design_layout_tab_icon = 2131558479;
  public static int design_layout_tab_text = 2131558480;
  public static int design_menu_item_action_area = 2131558481;
  public static int design_navigation_item = 2131558482;
  public static int design_navigation_item_header = 2131558483;
  public static int design_navigation_item_separator = 2131558484;
  public static int design_navigation_item_subheader = 2131558485;
  public static int design_navigation_menu = 2131558486;
  public static int design_navigation_menu_item = 2131558487;
  public static int design_text_input_end_icon = 2131558488;
  public static int design_text_input_start_icon = 2131558489;
  /**
   * The two ime_ entries sit well above the design_ group, at 2131558728 and 2131558729.
   */
  public static int ime_base_split_test_activity = 2131558728;
  public static int ime_secondary_split_test_activity = 2131558729;
  /**
   * The m3_ values 2131558848 to 2131558852 continue directly into the material_ group that
   * follows, with no gap.
   */
  public static int m3_alert_dialog = 2131558848;
  public static int m3_alert_dialog_actions = 2131558849;
  public static int m3_alert_dialog_title = 2131558850;
  public static int m3_auto_complete_simple_item = 2131558851;
  public static int m3_side_sheet_dialog = 2131558852;
  /**
   * The material_ group covers 14 consecutive values, from 2131558853 through 2131558866.
   */
  public static int material_chip_input_combo = 2131558853;
  public static int material_clock_display = 2131558854;
  public static int material_clock_display_divider = 2131558855;
  public static int material_clock_period_toggle = 2131558856;
  public static int material_clock_period_toggle_land = 2131558857;
  public static int material_clockface_textview = 2131558858;
  public static int material_clockface_view = 2131558859;
  public static int material_radial_view_group = 2131558860;
  public static int material_textinput_timepicker = 2131558861;
  public static int material_time_chip = 2131558862;
  public static int material_time_input = 2131558863;
  public static int material_timepicker = 2131558864;
  public static int material_timepicker_dialog = 2131558865;
  public static int material_timepicker_textinput_display = 2131558866;
  /**
   * The mtrl_ group picks up at 2131558867, right after material_timepicker_textinput_display, and
   * runs through 32 values to 2131558898.
   */
  public static int mtrl_alert_dialog = 2131558867;
  public static int mtrl_alert_dialog_actions = 2131558868;
  public static int mtrl_alert_dialog_title = 2131558869;
  public static int mtrl_alert_select_dialog_item = 2131558870;
  public static int mtrl_alert_select_dialog_multichoice = 2131558871;
  public static int mtrl_alert_select_dialog_singlechoice = 2131558872;
  public static int mtrl_auto_complete_simple_item = 2131558873;
  public static int mtrl_calendar_day = 2131558874;
  public static int mtrl_calendar_day_of_week = 2131558875;
  public static int mtrl_calendar_days_of_week = 2131558876;
  public static int mtrl_calendar_horizontal = 2131558877;
  public static int mtrl_calendar_month = 2131558878;
  public static int mtrl_calendar_month_labeled = 2131558879;
  public static int mtrl_calendar_month_navigation = 2131558880;
  public static int mtrl_calendar_months = 2131558881;
  public static int mtrl_calendar_vertical = 2131558882;
  public static int mtrl_calendar_year = 2131558883;
  public static int mtrl_layout_snackbar = 2131558884;
  public static int mtrl_layout_snackbar_include = 2131558885;
  public static int mtrl_navigation_rail_item = 2131558886;
  public static int mtrl_picker_actions = 2131558887;
  public static int mtrl_picker_dialog = 2131558888;
  public static int mtrl_picker_fullscreen = 2131558889;
  public static int mtrl_picker_header_dialog = 2131558890;
  public static int mtrl_picker_header_fullscreen = 2131558891;
  public static int mtrl_picker_header_selection_text = 2131558892;
  public static int mtrl_picker_header_title_text = 2131558893;
  public static int mtrl_picker_header_toggle = 2131558894;
  public static int mtrl_picker_text_input_date = 2131558895;
  public static int mtrl_picker_text_input_date_range = 2131558896;
  public static int mtrl_search_bar = 2131558897;
  public static int mtrl_search_view = 2131558898;
  /**
   * The notification_ entries come in consecutive pairs separated by gaps: 905–906, then 913–914,
   * then 918–919.
   */
  public static int notification_action = 2131558905;
  public static int notification_action_tombstone = 2131558906;
  public static int notification_template_custom_big = 2131558913;
  public static int notification_template_icon_group = 2131558914;
  public static int notification_template_part_chronometer = 2131558918;
  public static int notification_template_part_time = 2131558919;
  /**
   * The three select_dialog_ entries are consecutive at 2131558941 to 2131558943.
   */
  public static int select_dialog_item_material = 2131558941;
  public static int select_dialog_multichoice_material = 2131558942;
  public static int select_dialog_singlechoice_material = 2131558943;
  /**
   * The last and largest value; it is five above the select_dialog_ group.
   */
  public static int support_simple_spinner_dropdown_item = 2131558948;
}
