/*
 * Holds a flat table of 410 public static int fields, each binding a lowercase,
 * underscore-separated name to a distinct integer between 2131558428 and 2131558970. The names are
 * declared in alphabetical order, and their values rise strictly with that order, so where a name
 * falls in the sorted list fixes where its number sits. No method here reads or writes the fields;
 * other code reads them through the class name, and because none is final, each read returns
 * whatever the field holds at that moment. The range leaves 133 integers unassigned, in eleven
 * gaps that fall between runs of names such as the dialog_ and fragment_ groups.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be created with new. Every field is static, so callers read a
 * value as LayoutIds3.activity_main and never need an instance.
 */
public abstract class LayoutIds3 {
  /**
   * The field is not final, so it is not a constant expression. It cannot label a case in a
   * switch, and any code that can see this public field can assign it a value other than
   * 2131558428.
   */
  public static int activity_asscociate = 2131558428;

  /**
   * Exactly one above activity_asscociate (2131558429 − 2131558428 = 1). The first nine names, up
   * to activity_my_tune at 2131558436, run with no gap.
   */
  public static int activity_atom_dashboard_host = 2131558429;

  public static int activity_card = 2131558430;

  public static int activity_cinema = 2131558431;

  public static int activity_deeplink = 2131558432;

  public static int activity_game = 2131558433;

  public static int activity_local_auth = 2131558434;

  public static int activity_main = 2131558435;

  public static int activity_my_tune = 2131558436;

  /**
   * Two past activity_my_tune (2131558438 − 2131558436 = 2). No field in this class holds
   * 2131558437, which is the first unassigned value in the range.
   */
  public static int activity_point_system = 2131558438;

  public static int activity_qr_code_scanner = 2131558439;

  public static int activity_splash_layout = 2131558440;

  public static int activity_star = 2131558441;

  /**
   * Skips 2131558442: activity_star ends at 2131558441 and this name starts at 2131558443, yet the
   * names still follow alphabetical order across the hole.
   */
  public static int activity_telenor_associate_onboard = 2131558443;

  public static int activity_telenor_star = 2131558444;

  public static int activity_topia_game = 2131558445;

  public static int activity_web_view = 2131558446;

  public static int alert_my_tune_buy_song = 2131558447;

  public static int alert_my_tune_song_details = 2131558448;

  public static int app_bar = 2131558449;

  public static int app_bar_main = 2131558450;

  public static int app_bottom_nav_main = 2131558451;

  /**
   * Sorts after app_bottom_nav_main because '_' (code 95) comes before 'b' (code 98). That is why
   * appbar_assoc takes 2131558452, after the three app_ names, and does not sit beside app_bar at
   * 2131558449.
   */
  public static int appbar_assoc = 2131558452;

  public static int atom_home_packs_pie_item_capsule = 2131558453;

  public static int balance_transfer_history = 2131558454;

  public static int balance_transfer_receipt = 2131558455;

  public static int base_app_bar = 2131558456;

  /**
   * Two values, 2131558457 and 2131558458, are held by no field, so this name lands at 2131558459
   * rather than one above base_app_bar's 2131558456.
   */
  public static int bt_atom_common_btn_background = 2131558459;

  public static int change_plan_for_free = 2131558460;

  /**
   * Five integers, 2131558461 through 2131558465, lie unassigned between change_plan_for_free and
   * this field.
   */
  public static int custom_tab_layout = 2131558466;

  public static int custom_tab_layout_deep_blue = 2131558467;

  /**
   * Sorts before the prepaid names because "po" comes before "pr", so postpaid_6 gets 2131558468,
   * below prepaid_1 at 2131558469. The trailing digits play no part in the order here.
   */
  public static int dashboard_onboarding_postpaid_6 = 2131558468;

  public static int dashboard_onboarding_prepaid_1 = 2131558469;

  public static int dashboard_onboarding_prepaid_2 = 2131558470;

  public static int dashboard_onboarding_prepaid_3 = 2131558471;

  public static int dashboard_onboarding_prepaid_4 = 2131558472;

  public static int dashboard_onboarding_prepaid_5 = 2131558473;

  /**
   * Holds 2131558474 and is followed by the largest gap so far: the next field,
   * dialog_add_tune_list_layout, starts at 2131558490, leaving fifteen values
   * (2131558475–2131558489) unused.
   */
  public static int data_suboo_receipt = 2131558474;

  /**
   * Begins an unbroken run of dialog names: 59 fields from here to dialog_tpay_success take the 59
   * integers 2131558490 through 2131558548, one each in order.
   */
  public static int dialog_add_tune_list_layout = 2131558490;

  public static int dialog_check_in_popup = 2131558491;

  public static int dialog_layout_associate_common = 2131558492;

  public static int dialog_layout_associate_grace = 2131558493;

  public static int dialog_layout_balance_trans_res = 2131558494;

  public static int dialog_layout_buy_pack = 2131558495;

  public static int dialog_layout_buy_pack_balance_low = 2131558496;

  /**
   * Comes after dialog_layout_buy_pack_balance_low (2131558496) because 'p' sorts before 'x' at
   * the first differing character after "buy_".
   */
  public static int dialog_layout_buy_x_shop_item = 2131558497;

  public static int dialog_layout_cinema = 2131558498;

  public static int dialog_layout_common_with_icon = 2131558499;

  public static int dialog_layout_common_with_icon_golden_farm_thygyaan = 2131558500;

  public static int dialog_layout_common_with_title = 2131558501;

  public static int dialog_layout_common_with_title_deep_blue = 2131558502;

  public static int dialog_layout_confirm_turbo_speed = 2131558503;

  public static int dialog_layout_confirm_turbo_speed_old_theme = 2131558504;

  /**
   * Placed after both confirm_turbo_speed entries because "con" sorts before "cyn", which gives
   * this field 2131558505.
   */
  public static int dialog_layout_cyn_confirm = 2131558505;

  public static int dialog_layout_draw_dart = 2131558506;

  public static int dialog_layout_dynamic_notification = 2131558507;

  public static int dialog_layout_feature_comming_soon = 2131558508;

  public static int dialog_layout_flexiplan_balance_low = 2131558509;

  public static int dialog_layout_flexiplan_buy_success = 2131558510;

  public static int dialog_layout_fnf_pack_purchase_confirm = 2131558511;

  public static int dialog_layout_forced_update = 2131558512;

  public static int dialog_layout_kyo_thone_confirm = 2131558513;

  public static int dialog_layout_language_selection = 2131558514;

  public static int dialog_layout_maintence = 2131558515;

  public static int dialog_layout_ocr_failed = 2131558516;

  public static int dialog_layout_plan_switch_confirm = 2131558517;

  public static int dialog_layout_rate_cutter_unsubscribe = 2131558518;

  public static int dialog_layout_referral = 2131558519;

  public static int dialog_layout_referral_close = 2131558520;

  public static int dialog_layout_shake_win = 2131558521;

  public static int dialog_layout_shake_win_failed = 2131558522;

  public static int dialog_layout_shake_win_flexiplan = 2131558523;

  public static int dialog_layout_shake_win_success = 2131558524;

  public static int dialog_layout_sim_reg_confirmation = 2131558525;

  public static int dialog_layout_sim_reg_failed = 2131558526;

  public static int dialog_layout_sim_reg_terms_condi = 2131558527;

  public static int dialog_layout_switch_plan = 2131558528;

  public static int dialog_layout_test = 2131558529;

  public static int dialog_layout_top_up_success = 2131558530;

  public static int dialog_layout_turbo_sub_success = 2131558531;

  public static int dialog_layout_vas_confirmation = 2131558532;

  /**
   * Sorts after every dialog_layout_ name because "la" comes before "lo", so the location dialogs
   * get 2131558533 and 2131558534 and not places among the layout entries.
   */
  public static int dialog_location_consent = 2131558533;

  public static int dialog_location_list_with_cross = 2131558534;

  public static int dialog_my_tune_add_special_caller_id = 2131558535;

  public static int dialog_new_dynamic_notification = 2131558536;

  public static int dialog_notification_delete_confirmation = 2131558537;

  public static int dialog_redeem_confirm = 2131558538;

  public static int dialog_shake_n_win_success = 2131558539;

  public static int dialog_sim_reg_status = 2131558540;

  public static int dialog_status_change = 2131558541;

  public static int dialog_telenor_assoc_load_balance_error = 2131558542;

  public static int dialog_telenor_assoc_not_a_star_error = 2131558543;

  public static int dialog_topia_pack_purchase_success = 2131558544;

  public static int dialog_tpay_confirm = 2131558545;

  public static int dialog_tpay_confirm_associate = 2131558546;

  public static int dialog_tpay_failed = 2131558547;

  /**
   * Closes the dialog run: 2131558548 = 2131558490 + 58, matching the 59 fields counted from
   * dialog_add_tune_list_layout.
   */
  public static int dialog_tpay_success = 2131558548;

  /**
   * Twelve integers, 2131558549 through 2131558560, are skipped before this field. From here the
   * numbering is unbroken through home_drawer_header.
   */
  public static int flexiplan_layout = 2131558561;

  public static int flexiplan_round_item_line_internet = 2131558562;

  public static int flexiplan_round_item_line_service = 2131558563;

  public static int flexiplan_round_item_line_sms = 2131558564;

  public static int flexiplan_round_item_line_validity = 2131558565;

  public static int flexiplan_round_item_line_voice = 2131558566;

  /**
   * Starts a block of 161 consecutive fields, from 2131558567 here to fragment_your_usage_history
   * at 2131558725, followed by the two home_ names at 2131558726 and 2131558727.
   */
  public static int fragment_account_management_holder = 2131558567;

  public static int fragment_account_select = 2131558568;

  public static int fragment_add_account = 2131558569;

  public static int fragment_add_account_otp = 2131558570;

  public static int fragment_add_member = 2131558571;

  public static int fragment_aia = 2131558572;

  public static int fragment_all_rewards = 2131558573;

  public static int fragment_assoc_balance = 2131558574;

  public static int fragment_assoc_history = 2131558575;

  public static int fragment_assoc_join = 2131558576;

  public static int fragment_assoc_onboard = 2131558577;

  public static int fragment_assoc_reg = 2131558578;

  public static int fragment_assoc_registration_form = 2131558579;

  public static int fragment_assoc_terms = 2131558580;

  public static int fragment_assoc_tpay = 2131558581;

  public static int fragment_associate_dashboard = 2131558582;

  public static int fragment_associate_mpin_change = 2131558583;

  public static int fragment_associate_mpin_enter = 2131558584;

  public static int fragment_associate_mpin_set = 2131558585;

  public static int fragment_associate_otp = 2131558586;

  /**
   * Sorts before fragment_balance_transfer_otp because "trana" comes before "trans". The spelling
   * is used exactly as declared, so any reference must match it character for character.
   */
  public static int fragment_balance_tranasfer = 2131558587;

  public static int fragment_balance_transfer_otp = 2131558588;

  public static int fragment_base_compose = 2131558589;

  public static int fragment_bill = 2131558590;

  public static int fragment_bill_history = 2131558591;

  public static int fragment_call_me_back = 2131558592;

  public static int fragment_camera_view = 2131558593;

  public static int fragment_card = 2131558594;

  public static int fragment_card_redesign = 2131558595;

  public static int fragment_cb_insurance = 2131558596;

  public static int fragment_change_account = 2131558597;

  public static int fragment_choose_number = 2131558598;

  public static int fragment_choose_number_search_result = 2131558599;

  public static int fragment_cinema_details = 2131558600;

  public static int fragment_cinema_details_navigator_dialog = 2131558601;

  public static int fragment_cinema_live_stream = 2131558602;

  public static int fragment_cinema_place_holder = 2131558603;

  public static int fragment_cinema_see_more = 2131558604;

  public static int fragment_cinema_subscription = 2131558605;

  public static int fragment_cinema_vod = 2131558606;

  public static int fragment_cinema_vod_native = 2131558607;

  public static int fragment_cinema_vod_webview = 2131558608;

  public static int fragment_cinema_web_view = 2131558609;

  public static int fragment_data_plan = 2131558610;

  public static int fragment_earn_points = 2131558611;

  public static int fragment_flexiplan_details = 2131558612;

  public static int fragment_fnf_management = 2131558613;

  public static int fragment_fnf_pack_details = 2131558614;

  public static int fragment_fnf_pack_list = 2131558615;

  public static int fragment_fnf_plan_share = 2131558616;

  public static int fragment_fnf_plan_share_otp = 2131558617;

  public static int fragment_game_golden_farm_all_rewards = 2131558618;

  public static int fragment_game_golden_farm_landing = 2131558619;

  public static int fragment_game_golden_farm_reward_history = 2131558620;

  /**
   * Comes after fragment_game_golden_farm_reward_history because "reward_" and "rewards" first
   * differ at '_' (95) against 's' (115). The plural name therefore takes the higher value,
   * 2131558621.
   */
  public static int fragment_game_golden_farm_rewards = 2131558621;

  public static int fragment_game_golden_farm_terms = 2131558622;

  public static int fragment_game_multi = 2131558623;

  public static int fragment_game_voucher = 2131558624;

  public static int fragment_in_app_browser = 2131558625;

  public static int fragment_local_auth_otp = 2131558626;

  public static int fragment_local_auth_sign_in = 2131558627;

  public static int fragment_loyalty_benifits = 2131558628;

  public static int fragment_loyalty_home = 2131558629;

  public static int fragment_loyalty_partner_offers = 2131558630;

  public static int fragment_loyalty_partner_offers_coupon = 2131558631;

  public static int fragment_menu_help = 2131558632;

  public static int fragment_multi_ac_link_ac_mgt = 2131558633;

  public static int fragment_multi_ac_parent_mgt = 2131558634;

  public static int fragment_my_fav = 2131558635;

  /**
   * A name that is a prefix of another sorts first: fragment_my_fav (2131558635) comes just before
   * fragment_my_favourites (2131558636).
   */
  public static int fragment_my_favourites = 2131558636;

  public static int fragment_my_subscription = 2131558637;

  public static int fragment_my_tune_category = 2131558638;

  public static int fragment_my_tune_home = 2131558639;

  public static int fragment_my_tune_song_list = 2131558640;

  public static int fragment_my_tune_tune_for_you = 2131558641;

  /**
   * Every fragment_my_tune_ name precedes every fragment_mytune_ name because '_' sorts before
   * 't'. That is why this field, at 2131558642, follows fragment_my_tune_tune_for_you at
   * 2131558641.
   */
  public static int fragment_mytune_account = 2131558642;

  public static int fragment_mytune_album_details = 2131558643;

  public static int fragment_mytune_caller_group = 2131558644;

  public static int fragment_mytune_crbt = 2131558645;

  public static int fragment_mytune_default_config = 2131558646;

  public static int fragment_mytune_rrbt = 2131558647;

  public static int fragment_mytune_search = 2131558648;

  public static int fragment_mytune_search_artist_album = 2131558649;

  public static int fragment_mytune_search_song = 2131558650;

  public static int fragment_mytune_service = 2131558651;

  public static int fragment_mytune_transactions = 2131558652;

  public static int fragment_mytune_tune_list = 2131558653;

  /**
   * Follows fragment_mytune_tune_list because "mytune_" sorts before "mytunes", so the plural form
   * ends the mytune run at 2131558654.
   */
  public static int fragment_mytunes_song_collection = 2131558654;

  public static int fragment_news = 2131558655;

  public static int fragment_only_my_offers = 2131558656;

  public static int fragment_otp = 2131558657;

  public static int fragment_packs = 2131558658;

  public static int fragment_pay_bill_postpaid = 2131558659;

  public static int fragment_payment_history = 2131558660;

  public static int fragment_plan_details = 2131558661;

  public static int fragment_point_dashboard = 2131558662;

  public static int fragment_point_history = 2131558663;

  public static int fragment_point_history_tab = 2131558664;

  public static int fragment_privacy_policy = 2131558665;

  public static int fragment_profile = 2131558666;

  public static int fragment_redeem = 2131558667;

  public static int fragment_redeem_coupon = 2131558668;

  public static int fragment_registered_sim = 2131558669;

  public static int fragment_series_details = 2131558670;

  public static int fragment_service_setting = 2131558671;

  public static int fragment_share_atom_store = 2131558672;

  public static int fragment_shop_postpaid = 2131558673;

  /**
   * Placed before fragment_sim_registration because "sim_reg_" and "sim_regi" first differ at '_'
   * against 'i'. The view pager name therefore has the lower value, 2131558674.
   */
  public static int fragment_sim_reg_view_pager = 2131558674;

  public static int fragment_sim_registration = 2131558675;

  public static int fragment_sim_registration_final = 2131558676;

  public static int fragment_sim_registration_foreigner = 2131558677;

  public static int fragment_sim_registration_my_national = 2131558678;

  public static int fragment_special_store = 2131558679;

  public static int fragment_star_all_rewards = 2131558680;

  public static int fragment_star_my_favorites = 2131558681;

  public static int fragment_star_my_offers = 2131558682;

  public static int fragment_star_near_me = 2131558683;

  public static int fragment_star_point_activity = 2131558684;

  public static int fragment_star_reward_coupon = 2131558685;

  public static int fragment_star_reward_details = 2131558686;

  public static int fragment_star_rewards = 2131558687;

  public static int fragment_star_rewards_list = 2131558688;

  public static int fragment_star_status = 2131558689;

  public static int fragment_star_telenor_rewards = 2131558690;

  public static int fragment_star_tier_benefits = 2131558691;

  public static int fragment_store_locator_map = 2131558692;

  public static int fragment_suboo_share = 2131558693;

  public static int fragment_subscription = 2131558694;

  public static int fragment_telenor_classroom = 2131558695;

  public static int fragment_telenor_wellness = 2131558696;

  public static int fragment_telenor_zay = 2131558697;

  public static int fragment_telenor_zay_details = 2131558698;

  public static int fragment_test_news_one = 2131558699;

  public static int fragment_test_news_two = 2131558700;

  public static int fragment_tnc_in_app_referral = 2131558701;

  public static int fragment_tnc_point_system = 2131558702;

  public static int fragment_topia_buy_pack_host = 2131558703;

  public static int fragment_topia_entry_checker_dialog = 2131558704;

  public static int fragment_topia_grand_prize = 2131558705;

  public static int fragment_topia_history = 2131558706;

  public static int fragment_topia_how_to_play = 2131558707;

  public static int fragment_topia_landing = 2131558708;

  public static int fragment_topia_level = 2131558709;

  public static int fragment_topia_onboarding = 2131558710;

  public static int fragment_topia_seasonal_winners = 2131558711;

  public static int fragment_topia_tnc = 2131558712;

  public static int fragment_topia_winner_list = 2131558713;

  /**
   * Sorts after all eleven fragment_topia_ names because "topi" comes before "topu", which puts
   * this field at 2131558714 rather than beside fragment_tnc_point_system.
   */
  public static int fragment_topup = 2131558714;

  public static int fragment_transaction_history_tab = 2131558715;

  public static int fragment_turbo_speed = 2131558716;

  public static int fragment_usage_history = 2131558717;

  public static int fragment_vas_available = 2131558718;

  public static int fragment_voice_plan = 2131558719;

  public static int fragment_web_view = 2131558720;

  public static int fragment_x_shop_home = 2131558721;

  public static int fragment_x_shop_otp = 2131558722;

  public static int fragment_x_shop_success = 2131558723;

  public static int fragment_your_packs = 2131558724;

  public static int fragment_your_usage_history = 2131558725;

  /**
   * Continues the fragment numbering without a break: 2131558726 is one above
   * fragment_your_usage_history, because "home" sorts after "fragment".
   */
  public static int home_cards_new = 2131558726;

  public static int home_drawer_header = 2131558727;

  /**
   * Twenty-one integers, 2131558728 through 2131558748, lie between home_drawer_header and this
   * field. A second unbroken block starts here and runs 99 fields to loyalty_star_status_details.
   */
  public static int item_account_packs_extras = 2131558749;

  public static int item_account_subscription = 2131558750;

  public static int item_accounts = 2131558751;

  public static int item_alert_buy_pack = 2131558752;

  public static int item_all_rewards = 2131558753;

  public static int item_all_rewards_heading = 2131558754;

  public static int item_cinema_vod_my_favorite = 2131558755;

  public static int item_cyn_search_number = 2131558756;

  public static int item_data_share_history = 2131558757;

  public static int item_diamond = 2131558758;

  public static int item_education = 2131558759;

  public static int item_flexi_history = 2131558760;

  public static int item_fnf_pack = 2131558761;

  public static int item_fnf_primary_acc_data_row = 2131558762;

  public static int item_game_instant_history = 2131558763;

  public static int item_golden_farm_all_rewards = 2131558764;

  public static int item_history_balance_transfer = 2131558765;

  public static int item_history_call_me_back = 2131558766;

  public static int item_history_cyn = 2131558767;

  public static int item_home_balance = 2131558768;

  public static int item_home_card = 2131558769;

  public static int item_home_card_point_system = 2131558770;

  public static int item_home_card_redesign = 2131558771;

  /**
   * Follows item_home_card_redesign at 2131558771 by the prefix rule, then gives way to
   * item_home_discover_features at 2131558773.
   */
  public static int item_home_card_redesign_with_title = 2131558772;

  public static int item_home_discover_features = 2131558773;

  public static int item_home_favourites_features = 2131558774;

  public static int item_home_icon = 2131558775;

  public static int item_home_quick_shortcut = 2131558776;

  public static int item_hot_deals = 2131558777;

  public static int item_live_channel = 2131558778;

  public static int item_loyalty_card = 2131558779;

  /**
   * Sorts after item_loyalty_card because, after the shared "ca", 'r' (114) comes before 't'
   * (116). The declared spelling is kept, so this name stays at 2131558780.
   */
  public static int item_loyalty_catagory_page = 2131558780;

  public static int item_loyalty_partner_offer = 2131558781;

  public static int item_loyalty_partner_page = 2131558782;

  public static int item_my_tune_category = 2131558783;

  public static int item_my_tune_search_album_artist = 2131558784;

  public static int item_my_tune_song = 2131558785;

  public static int item_my_tune_sub_category = 2131558786;

  public static int item_near_me_map = 2131558787;

  public static int item_pack_for_you_image_type = 2131558788;

  public static int item_packs_pie_home = 2131558789;

  public static int item_plan_details = 2131558790;

  public static int item_registered_sim = 2131558791;

  public static int item_see_more = 2131558792;

  public static int item_shared_account = 2131558793;

  public static int item_shop_pack_offers = 2131558794;

  public static int item_shop_postpaid_plan_details = 2131558795;

  public static int item_spinner_fnf_share = 2131558796;

  public static int item_spinner_trans_history_date = 2131558797;

  public static int item_spinner_trans_history_service = 2131558798;

  public static int item_star = 2131558799;

  public static int item_star_all_rewards = 2131558800;

  public static int item_star_all_rewards_heading = 2131558801;

  public static int item_sub_pack_heading = 2131558802;

  public static int item_summary_transaction_history = 2131558803;

  public static int item_switch_to_postpaid = 2131558804;

  public static int item_telenor_wellness_partner = 2131558805;

  public static int item_telenor_zay_category = 2131558806;

  public static int item_telenor_zay_partner = 2131558807;

  public static int item_telenor_zay_shop = 2131558808;

  public static int item_top_artists = 2131558809;

  /**
   * item_top_artists (2131558809), this field (2131558810) and item_tpay (2131558811) show three
   * ordering steps: "top_" before "topi", then "to" before "tp".
   */
  public static int item_topia_seasonal_winner = 2131558810;

  public static int item_tpay = 2131558811;

  public static int item_transaction_history = 2131558812;

  public static int item_unavailable = 2131558813;

  public static int item_usage_history = 2131558814;

  public static int item_view_banner_cinema_vod = 2131558815;

  public static int item_view_cinema_vod_child = 2131558816;

  public static int item_view_cinema_vod_parent = 2131558817;

  public static int item_view_loading = 2131558818;

  public static int item_view_mytune_transaction = 2131558819;

  public static int item_view_star_point_activity = 2131558820;

  public static int item_voice_plan = 2131558821;

  public static int layout_appbar = 2131558822;

  public static int layout_custom_dialog = 2131558823;

  public static int layout_dashboard_drawer = 2131558824;

  public static int layout_empty_view = 2131558825;

  public static int layout_family_pack_primary_account = 2131558826;

  public static int layout_onboarding_yatha_livetv = 2131558827;

  public static int layout_onboarding_yatha_mahar = 2131558828;

  public static int layout_pack_purchase = 2131558829;

  public static int layout_tab_cinema_vod = 2131558830;

  public static int layout_tab_packs_revamp = 2131558831;

  public static int layout_tab_transaction_history = 2131558832;

  public static int layout_telenor_star_status = 2131558833;

  public static int layout_topia_buy_booster = 2131558834;

  public static int layout_topia_buy_lucky_chance = 2131558835;

  public static int layout_topia_info_holder = 2131558836;

  /**
   * Sits between the layout_ and list_item_ names because "la" < "li" and "lif" < "lis". It takes
   * 2131558837, one above layout_topia_info_holder.
   */
  public static int lifestyle_fragment = 2131558837;

  public static int list_item_add_on_pack = 2131558838;

  public static int list_item_cinema_episode = 2131558839;

  public static int list_item_cinema_subs_sone_lin = 2131558840;

  public static int list_item_mytune_caller = 2131558841;

  public static int list_item_mytune_group_member = 2131558842;

  public static int list_item_point_history = 2131558843;

  public static int list_item_service_setting = 2131558844;

  public static int loyalty_partner = 2131558845;

  public static int loyalty_rewards_custom_tab = 2131558846;

  /**
   * Closes the item block: 2131558847 = 2131558749 + 98, which matches the 99 fields counted from
   * item_account_packs_extras.
   */
  public static int loyalty_star_status_details = 2131558847;

  /**
   * The widest gap in the table falls just before this field: 51 integers, 2131558848 through
   * 2131558898, are held by no field.
   */
  public static int mytune_favorite_fragment = 2131558899;

  public static int no_bill_history_found = 2131558900;

  public static int no_data_found = 2131558901;

  public static int no_packs_found = 2131558902;

  public static int no_payment_history_found = 2131558903;

  public static int no_subscription_found = 2131558904;

  /**
   * Follows no_subscription_found because "no_" sorts before "not". Fifteen values, 2131558905
   * through 2131558919, are skipped between them.
   */
  public static int notification_widget = 2131558920;

  public static int notification_widget_collapse = 2131558921;

  public static int plan_details_monthly_details = 2131558922;

  public static int plan_details_pay_as_you_go = 2131558923;

  public static int plan_details_switching_to_postpaid = 2131558924;

  public static int plan_details_terms_condition = 2131558925;

  public static int progressbar_layout = 2131558926;

  /**
   * Starts a run of thirteen row_ fields taking 2131558927 through 2131558939 in order.
   * search_my_tune then takes 2131558940 with no gap.
   */
  public static int row_assoc_history = 2131558927;

  public static int row_bill_history_item = 2131558928;

  public static int row_classroom_item = 2131558929;

  public static int row_my_fav_packs = 2131558930;

  public static int row_packs_postpaid = 2131558931;

  public static int row_payment_history_item = 2131558932;

  public static int row_shop_postpaid = 2131558933;

  public static int row_store_location_item = 2131558934;

  public static int row_store_location_item_map = 2131558935;

  public static int row_turbo_plan = 2131558936;

  public static int row_vas_services = 2131558937;

  public static int row_vas_services_subscribed = 2131558938;

  public static int row_voice_plan = 2131558939;

  public static int search_my_tune = 2131558940;

  /**
   * Four integers, 2131558941 through 2131558944, are unassigned before this field.
   * special_fragment then follows directly at 2131558946.
   */
  public static int sim_reg_view_pager_custom_tab = 2131558945;

  public static int special_fragment = 2131558946;

  /**
   * Six values, 2131558947 through 2131558952, are skipped here. From this field to the end,
   * eighteen fields take 2131558953 through 2131558970 without a gap.
   */
  public static int textview_amount = 2131558953;

  public static int textview_chips_usage_history = 2131558954;

  public static int topia_seasonal_winner_tab_item = 2131558955;

  public static int topia_top_app_bar = 2131558956;

  public static int usage_history_chips = 2131558957;

  public static int usage_history_summary = 2131558958;

  public static int view_atom_switch = 2131558959;

  public static int view_cinema_details_buttons = 2131558960;

  public static int view_game_voucher_info = 2131558961;

  public static int view_multi_linked_ac_item = 2131558962;

  public static int view_multi_parent_ac_item = 2131558963;

  public static int view_mytune_custom_switch = 2131558964;

  public static int view_progress = 2131558965;

  public static int view_tm_video_player = 2131558966;

  public static int view_topia_basic_popup = 2131558967;

  public static int view_topia_settings = 2131558968;

  public static int view_xshop_home_item = 2131558969;

  /**
   * The highest value in the table: 2131558970 − 2131558428 = 542, so the range covers 543
   * integers. To keep the ascending order, a new name that sorts after this one would need a value
   * above 2131558970.
   */
  public static int voice_plan_custom_tab = 2131558970;
}
