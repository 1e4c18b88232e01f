/*
 * Maps drawable names to int identifiers, one public static int per name, so callers pass a field
 * such as check or ic_play wherever an int handle for a drawable is expected. There are no
 * methods: every field is read straight through the class name, and the values climb strictly in
 * step with the alphabetical order of the names, from 2131230840 up to 2131231744, skipping
 * integers that have no name here. The fields are not final, so they get their values when the
 * class initializes rather than being copied into callers, and any code that assigns one changes
 * what every later reader sees.
 */
package unnamed;

/**
 * Declared abstract, so no code can create an instance with new; its only members are static
 * fields, which are reached as DrawableResources.name and never through an object.
 */
public abstract class DrawableResources {

  /**
   * Lowest value in the class. No field here is final, so none is a compile-time constant: a
   * switch case label cannot name one, and code that branches on these values has to compare with
   * if and equals. Reading any field is the first active use that triggers class initialization,
   * and that assigns every field in the order written.
   */
  public static int aia_card_bg = 2131230840;

  /**
   * Values are strictly increasing down the file, so every field holds a different int. Code that
   * maps an int back to a name therefore finds at most one match, and two names are never
   * interchangeable even when they look alike.
   */
  public static int all_borders = 2131230841;

  public static int all_borders_blue = 2131230842;

  /**
   * The next three fields form one run of consecutive values, 2131230843 to 2131230845, because
   * their names sort next to each other. Adjacency comes only from alphabetical order, not from
   * any shared meaning.
   */
  public static int all_borders_blue_fill_transparent = 2131230843;

  public static int all_borders_blue_fill_transparent_16dp = 2131230844;

  public static int all_borders_blue_fill_white = 2131230845;

  public static int all_borders_deep_blue = 2131230846;

  public static int all_borders_deep_blue_point_five = 2131230847;

  public static int all_borders_grey_coupon = 2131230848;

  public static int all_borders_grey_fill_blue_two = 2131230849;

  public static int all_borders_grey_fill_white_two = 2131230850;

  public static int all_borders_grey_point_five = 2131230851;

  public static int all_borders_light_grey_fill_transparent = 2131230852;

  public static int all_borders_off_white = 2131230853;

  public static int all_borders_white_fill_transparent = 2131230854;

  public static int arrow_onboarding_livetv = 2131230855;

  public static int arrow_onboarding_mahar = 2131230856;

  public static int arrow_onboarding_viu = 2131230857;

  public static int arrow_onboarding_vod = 2131230858;

  public static int assoc_bg = 2131230859;

  public static int assoc_join_banner = 2131230860;

  public static int associate_atom_outer_layer = 2131230861;

  public static int atom_packs_pie_center_shape_home = 2131230862;

  public static int atom_packs_pie_center_shape_home_expired = 2131230863;

  public static int atom_switch_thumb = 2131230864;

  public static int atom_switch_track = 2131230865;

  public static int atom_update_switch_dialog_banner = 2131230866;

  /**
   * Here the values jump from 2131230866 on the previous field to 2131230869, so 2131230867 and
   * 2131230868 have no name in this class. Code that walks the values by adding one must expect
   * integers with no field behind them.
   */
  public static int bg_active_account = 2131230869;

  public static int bg_add_fnf_member = 2131230870;

  public static int bg_associate_chips_selected = 2131230871;

  public static int bg_balance = 2131230872;

  public static int bg_blue_corner_6dp = 2131230873;

  public static int bg_blue_home_balance_corner_6dp = 2131230874;

  public static int bg_bt_trans_history = 2131230875;

  public static int bg_bt_your_pack_history = 2131230876;

  public static int bg_button_deep_blue_round_3dp_ripple = 2131230877;

  public static int bg_button_social_blue_round_5dp_ripple = 2131230878;

  public static int bg_buy_pack_button = 2131230879;

  public static int bg_capsul_button = 2131230880;

  public static int bg_chips = 2131230881;

  public static int bg_chips_fnf_data_share = 2131230882;

  public static int bg_chips_selected = 2131230883;

  public static int bg_chips_usage_normal = 2131230884;

  public static int bg_chips_voice_data_normal = 2131230885;

  public static int bg_chips_voice_data_selected = 2131230886;

  /**
   * The name is spelled chnage exactly as written. Code that looks a field up by its string name
   * must use this exact spelling, because the corrected spelling matches nothing here.
   */
  public static int bg_chnage_plan_free_radius_6dp = 2131230887;

  public static int bg_cinema_details_button = 2131230888;

  public static int bg_cinema_subscription = 2131230889;

  public static int bg_claim_point_popup = 2131230890;

  public static int bg_cyn_history_item = 2131230891;

  public static int bg_default_all = 2131230892;

  public static int bg_default_white = 2131230893;

  public static int bg_dropdown_usage_history = 2131230894;

  public static int bg_earn_button = 2131230895;

  public static int bg_et_balance = 2131230896;

  public static int bg_et_balance_left_radius_3dp = 2131230897;

  public static int bg_et_balance_radius_3dp = 2131230898;

  public static int bg_et_mytune_add_member = 2131230899;

  public static int bg_et_mytune_caller_group = 2131230900;

  public static int bg_facebook_share_button = 2131230901;

  public static int bg_flexiplan_buy_now = 2131230902;

  /**
   * The name contains a doubled underscore between balance and not. Any lookup by name has to keep
   * both underscores to match.
   */
  public static int bg_home_all_balance__not_low = 2131230903;

  public static int bg_item_cinema_vod_my_favorite = 2131230904;

  public static int bg_item_purchased_pack = 2131230905;

  /**
   * This field and the next differ by exactly one: _0 is 2131230906 and _1 is 2131230907. Picking
   * between them by adding an index 0 or 1 to the _0 value works only while no other name sorts
   * between the two.
   */
  public static int bg_item_transaction_history_0 = 2131230906;

  public static int bg_item_transaction_history_1 = 2131230907;

  public static int bg_layout_mytune_add_member = 2131230908;

  public static int bg_light_blue_corner_6dp_all_shadow = 2131230909;

  public static int bg_light_blue_radius_3dp = 2131230910;

  public static int bg_light_blue_radius_6dp = 2131230911;

  public static int bg_light_blue_radius_6dp_gradient_shadow = 2131230912;

  public static int bg_light_offwhite_radius_6dp = 2131230913;

  public static int bg_light_yellow_radius_6dp = 2131230914;

  public static int bg_multi_link_remove_button = 2131230915;

  public static int bg_my_fav_item = 2131230916;

  public static int bg_mytune_group_thumb = 2131230917;

  public static int bg_mytune_special_caller_thumb = 2131230918;

  public static int bg_off_white_corner_6dp_all_shadow = 2131230919;

  public static int bg_packs_content_postpaid = 2131230920;

  public static int bg_packs_gift_postpaid = 2131230921;

  public static int bg_packs_label = 2131230922;

  public static int bg_plan_light_blue_6dp = 2131230923;

  public static int bg_play_star_game = 2131230924;

  public static int bg_preview_background = 2131230925;

  public static int bg_profile_top_0dp = 2131230926;

  public static int bg_rect_rounded_your_pack = 2131230927;

  public static int bg_redeem = 2131230928;

  public static int bg_selected_tab = 2131230929;

  public static int bg_share_atom = 2131230930;

  public static int bg_sim_reg_photo = 2131230931;

  public static int bg_simg_reg_top_radius_6dp = 2131230932;

  public static int bg_spin_and_win_christmas = 2131230933;

  public static int bg_star_point_buy_more_points = 2131230934;

  public static int bg_star_point_details_action = 2131230935;

  public static int bg_star_point_minus_action = 2131230936;

  public static int bg_star_point_plus_action = 2131230937;

  public static int bg_store_location_close = 2131230938;

  public static int bg_store_location_open = 2131230939;

  public static int bg_telenor_classroom_item = 2131230940;

  public static int bg_thingyan = 2131230941;

  public static int bg_tint_custom_button = 2131230942;

  public static int bg_tint_custom_button_social_blue = 2131230943;

  public static int bg_tm_player_next_button = 2131230944;

  public static int bg_tnc_in_app_referral = 2131230945;

  public static int bg_top_tm_img = 2131230946;

  public static int bg_topia_landing = 2131230947;

  /**
   * Suffixes one, three and two follow alphabetical order, not counting order: one is 2131230948,
   * three 2131230949 and two 2131230950. Adding 1 to the one value therefore gives three, not two,
   * so each of these three must be named directly.
   */
  public static int bg_topup_pack_one_6dp = 2131230948;

  public static int bg_topup_pack_three_6dp = 2131230949;

  public static int bg_topup_pack_two_6dp = 2131230950;

  public static int bg_turbo_speed_bg = 2131230951;

  public static int bg_tv_balance_radius_3dp = 2131230952;

  public static int bg_tv_balance_radius_right_3dp = 2131230953;

  public static int bg_unselected_tab = 2131230954;

  public static int bg_update_drawable = 2131230955;

  public static int bg_usage_history_one_radius_3dp = 2131230956;

  public static int bg_usage_history_two_radius_3dp = 2131230957;

  public static int bg_white_6dp = 2131230958;

  public static int bg_white_border = 2131230959;

  public static int bg_white_corner_6dp = 2131230960;

  public static int bg_white_gradient_otp = 2131230961;

  public static int bg_white_rounded_corner = 2131230962;

  public static int booster = 2131230963;

  public static int border_left_coupon_copy = 2131230964;

  public static int bottom_nav_top_shadow = 2131230965;

  public static int bottom_navigation_icon_tint = 2131230966;

  public static int bottom_navigation_icon_tint_yatha = 2131230967;

  public static int bt_bg_golden_farm = 2131230968;

  public static int bt_buy_pack = 2131230969;

  public static int bt_point_system_faq = 2131230970;

  public static int bt_redeem = 2131230971;

  public static int bt_sim_reg_status = 2131230972;

  public static int bt_thingyan = 2131230973;

  public static int bt_topia_keep_playing = 2131230974;

  /**
   * The values skip from 2131230974 on the previous field to 2131230983, so the eight integers
   * 2131230975 through 2131230982 have no field here.
   */
  public static int button_bg_grey = 2131230983;

  /**
   * Names contain clicl and mulit exactly as written. Lookups by name must keep those spellings,
   * and the three ripple-named fields starting here hold the consecutive values 2131230984 to
   * 2131230986.
   */
  public static int button_clicl_ripple_blue = 2131230984;

  public static int button_clicl_ripple_blue_mulit_ac = 2131230985;

  public static int button_clicl_ripple_v21 = 2131230986;

  public static int button_login_clicl_ripple_v21 = 2131230987;

  public static int buy_life = 2131230988;

  public static int check = 2131230989;

  public static int cinema_banner_placeholder = 2131230990;

  public static int cinema_item_placeholder = 2131230991;

  public static int cinema_player_logo_big9 = 2131230992;

  public static int cinema_player_logo_mahar = 2131230993;

  public static int circle_white = 2131230994;

  public static int circular_atom_logo = 2131230995;

  public static int circular_tm_logo = 2131230996;

  /**
   * The largest gap so far: the previous field holds 2131230996 and this one 2131231031, so the 34
   * integers 2131230997 through 2131231030 are unnamed. Code that iterates over a value range has
   * to expect them.
   */
  public static int confetti_left = 2131231031;

  /**
   * Another gap. 2131231032 through 2131231042, eleven integers, lie between the previous field
   * and this one and have no name.
   */
  public static int custom_button = 2131231043;

  public static int custom_button_login = 2131231044;

  public static int custom_tab_item_background = 2131231045;

  public static int dart_draw_popup_bg = 2131231046;

  public static int dashboard_atom_top_logo = 2131231047;

  public static int default_img_artist = 2131231048;

  public static int default_img_songs = 2131231049;

  /**
   * The values jump from 2131231049 to 2131231055, leaving the five integers 2131231050 through
   * 2131231054 without a field.
   */
  public static int drawable_telenor_seekbar = 2131231055;

  public static int drawer_menuc_icon_bg = 2131231056;

  public static int et_bg_flexiplan_otp = 2131231057;

  public static int et_bg_login_otp = 2131231058;

  public static int et_bg_login_otp_error = 2131231059;

  /**
   * The values jump from 2131231059 to 2131231139, the widest break in the class: the 79 integers
   * 2131231060 through 2131231138 have no name here.
   */
  public static int fanus_btn_onboarding_close = 2131231139;

  public static int fanus_history_tab = 2131231140;

  public static int fanus_tnc_text_bg = 2131231141;

  /**
   * Twelve flexiplan_chip fields run without a break from 2131231142 to 2131231153. Each default_
   * entry sits 6 below the entry of the same kind without default_: for example default_sms is
   * 2131231145 and sms is 2131231151. Nothing in the class declares that link, so code should name
   * each field rather than add 6.
   */
  public static int flexiplan_chip_default = 2131231142;

  /**
   * The name is spelled intrernet as written. It still sorts between default and default_service,
   * so its value 2131231143 fits the run, but a lookup by name has to use this spelling.
   */
  public static int flexiplan_chip_default_intrernet = 2131231143;

  public static int flexiplan_chip_default_service = 2131231144;

  public static int flexiplan_chip_default_sms = 2131231145;

  public static int flexiplan_chip_default_validity = 2131231146;

  public static int flexiplan_chip_default_voice = 2131231147;

  /**
   * The disable entry falls between the default_ entries and the plain entries only because of
   * alphabetical order. Its value 2131231148 does not belong to either group of five.
   */
  public static int flexiplan_chip_disable = 2131231148;

  public static int flexiplan_chip_internet = 2131231149;

  public static int flexiplan_chip_service = 2131231150;

  public static int flexiplan_chip_sms = 2131231151;

  public static int flexiplan_chip_validity = 2131231152;

  public static int flexiplan_chip_voice = 2131231153;

  public static int flexiplan_otp_bg = 2131231154;

  public static int fnf_ic_loading_buy_again = 2131231155;

  public static int fnf_share_bg = 2131231156;

  public static int gallery = 2131231157;

  public static int game_non_star = 2131231158;

  public static int gift_history_star_game = 2131231159;

  public static int gift_white = 2131231160;

  /**
   * Values skip 2131231161 and 2131231162 between the previous field and this one.
   */
  public static int gradient_blue_green = 2131231163;

  public static int green_rounded_progress_drawable = 2131231164;

  public static int hamburger = 2131231165;

  public static int ic_account_0_5x = 2131231166;

  public static int ic_arrow_back_24 = 2131231167;

  /**
   * 2131231168 is unnamed: the previous field holds 2131231167 and this one 2131231169.
   */
  public static int ic_arrow_blue_24 = 2131231169;

  public static int ic_arrow_down_black_24 = 2131231170;

  public static int ic_arrow_down_blue_24 = 2131231171;

  public static int ic_arrow_left = 2131231172;

  public static int ic_arrow_right = 2131231173;

  public static int ic_arrow_right_12 = 2131231174;

  public static int ic_arrow_right_blue_24 = 2131231175;

  public static int ic_arrow_up_down = 2131231176;

  public static int ic_associate_eload_recharge = 2131231177;

  public static int ic_associate_eload_recharge_history = 2131231178;

  public static int ic_associate_load_balance = 2131231179;

  public static int ic_associate_load_balance_history = 2131231180;

  public static int ic_associate_my_earnings = 2131231181;

  public static int ic_associate_sell_packs = 2131231182;

  public static int ic_associate_warning = 2131231183;

  public static int ic_asspciate_profile_icon = 2131231184;

  public static int ic_atom_login_logo = 2131231185;

  public static int ic_atom_logo_only = 2131231186;

  public static int ic_atom_white = 2131231187;

  public static int ic_aya_insurance = 2131231188;

  public static int ic_back = 2131231189;

  public static int ic_baseline_arrow_back_24 = 2131231190;

  public static int ic_baseline_check_circle_24 = 2131231191;

  /**
   * One integer, 2131231192, is skipped before this field. This field and the two after it hold
   * 2131231193 to 2131231195, three distinct ints, so switching between the filled, border and
   * white variants means passing a different field, not changing a flag on one value.
   */
  public static int ic_baseline_favorite_24 = 2131231193;

  public static int ic_baseline_favorite_border_24 = 2131231194;

  public static int ic_baseline_favorite_white_24 = 2131231195;

  public static int ic_baseline_star_24 = 2131231196;

  public static int ic_border_selection_tpay = 2131231197;

  public static int ic_buy_bg = 2131231198;

  public static int ic_buy_black = 2131231199;

  public static int ic_calendar = 2131231200;

  /**
   * The six integers 2131231201 through 2131231206 between the previous field and this one are
   * unnamed.
   */
  public static int ic_check_black_24dp = 2131231207;

  public static int ic_check_mark_close = 2131231208;

  public static int ic_checked = 2131231209;

  public static int ic_chit_chit_primary_data = 2131231210;

  public static int ic_chit_chit_primary_sms = 2131231211;

  public static int ic_chit_chit_primary_talktime = 2131231212;

  public static int ic_cinema_add = 2131231213;

  public static int ic_cinema_added = 2131231214;

  public static int ic_cinema_share = 2131231215;

  public static int ic_cinema_view = 2131231216;

  public static int ic_cinema_vod_play = 2131231217;

  public static int ic_circle_check_social_blue = 2131231218;

  /**
   * Value 2131231219 is skipped here, and 2131231222 is skipped before the ic_contact_add field
   * two entries below.
   */
  public static int ic_clear_black_24dp = 2131231220;

  public static int ic_clear_red_24dp = 2131231221;

  public static int ic_contact_add = 2131231223;

  public static int ic_contact_checked = 2131231224;

  public static int ic_contact_unchecked = 2131231225;

  public static int ic_cross_blue = 2131231226;

  public static int ic_data = 2131231227;

  public static int ic_epl_search = 2131231228;

  public static int ic_fifa_check = 2131231229;

  public static int ic_flexidata = 2131231230;

  public static int ic_flexiservice = 2131231231;

  public static int ic_flexisms = 2131231232;

  public static int ic_flexitalk = 2131231233;

  public static int ic_flexivalid = 2131231234;

  public static int ic_football = 2131231235;

  public static int ic_forward = 2131231236;

  public static int ic_gift = 2131231237;

  public static int ic_gift_new = 2131231238;

  public static int ic_golden_farm_dialog_thingyan_dialog_up = 2131231239;

  public static int ic_golden_farm_thingyan_bottom_water = 2131231240;

  public static int ic_golden_farm_thingyan_chicken = 2131231241;

  public static int ic_golden_farm_thingyan_theme_background = 2131231242;

  public static int ic_golden_farm_thygyaan_flower = 2131231243;

  public static int ic_grand_prize = 2131231244;

  public static int ic_group = 2131231245;

  public static int ic_handshake = 2131231246;

  public static int ic_heart_sweet_pink = 2131231247;

  public static int ic_heart_sweet_pink_filled = 2131231248;

  public static int ic_icon_mark_message_read = 2131231249;

  public static int ic_icon_roaming = 2131231250;

  public static int ic_image_pick = 2131231251;

  public static int ic_keyboard_arrow_down_black_24dp = 2131231252;

  public static int ic_keyboard_arrow_right_black_24dp = 2131231253;

  /**
   * One value, 2131231254, is unnamed before this field, and 2131231257 is unnamed two entries
   * later.
   */
  public static int ic_kirikiri = 2131231255;

  public static int ic_language = 2131231256;

  public static int ic_live_ineer_circle = 2131231258;

  public static int ic_live_outer_circle = 2131231259;

  public static int ic_loading = 2131231260;

  /**
   * The three integers 2131231261 to 2131231263 have no name between the previous field and this
   * one.
   */
  public static int ic_menu_call_me_back = 2131231264;

  public static int ic_menu_change_app_lang = 2131231265;

  public static int ic_menu_help = 2131231266;

  public static int ic_menu_logout = 2131231267;

  /**
   * The _src variant holds 2131231268, one above the plain logout field at 2131231267. Likewise
   * ic_menu_store_location is 2131231269 and its _src is 2131231270, so the plain and _src names
   * are never equal and cannot stand in for each other.
   */
  public static int ic_menu_logout_src = 2131231268;

  public static int ic_menu_store_location = 2131231269;

  public static int ic_menu_store_location_src = 2131231270;

  public static int ic_menu_super_number = 2131231271;

  public static int ic_minutes = 2131231272;

  public static int ic_money = 2131231273;

  public static int ic_money_bag = 2131231274;

  public static int ic_more_vert = 2131231275;

  /**
   * The four integers 2131231276 through 2131231279 are unnamed before this field.
   */
  public static int ic_mytune_account = 2131231280;

  public static int ic_mytune_group = 2131231281;

  public static int ic_nc_date = 2131231282;

  public static int ic_nc_time = 2131231283;

  public static int ic_notification_logo = 2131231284;

  public static int ic_outline_info_24 = 2131231285;

  public static int ic_pack_data = 2131231286;

  public static int ic_pack_date = 2131231287;

  public static int ic_pack_price = 2131231288;

  public static int ic_pack_sms = 2131231289;

  public static int ic_pack_validity = 2131231290;

  public static int ic_pack_vas = 2131231291;

  public static int ic_pack_voice = 2131231292;

  public static int ic_pause = 2131231293;

  public static int ic_play = 2131231294;

  public static int ic_play_circular_outline = 2131231295;

  public static int ic_point_system_dashboard_faq = 2131231296;

  public static int ic_point_system_view_detail_tnc = 2131231297;

  public static int ic_point_top_section_atom = 2131231298;

  public static int ic_purchased_pack = 2131231299;

  public static int ic_qr_deep_blue = 2131231300;

  public static int ic_refresh = 2131231301;

  public static int ic_remove = 2131231302;

  public static int ic_repeat = 2131231303;

  public static int ic_results = 2131231304;

  public static int ic_rewards = 2131231305;

  public static int ic_right_arrow_white = 2131231306;

  public static int ic_roaming = 2131231307;

  public static int ic_round_help_outline_24 = 2131231308;

  public static int ic_scroll_text = 2131231309;

  public static int ic_search = 2131231310;

  /**
   * The value 2131231311 is skipped between ic_search at 2131231310 and this field. So ic_search,
   * ic_search_black_24dp and ic_search_blue_24dp are three different ints, not aliases.
   */
  public static int ic_search_black_24dp = 2131231312;

  public static int ic_search_blue_24dp = 2131231313;

  public static int ic_seasonal_winner = 2131231314;

  public static int ic_secure_payment = 2131231315;

  public static int ic_select_tpay = 2131231316;

  public static int ic_service_widget_minus = 2131231317;

  public static int ic_service_widget_plus = 2131231318;

  public static int ic_skip_forward = 2131231319;

  public static int ic_sms = 2131231320;

  public static int ic_song_detail = 2131231321;

  public static int ic_spin_win_bg_arrow = 2131231322;

  public static int ic_spin_win_red_indicator = 2131231323;

  public static int ic_star_point_minus_action = 2131231324;

  public static int ic_star_point_plus_action = 2131231325;

  public static int ic_star_rewards = 2131231326;

  public static int ic_telco_offer = 2131231327;

  public static int ic_ticket_check = 2131231328;

  public static int ic_topia_buy_pack_item_icon = 2131231329;

  public static int ic_topia_flag = 2131231330;

  public static int ic_topia_game_level_bg = 2131231331;

  public static int ic_topia_gradprize_text_bg = 2131231332;

  public static int ic_topia_info_frame = 2131231333;

  public static int ic_topia_life = 2131231334;

  public static int ic_topia_lock = 2131231335;

  public static int ic_topia_lv_1_unlocked = 2131231336;

  public static int ic_topia_lv_2_unlocked = 2131231337;

  public static int ic_topia_lv_3_unlocked = 2131231338;

  public static int ic_topia_pack_dialog_green_gradiant_background = 2131231339;

  public static int ic_topia_pack_purchase_top = 2131231340;

  public static int ic_topia_season_selected_background = 2131231341;

  public static int ic_topup = 2131231342;

  public static int ic_unchecked = 2131231343;

  public static int ic_united_arrow_right_circle = 2131231344;

  public static int ic_united_back = 2131231345;

  public static int ic_united_button_lets_go = 2131231346;

  public static int ic_united_button_lets_go_dim = 2131231347;

  public static int ic_united_cat_best_wishes = 2131231348;

  public static int ic_united_cat_joy = 2131231349;

  public static int ic_united_cat_unlock = 2131231350;

  public static int ic_united_close_btn_blue = 2131231351;

  public static int ic_united_close_red = 2131231352;

  public static int ic_united_congrats_cat = 2131231353;

  public static int ic_united_daily_popup_cat = 2131231354;

  public static int ic_united_generate_code = 2131231355;

  public static int ic_united_gift = 2131231356;

  public static int ic_united_grand_prize = 2131231357;

  public static int ic_united_heart = 2131231358;

  public static int ic_united_heart_special = 2131231359;

  public static int ic_united_history = 2131231360;

  public static int ic_united_invite_friend = 2131231361;

  public static int ic_united_join_with_code = 2131231362;

  public static int ic_united_landing_cat = 2131231363;

  public static int ic_united_level_cat = 2131231364;

  public static int ic_united_level_lock = 2131231365;

  public static int ic_united_level_play = 2131231366;

  public static int ic_united_level_unlock = 2131231367;

  public static int ic_united_life = 2131231368;

  public static int ic_united_lost_cat = 2131231369;

  public static int ic_united_monthly_prize = 2131231370;

  public static int ic_united_multi_popup_bg_blue = 2131231371;

  public static int ic_united_plus = 2131231372;

  public static int ic_united_popup_bg_blue = 2131231373;

  public static int ic_united_popup_bg_green = 2131231374;

  public static int ic_united_popup_bg_light_daily = 2131231375;

  public static int ic_united_popup_bg_lighting = 2131231376;

  public static int ic_united_popup_bg_red = 2131231377;

  public static int ic_united_popup_bg_thin_daily = 2131231378;

  public static int ic_united_popup_bg_thingyan = 2131231379;

  public static int ic_united_prizes = 2131231380;

  public static int ic_united_profile_cat = 2131231381;

  public static int ic_united_profile_edit = 2131231382;

  public static int ic_united_quick_match = 2131231383;

  public static int ic_united_settings = 2131231384;

  public static int ic_united_shop = 2131231385;

  public static int ic_united_special_offer = 2131231386;

  public static int ic_united_start_game = 2131231387;

  public static int ic_united_start_game_light = 2131231388;

  public static int ic_united_start_game_thin = 2131231389;

  public static int ic_united_ticket = 2131231390;

  public static int ic_update_popup_play = 2131231391;

  public static int ic_validity = 2131231392;

  public static int ic_voice = 2131231393;

  /**
   * This field and the next look alike but differ by one: ic_wallate is 2131231394 and ic_wallet
   * is 2131231395. The plain wallet field further down is 2131231741, a third distinct value, so
   * each spelling selects its own drawable.
   */
  public static int ic_wallate = 2131231394;

  public static int ic_wallet = 2131231395;

  public static int ic_watch_count = 2131231396;

  public static int ic_yatha_clip = 2131231397;

  public static int ic_yatha_live_tv = 2131231398;

  public static int ic_yatha_sports = 2131231399;

  public static int ic_yatha_vod = 2131231400;

  /**
   * One integer, 2131231401, is skipped before this field. From here the icon_ prefix sorts after
   * every ic_ name, so icon_voice at 2131231480 and ic_voice at 2131231393 are far apart and not
   * interchangeable.
   */
  public static int icon_bills = 2131231402;

  public static int icon_bottom_nav_account = 2131231403;

  public static int icon_bottom_nav_home = 2131231404;

  public static int icon_bottom_nav_offers4u = 2131231405;

  public static int icon_bottom_nav_packs = 2131231406;

  public static int icon_bottom_nav_round = 2131231407;

  public static int icon_bottom_nav_setting = 2131231408;

  public static int icon_bottom_nav_shop = 2131231409;

  public static int icon_bottom_nav_specials = 2131231410;

  public static int icon_buy_black = 2131231411;

  public static int icon_buy_data = 2131231412;

  public static int icon_buy_sms = 2131231413;

  public static int icon_copy_text = 2131231414;

  public static int icon_cross = 2131231415;

  public static int icon_cross_white = 2131231416;

  public static int icon_currency = 2131231417;

  public static int icon_dollar = 2131231418;

  public static int icon_dot = 2131231419;

  public static int icon_dots_vertical = 2131231420;

  public static int icon_facebook = 2131231421;

  public static int icon_facebook_round_white_drawable = 2131231422;

  public static int icon_help = 2131231423;

  public static int icon_help_about_us = 2131231424;

  public static int icon_help_change_character = 2131231425;

  public static int icon_help_faq = 2131231426;

  public static int icon_help_privacy_policy = 2131231427;

  public static int icon_help_sim_reg = 2131231428;

  public static int icon_help_talk_to_tel_msg = 2131231429;

  public static int icon_help_update = 2131231430;

  public static int icon_id_card = 2131231431;

  public static int icon_information_mark_round_black = 2131231432;

  public static int icon_insurance = 2131231433;

  public static int icon_kyo_thone = 2131231434;

  public static int icon_mark_choice_fav_not_selected = 2131231435;

  public static int icon_mark_choice_fav_selected = 2131231436;

  public static int icon_menu_store_locator = 2131231437;

  public static int icon_min = 2131231438;

  public static int icon_minus = 2131231439;

  public static int icon_minus_filled = 2131231440;

  public static int icon_notification = 2131231441;

  public static int icon_packs_pie_low = 2131231442;

  /**
   * The three plus fields starting here are consecutive, 2131231443 to 2131231445, as are the
   * minus fields just above at 2131231439 and 2131231440. Each must still be named directly,
   * because the two groups do not share one offset.
   */
  public static int icon_plus = 2131231443;

  public static int icon_plus_14dp = 2131231444;

  public static int icon_plus_filled = 2131231445;

  public static int icon_postpaid_payment_history = 2131231446;

  public static int icon_profile = 2131231447;

  public static int icon_profile_accent_bg = 2131231448;

  public static int icon_qr_balance = 2131231449;

  public static int icon_qr_referral = 2131231450;

  public static int icon_qr_transparent = 2131231451;

  public static int icon_question_mark_round = 2131231452;

  public static int icon_question_mark_round_black = 2131231453;

  public static int icon_refresh = 2131231454;

  public static int icon_reserved = 2131231455;

  public static int icon_right_arrow = 2131231456;

  public static int icon_right_arrow_tv = 2131231457;

  public static int icon_shake_and_win = 2131231458;

  public static int icon_share = 2131231459;

  public static int icon_shop_black = 2131231460;

  public static int icon_sms = 2131231461;

  public static int icon_store_location_address = 2131231462;

  public static int icon_store_location_map_pin = 2131231463;

  public static int icon_store_location_phone = 2131231464;

  /**
   * The four tick fields hold 2131231465 to 2131231468 in alphabetical order: invalid, normal,
   * selected, valid. The numeric order says nothing about which state comes first.
   */
  public static int icon_tick_invalid = 2131231465;

  public static int icon_tick_normal = 2131231466;

  public static int icon_tick_selected = 2131231467;

  public static int icon_tick_valid = 2131231468;

  public static int icon_tm_blue = 2131231469;

  public static int icon_tm_blue_multi_ac = 2131231470;

  public static int icon_tm_light_blue_bg = 2131231471;

  public static int icon_tm_white = 2131231472;

  public static int icon_toolbar_back = 2131231473;

  public static int icon_transfer = 2131231474;

  public static int icon_usage_history_bottom_nav = 2131231475;

  public static int icon_usage_history_left = 2131231476;

  public static int icon_usage_history_right = 2131231477;

  /**
   * icon_validity at 2131231478 differs from ic_validity at 2131231392 and from ic_pack_validity
   * at 2131231290. Code that swaps between these families must choose the exact field it means.
   */
  public static int icon_validity = 2131231478;

  public static int icon_vas = 2131231479;

  public static int icon_voice = 2131231480;

  public static int icon_voice_black = 2131231481;

  public static int img_dart_mega_car = 2131231482;

  /**
   * Values 2131231483 to 2131231488 run without a break. The postpaid_6 entry sorts before the
   * prepaid ones, so it holds the lowest value even though its suffix is the highest number.
   */
  public static int img_dashboard_onboarding_postpaid_6 = 2131231483;

  public static int img_dashboard_onboarding_prepaid_1 = 2131231484;

  public static int img_dashboard_onboarding_prepaid_2 = 2131231485;

  public static int img_dashboard_onboarding_prepaid_3 = 2131231486;

  public static int img_dashboard_onboarding_prepaid_4 = 2131231487;

  public static int img_dashboard_onboarding_prepaid_5 = 2131231488;

  public static int img_exclamation = 2131231489;

  public static int img_fifa_hour_glass = 2131231490;

  public static int img_fifa_muscot_congratulation = 2131231491;

  public static int img_fifa_muscot_gogo = 2131231492;

  public static int img_fifa_muscot_home_popup = 2131231493;

  public static int img_fifa_muscot_sorry = 2131231494;

  public static int img_flexi_buy_success = 2131231495;

  public static int img_flexiplan = 2131231496;

  public static int img_postpaid_download_bill = 2131231497;

  public static int img_referral_right = 2131231498;

  public static int img_shal_win = 2131231499;

  public static int img_telenor_cinema = 2131231500;

  public static int img_telenor_logo = 2131231501;

  public static int img_telenor_logo_white_text = 2131231502;

  public static int img_thin_gyan_winner_logo = 2131231503;

  public static int img_update_now = 2131231504;

  /**
   * 2131231505 is unnamed: the previous field is 2131231504 and this one 2131231506.
   */
  public static int info_32 = 2131231506;

  public static int launcher_circle = 2131231507;

  public static int life_star_game = 2131231508;

  public static int login_et_bg = 2131231509;

  public static int login_image = 2131231510;

  public static int logo_half = 2131231511;

  /**
   * The 21 integers 2131231512 through 2131231532 have no field. Also, menu_change_app_lang here
   * is 2131231533, while ic_menu_change_app_lang is 2131231265, and menu_help is 2131231534
   * against ic_menu_help at 2131231266. Similar names do not share values.
   */
  public static int menu_change_app_lang = 2131231533;

  public static int menu_help = 2131231534;

  public static int mobile_legend_10_diamond = 2131231535;

  public static int mobile_legend_1year_data = 2131231536;

  public static int mobile_legend_1year_data_epic = 2131231537;

  public static int mobile_legend_1year_data_special = 2131231538;

  public static int mobile_legend_500_diamond = 2131231539;

  public static int mobile_legend_5_diamond = 2131231540;

  public static int mobile_legend_diamond_bg = 2131231541;

  public static int mobile_legend_shake_n_win = 2131231542;

  /**
   * The 37 integers 2131231543 through 2131231579 are unnamed before this field.
   */
  public static int my_fav_button_bg_arrow = 2131231580;

  public static int my_fav_item_button_bg_gradient = 2131231581;

  public static int mytune_detail_buy = 2131231582;

  public static int mytune_detail_favorite = 2131231583;

  public static int mytune_detail_gift = 2131231584;

  public static int mytune_detail_group = 2131231585;

  public static int mytune_detail_special_id = 2131231586;

  public static int mytune_service_info_bg = 2131231587;

  public static int mytune_service_switch_thumb = 2131231588;

  public static int mytune_service_switch_track = 2131231589;

  public static int mytunes_my_account_header = 2131231590;

  /**
   * 2131231591 is skipped before this field. The three numbered onboarding entries that start here
   * are consecutive, 2131231592 to 2131231594.
   */
  public static int nc_dashboard_onboarding_1 = 2131231592;

  public static int nc_dashboard_onboarding_2 = 2131231593;

  public static int nc_dashboard_onboarding_3 = 2131231594;

  public static int new_version_available = 2131231595;

  /**
   * The 13 integers 2131231596 through 2131231608 have no name. The six capsule fields that start
   * here then run unbroken to 2131231614.
   */
  public static int packs_pie_available_progress_bar_data_capsule = 2131231609;

  public static int packs_pie_available_progress_bar_ett_capsule = 2131231610;

  public static int packs_pie_available_progress_bar_ratecutter_capsule = 2131231611;

  public static int packs_pie_available_progress_bar_share_value_capsule = 2131231612;

  public static int packs_pie_available_progress_bar_sms_capsule = 2131231613;

  public static int packs_pie_available_progress_bar_voice_capsule = 2131231614;

  public static int packs_pie_center_shape_home = 2131231615;

  public static int packs_pie_used_home_capsule = 2131231616;

  public static int photo_camera = 2131231617;

  public static int play_button = 2131231618;

  public static int prelogin_image_1 = 2131231619;

  public static int progress_animation = 2131231620;

  /**
   * 2131231621 is skipped between the previous field and this one.
   */
  public static int round_bg_accent = 2131231622;

  public static int round_bg_chwin_chiwn_top_btn_normal = 2131231623;

  public static int round_bg_gold = 2131231624;

  public static int round_bg_green = 2131231625;

  public static int round_bg_grey = 2131231626;

  public static int round_bg_low = 2131231627;

  public static int round_bg_notification_count = 2131231628;

  public static int round_bg_paste = 2131231629;

  public static int round_bg_peachy_orange = 2131231630;

  public static int round_bg_red = 2131231631;

  public static int round_bg_sky = 2131231632;

  public static int round_bg_white = 2131231633;

  public static int round_bg_white_shadow = 2131231634;

  public static int round_bg_yellow = 2131231635;

  public static int seasonal_winner_topia_history_tab = 2131231636;

  public static int secure_payment = 2131231637;

  public static int selector_play_pause = 2131231638;

  public static int settings = 2131231639;

  public static int shake_and_win_error = 2131231640;

  public static int shop_button_bg_gradient_purple = 2131231641;

  public static int sim_count_button = 2131231642;

  public static int sim_logo = 2131231643;

  public static int sim_reg_status_popup_bg = 2131231644;

  public static int snl_gift = 2131231645;

  public static int sparkles = 2131231646;

  public static int special = 2131231647;

  public static int spin_win_ballon_christmas = 2131231648;

  public static int spin_win_balloon = 2131231649;

  public static int spin_win_frame = 2131231650;

  public static int spin_win_frame_idle = 2131231651;

  public static int spin_win_popup_component = 2131231652;

  public static int spin_win_spinning = 2131231653;

  public static int spin_win_stand = 2131231654;

  public static int spinner_packs_sort_filter = 2131231655;

  public static int splash_screen_background = 2131231656;

  /**
   * Each of the three star tier families has six entries in alphabetical order: bronze, gold,
   * platinum, silver, titanium, welcome. The numbers therefore do not rank tiers:
   * star_point_silver at 2131231671 is higher than star_point_platinum at 2131231670. Any tier
   * ordering has to come from outside these values.
   */
  public static int star_blue_bg_bronze = 2131231657;

  public static int star_blue_bg_gold = 2131231658;

  public static int star_blue_bg_platinum = 2131231659;

  public static int star_blue_bg_silver = 2131231660;

  public static int star_blue_bg_titanium = 2131231661;

  public static int star_blue_bg_welcome = 2131231662;

  public static int star_game_bg = 2131231663;

  public static int star_game_bg_rewards = 2131231664;

  public static int star_game_shal_shake = 2131231665;

  public static int star_music_off = 2131231666;

  public static int star_music_on = 2131231667;

  /**
   * Every star_point entry sits exactly 11 above the star_blue_bg entry for the same tier, for
   * example bronze 2131231668 against 2131231657. That offset holds only because no other name
   * sorts between the two families, so picking one by adding 11 to the other depends on the whole
   * list.
   */
  public static int star_point_bronze = 2131231668;

  public static int star_point_gold = 2131231669;

  public static int star_point_platinum = 2131231670;

  public static int star_point_silver = 2131231671;

  public static int star_point_titanium = 2131231672;

  public static int star_point_welcome = 2131231673;

  /**
   * These six banner entries hold 2131231674 to 2131231679, continuing straight after the
   * star_point entries with no gap, in the same alphabetical tier order.
   */
  public static int star_status_change_banner_bronze = 2131231674;

  public static int star_status_change_banner_gold = 2131231675;

  public static int star_status_change_banner_platinum = 2131231676;

  public static int star_status_change_banner_silver = 2131231677;

  public static int star_status_change_banner_titanium = 2131231678;

  public static int star_status_change_banner_welcome = 2131231679;

  public static int star_status_non = 2131231680;

  public static int tab_background = 2131231681;

  public static int tab_deep_blue_bg = 2131231682;

  public static int telenor_assoc_registration_logo = 2131231683;

  public static int telenor_associate_onboard_img1 = 2131231684;

  public static int telenor_associate_onboard_img2 = 2131231685;

  public static int telenor_associate_onboard_img3 = 2131231686;

  public static int telenor_associate_onboard_img4 = 2131231687;

  public static int telenor_associate_onboard_img5 = 2131231688;

  public static int telenor_associate_onboard_img6 = 2131231689;

  public static int telenor_coin_thumb = 2131231690;

  public static int test = 2131231691;

  public static int test_card = 2131231692;

  /**
   * 2131231693 is unnamed between test_card at 2131231692 and this field.
   */
  public static int thumb_image = 2131231694;

  public static int ticket = 2131231695;

  public static int tm_logo_round = 2131231696;

  public static int toggle_left = 2131231697;

  public static int toggle_right = 2131231698;

  /**
   * The values skip 2131231699 and 2131231700 before this field.
   */
  public static int topia_best_wishes_cat_ic = 2131231701;

  public static int topia_bottom_tab_bg = 2131231702;

  public static int topia_bt_back = 2131231703;

  public static int topia_bt_history = 2131231704;

  public static int topia_bt_history_thingyan = 2131231705;

  public static int topia_bt_settings = 2131231706;

  public static int topia_buy_heart = 2131231707;

  public static int topia_congratulation_level_3 = 2131231708;

  public static int topia_ic_ht_play = 2131231709;

  public static int topia_ic_sound_off = 2131231710;

  public static int topia_ic_sound_on = 2131231711;

  public static int topia_ic_tnc = 2131231712;

  public static int topia_ic_top_buy_more = 2131231713;

  public static int topia_ic_top_lucky_chance = 2131231714;

  public static int topia_landing_header = 2131231715;

  public static int topia_landing_top_gradient = 2131231716;

  public static int topia_landing_top_txt_bg = 2131231717;

  public static int topia_lucky_chance_cat_ic = 2131231718;

  public static int topia_onboarding_skip_bt = 2131231719;

  public static int topia_popu_close = 2131231720;

  public static int topia_popup_bg = 2131231721;

  public static int topia_popup_okay = 2131231722;

  public static int topia_popup_share = 2131231723;

  public static int topia_setting_bt_bg = 2131231724;

  public static int topia_tnc_bg = 2131231725;

  public static int transaction_history_tab = 2131231726;

  public static int turbo_notification_img = 2131231727;

  public static int united_landing_bg = 2131231728;

  public static int united_normal_bg = 2131231729;

  /**
   * The numbered onboarding fields that start here run 2131231730 to 2131231734 with no gap, so
   * here suffix order and numeric order agree, unlike the one, two and three pack fields above.
   */
  public static int united_onboarding_1 = 2131231730;

  public static int united_onboarding_2 = 2131231731;

  public static int united_onboarding_3 = 2131231732;

  public static int united_onboarding_4 = 2131231733;

  public static int united_onboarding_5 = 2131231734;

  public static int united_onboarding_bg = 2131231735;

  public static int united_shop_item_bg = 2131231736;

  /**
   * The four numbered tutorial fields hold 2131231737 to 2131231740, one apart, in the order of
   * their suffixes.
   */
  public static int united_tutorial_1 = 2131231737;

  public static int united_tutorial_2 = 2131231738;

  public static int united_tutorial_3 = 2131231739;

  public static int united_tutorial_4 = 2131231740;

  /**
   * wallet at 2131231741 is a third value alongside ic_wallate and ic_wallet, and is not equal to
   * either.
   */
  public static int wallet = 2131231741;

  public static int white_vertical_divider = 2131231742;

  public static int x = 2131231743;

  /**
   * Highest value in the class. The values are positive and fit in an int with 16251903 to spare
   * below Integer.MAX_VALUE of 2147483647, so arithmetic on them in int does not overflow unless a
   * result would go past that limit.
   */
  public static int xshop_edittext = 2131231744;
}
