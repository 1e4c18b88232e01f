/*
 * Holds Android color resource ids as public static int fields, one per named color, for code that
 * needs a color resource id. The fields are not final, so any class can reassign one at runtime
 * and every later reader sees the new value. Names are listed in ASCII order and the values rise
 * with them, with gaps between some neighbours.
 */
package unnamed;

/**
 * Declared abstract and holding only static fields, so it is read through its ids and never
 * instantiated.
 */
public abstract class ColorIds {
    /**
     * BtnSubmit comes first because capital letters sort before lowercase ones, and it holds the
     * lowest id in the list.
     */
    public static int BtnSubmit = 2131099648;
    public static int atom_bt_bg_tint = 2131099678;
    public static int atom_sky_blue = 2131099679;
    public static int atom_switch_color = 2131099680;
    public static int balance_widget_text = 2131099685;
    public static int bgGameVoucherInfo = 2131099686;
    public static int bg_goldenfarm_rewards = 2131099687;
    public static int bg_multi_link_ac_card = 2131099688;
    public static int bg_multi_parent_ac_card = 2131099689;
    public static int black = 2131099690;
    public static int brightSlate = 2131099691;
    /**
     * Neighbouring names often hold consecutive ids: bt_golden_farm and bt_usage_history differ by
     * one.
     */
    public static int bt_golden_farm = 2131099702;
    public static int bt_usage_history = 2131099703;
    public static int casual_green = 2131099712;
    public static int close_to_black = 2131099713;
    public static int colorAccent = 2131099714;
    public static int colorAtomGray1 = 2131099715;
    public static int colorBgXShopHome = 2131099716;
    public static int colorBlack = 2131099717;
    public static int colorBottomnavHomeBG = 2131099718;
    public static int colorButtonDisable = 2131099719;
    public static int colorDeepBlue = 2131099720;
    public static int colorFacebook = 2131099721;
    /**
     * colorGrey and its shades colorGrey_300 to colorGrey_700 hold six consecutive ids, 2131099722
     * through 2131099727, in the same order as their names.
     */
    public static int colorGrey = 2131099722;
    public static int colorGrey_300 = 2131099723;
    public static int colorGrey_400 = 2131099724;
    public static int colorGrey_500 = 2131099725;
    public static int colorGrey_600 = 2131099726;
    public static int colorGrey_700 = 2131099727;
    public static int colorLastUpdatedTextbg = 2131099728;
    public static int colorLightBlue = 2131099729;
    public static int colorLightRed = 2131099730;
    public static int colorLightRedPressed = 2131099731;
    public static int colorLine = 2131099732;
    public static int colorMyTuneAccount = 2131099733;
    public static int colorMyTuneFavorite = 2131099734;
    public static int colorPrimary = 2131099735;
    public static int colorPrimaryDark = 2131099736;
    public static int colorSocialBlue = 2131099737;
    public static int colorSweetPink = 2131099738;
    /**
     * The colorText_ group runs without a break from 2131099739 to 2131099744, so inserting a
     * field between them would break the rising order unless the values shift too.
     */
    public static int colorText_Black = 2131099739;
    public static int colorText_Black2 = 2131099740;
    public static int colorText_Blue = 2131099741;
    public static int colorText_Grey = 2131099742;
    public static int colorText_Grey_Deep = 2131099743;
    public static int colorText_Red = 2131099744;
    public static int colorWhite = 2131099745;
    public static int colorXShopTnC = 2131099746;
    public static int color_atom_light_blue = 2131099747;
    public static int color_delete = 2131099748;
    /**
     * The six color_flexi_ entries hold consecutive ids from 2131099749 to 2131099754.
     */
    public static int color_flexi_internet = 2131099749;
    public static int color_flexi_service = 2131099750;
    public static int color_flexi_sms = 2131099751;
    public static int color_flexi_switch_default = 2131099752;
    public static int color_flexi_validity = 2131099753;
    public static int color_flexi_voice = 2131099754;
    public static int color_highlight_green = 2131099755;
    public static int color_shop_sub_pack_selected = 2131099756;
    public static int color_sim_reg_type_selected = 2131099757;
    public static int color_sim_reg_type_unselected = 2131099758;
    public static int color_tasty_peach = 2131099759;
    public static int color_text_blue_popup_tpay = 2131099760;
    public static int custom_tab_item_text_color = 2131099789;
    public static int cyan = 2131099790;
    public static int dashboard_balance_color_blue = 2131099791;
    public static int deep_blue = 2131099792;
    public static int disabledButtonColor = 2131099835;
    public static int dividerColor = 2131099836;
    public static int fanus_history_tab_text_color = 2131099848;
    public static int fnfPackDesc = 2131099849;
    public static int ic_launcher_background = 2131099854;
    /**
     * mega_offer_left jumps from 2131099854 to 2131100454, the largest gap in the list.
     */
    public static int mega_offer_left = 2131100454;
    public static int my_tune_search_stroke_color = 2131100510;
    public static int my_tune_switch_color = 2131100511;
    public static int mytune_image_bg = 2131100512;
    public static int mytunes_crbt_rrbt_bt_text = 2131100513;
    public static int mytunes_crbt_rrbt_validity_text = 2131100514;
    public static int pale_breeze_blue = 2131100518;
    public static int pale_bright_slate = 2131100519;
    public static int pale_simple_pink = 2131100520;
    public static int red_expired = 2131100532;
    public static int red_expired_text = 2131100533;
    public static int ripple_deep_blue = 2131100534;
    public static int tab_text_color = 2131100548;
    public static int text_color_bt_fnf_add_new_member = 2131100551;
    public static int text_multi_link_card_title_gray = 2131100552;
    public static int text_multi_link_card_validity = 2131100553;
    public static int transaction_history_tab_text_color = 2131100556;
    public static int transparentBackground = 2131100557;
    /**
     * white sorts last and holds the highest id, 2131100563.
     */
    public static int white = 2131100563;
}
