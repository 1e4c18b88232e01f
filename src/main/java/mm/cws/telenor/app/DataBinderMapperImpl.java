/*
 * Maps layout resource ids to ViewDataBinding instances for 40 layouts. A static SparseIntArray
 * translates each R.layout id to a dense internal id from 1 to 40. getDataBinder looks that id up,
 * requires the root view to carry a tag, and passes both to internalGetViewDataBinder, whose
 * switch checks the tag against the layout's expected "layout/<name>_0" string and constructs the
 * matching binding class. Layouts not in the table yield null, and collectDependencies supplies
 * one further mapper from the androidx data binding base adapters library. The table is filled
 * once in a static initializer and is only read afterwards.
 */
package mm.cws.telenor.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTopiaSeasonalWinnersBinding;
import unnamed.FragmentStarBinding;
import unnamed.StarStatusBinding;
import unnamed.BalanceInfoBinding;
import unnamed.SeasonalPrizeCardBinding;
import unnamed.LoyaltyOfferItemBinding2;
import unnamed.BuyPackDialogBinding;
import unnamed.FragmentGameGoldenFarmLandingBinding;
import unnamed.FragmentGameGoldenFarmRewardHistoryBinding;
import unnamed.RewardsAttributeBinding;
import unnamed.DialogMyTuneAddSpecialCallerIdBinding;
import unnamed.LayoutDashboardDrawerBinding;
import unnamed.GoldenFarmRewardsBinding2;
import unnamed.ItemAlertBuyPackBinding;
import unnamed.ActivityWebViewBinding;
import unnamed.LoyaltyOfferBinding;
import unnamed.DialogDataBinding;
import unnamed.DialogBinding;
import unnamed.MyTuneHomeBinding;
import unnamed.FragmentStarMyFavoritesBinding;
import unnamed.HotDealsBinding;
import unnamed.FragmentTopiaGrandPrizeBinding;
import unnamed.LevelIndicatorBinding;
import unnamed.ItemAlertBuyPackRowBinding;
import unnamed.CategoryItemBinding;
import unnamed.ItemMyTuneSearchAlbumArtistBinding;
import unnamed.MyTuneItemBinding;
import unnamed.ItemMyTuneSubCategoryBinding;
import unnamed.ItemNearMapBinding;
import unnamed.ItemTopArtistsBinding;
import unnamed.LayoutEmptyViewBinding;
import unnamed.FnfPrimaryAccountBinding;
import unnamed.ListItemMytuneCallerBinding;
import unnamed.DialogLayoutCommonWithTitleBinding;
import unnamed.DialogLayoutCommonWithTitleDeepBlueBinding;
import unnamed.DialogShakeNWinSuccessBinding;
import unnamed.DialogTopiaPackPurchaseSuccessBinding;
import unnamed.FragmentBaseComposeBinding;
import unnamed.FragmentStarAllRewardsBinding;
import unnamed.AlertMyTuneSongDetailsBinding;
import unnamed.BindingComponent;
import unnamed.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {

  /**
   * Internal ids run from 1 to 40 with no gaps and no repeats, and none is 0. That matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "layout not
   * handled here". A new layout needs a fresh positive constant, an entry in the static block and
   * a case in the switch. A constant of 0, or one shared by two layouts, would make a layout look
   * unknown or send it to the wrong case.
   */
  private static final int LAYOUT_ALERTMYTUNEBUYSONG = 1;

  private static final int LAYOUT_ALERTMYTUNESONGDETAILS = 2;

  private static final int LAYOUT_DIALOGLAYOUTCOMMONWITHICON = 3;

  private static final int LAYOUT_DIALOGLAYOUTCOMMONWITHICONGOLDENFARMTHYGYAAN = 4;

  private static final int LAYOUT_DIALOGLAYOUTCOMMONWITHTITLE = 5;

  private static final int LAYOUT_DIALOGLAYOUTCOMMONWITHTITLEDEEPBLUE = 6;

  private static final int LAYOUT_DIALOGLAYOUTSWITCHPLAN = 7;

  private static final int LAYOUT_DIALOGMYTUNEADDSPECIALCALLERID = 8;

  private static final int LAYOUT_DIALOGSHAKENWINSUCCESS = 9;

  private static final int LAYOUT_DIALOGTOPIAPACKPURCHASESUCCESS = 10;

  private static final int LAYOUT_FRAGMENTBASECOMPOSE = 11;

  private static final int LAYOUT_FRAGMENTGAMEGOLDENFARMLANDING = 12;

  private static final int LAYOUT_FRAGMENTGAMEGOLDENFARMREWARDHISTORY = 13;

  private static final int LAYOUT_FRAGMENTGAMEGOLDENFARMREWARDS = 14;

  private static final int LAYOUT_FRAGMENTGAMEGOLDENFARMTERMS = 15;

  private static final int LAYOUT_FRAGMENTMYTUNEHOME = 16;

  private static final int LAYOUT_FRAGMENTSTARALLREWARDS = 17;

  private static final int LAYOUT_FRAGMENTSTARMYFAVORITES = 18;

  private static final int LAYOUT_FRAGMENTSTARREWARDS = 19;

  private static final int LAYOUT_FRAGMENTSTARTELENORREWARDS = 20;

  private static final int LAYOUT_FRAGMENTTOPIAGRANDPRIZE = 21;

  private static final int LAYOUT_FRAGMENTTOPIALEVEL = 22;

  private static final int LAYOUT_FRAGMENTTOPIASEASONALWINNERS = 23;

  private static final int LAYOUT_ITEMALERTBUYPACK = 24;

  private static final int LAYOUT_ITEMFNFPRIMARYACCDATAROW = 25;

  private static final int LAYOUT_ITEMGOLDENFARMALLREWARDS = 26;

  private static final int LAYOUT_ITEMHOTDEALS = 27;

  private static final int LAYOUT_ITEMMYTUNECATEGORY = 28;

  private static final int LAYOUT_ITEMMYTUNESEARCHALBUMARTIST = 29;

  private static final int LAYOUT_ITEMMYTUNESONG = 30;

  private static final int LAYOUT_ITEMMYTUNESUBCATEGORY = 31;

  private static final int LAYOUT_ITEMNEARMEMAP = 32;

  private static final int LAYOUT_ITEMSTARALLREWARDS = 33;

  private static final int LAYOUT_ITEMTOPARTISTS = 34;

  private static final int LAYOUT_LAYOUTDASHBOARDDRAWER = 35;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 36;

  private static final int LAYOUT_LAYOUTFAMILYPACKPRIMARYACCOUNT = 37;

  private static final int LAYOUT_LAYOUTTELENORSTARSTATUS = 38;

  private static final int LAYOUT_LAYOUTTOPIAINFOHOLDER = 39;

  /**
   * Highest internal id. It equals the number of layouts and the initial capacity given to the
   * lookup table below.
   */
  private static final int LAYOUT_LISTITEMMYTUNECALLER = 40;

  // Maps layout resource ids to the internal ids used by the switch below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one R.layout id with its internal constant. The resource ids are distinct
    // keys, so no entry overwrites another. A layout left out here is never reached by the switch
    // even if it has a case, because the lookup yields 0 and getDataBinder returns null before
    // dispatching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_my_tune_buy_song, LAYOUT_ALERTMYTUNEBUYSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_my_tune_song_details, LAYOUT_ALERTMYTUNESONGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_common_with_icon, LAYOUT_DIALOGLAYOUTCOMMONWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_common_with_icon_golden_farm_thygyaan, LAYOUT_DIALOGLAYOUTCOMMONWITHICONGOLDENFARMTHYGYAAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_common_with_title, LAYOUT_DIALOGLAYOUTCOMMONWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_common_with_title_deep_blue, LAYOUT_DIALOGLAYOUTCOMMONWITHTITLEDEEPBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_switch_plan, LAYOUT_DIALOGLAYOUTSWITCHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_tune_add_special_caller_id, LAYOUT_DIALOGMYTUNEADDSPECIALCALLERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shake_n_win_success, LAYOUT_DIALOGSHAKENWINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_topia_pack_purchase_success, LAYOUT_DIALOGTOPIAPACKPURCHASESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_compose, LAYOUT_FRAGMENTBASECOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_golden_farm_landing, LAYOUT_FRAGMENTGAMEGOLDENFARMLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_golden_farm_reward_history, LAYOUT_FRAGMENTGAMEGOLDENFARMREWARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_golden_farm_rewards, LAYOUT_FRAGMENTGAMEGOLDENFARMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_golden_farm_terms, LAYOUT_FRAGMENTGAMEGOLDENFARMTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tune_home, LAYOUT_FRAGMENTMYTUNEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_all_rewards, LAYOUT_FRAGMENTSTARALLREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_my_favorites, LAYOUT_FRAGMENTSTARMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_rewards, LAYOUT_FRAGMENTSTARREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_telenor_rewards, LAYOUT_FRAGMENTSTARTELENORREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topia_grand_prize, LAYOUT_FRAGMENTTOPIAGRANDPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topia_level, LAYOUT_FRAGMENTTOPIALEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topia_seasonal_winners, LAYOUT_FRAGMENTTOPIASEASONALWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert_buy_pack, LAYOUT_ITEMALERTBUYPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fnf_primary_acc_data_row, LAYOUT_ITEMFNFPRIMARYACCDATAROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_farm_all_rewards, LAYOUT_ITEMGOLDENFARMALLREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_deals, LAYOUT_ITEMHOTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_tune_category, LAYOUT_ITEMMYTUNECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_tune_search_album_artist, LAYOUT_ITEMMYTUNESEARCHALBUMARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_tune_song, LAYOUT_ITEMMYTUNESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_tune_sub_category, LAYOUT_ITEMMYTUNESUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_near_me_map, LAYOUT_ITEMNEARMEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star_all_rewards, LAYOUT_ITEMSTARALLREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_artists, LAYOUT_ITEMTOPARTISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_drawer, LAYOUT_LAYOUTDASHBOARDDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_family_pack_primary_account, LAYOUT_LAYOUTFAMILYPACKPRIMARYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_telenor_star_status, LAYOUT_LAYOUTTELENORSTARSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topia_info_holder, LAYOUT_LAYOUTTOPIAINFOHOLDER);
    // After this last put the table holds 40 entries, one per constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mytune_caller, LAYOUT_LISTITEMMYTUNECALLER);
  }

  /**
   * Chooses the binding class for one internal id and checks the view's tag first. Each case
   * accepts only the exact string "layout/<layout name>_0" and throws IllegalArgumentException
   * otherwise, with the received tag in the message. The tag comparison is the only check made on
   * the view before the binding is constructed.
   */
  private final ViewDataBinding internalGetViewDataBinder(BindingComponent component, View view,
      int internalId, Object tag) {
    // Each case returns or throws, so no case falls through to the next one. The method gets past
    // the switch only for an id outside 1 to 40, which the lookup table never produces.
    switch(internalId) {
      case  LAYOUT_ALERTMYTUNEBUYSONG: {
        // Calling equals on the literal keeps a tag of any type from causing an exception here; a
        // non-String tag simply fails to match. For example, the tag
        // "layout/alert_my_tune_buy_song_1" fails this test and reaches the throw below.
        if ("layout/alert_my_tune_buy_song_0".equals(tag)) {
          // The class built for each layout is set only by its case and does not always follow the
          // layout's name. Here alert_my_tune_buy_song yields an ItemAlertBuyPackBinding, so check
          // the case itself before changing either the layout or the class.
          return new ItemAlertBuyPackBinding(component, view);
        }
        // The message names the layout and echoes the tag, which shows which view reached the
        // wrong case.
        throw new IllegalArgumentException("The tag for alert_my_tune_buy_song is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTMYTUNESONGDETAILS: {
        if ("layout/alert_my_tune_song_details_0".equals(tag)) {
          return new AlertMyTuneSongDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_my_tune_song_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCOMMONWITHICON: {
        if ("layout/dialog_layout_common_with_icon_0".equals(tag)) {
          return new DialogDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_common_with_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCOMMONWITHICONGOLDENFARMTHYGYAAN: {
        if ("layout/dialog_layout_common_with_icon_golden_farm_thygyaan_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_common_with_icon_golden_farm_thygyaan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCOMMONWITHTITLE: {
        if ("layout/dialog_layout_common_with_title_0".equals(tag)) {
          return new DialogLayoutCommonWithTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_common_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCOMMONWITHTITLEDEEPBLUE: {
        if ("layout/dialog_layout_common_with_title_deep_blue_0".equals(tag)) {
          return new DialogLayoutCommonWithTitleDeepBlueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_common_with_title_deep_blue is invalid. Received: " + tag);
      }
      // dialog_layout_switch_plan is bound with BuyPackDialogBinding.
      case  LAYOUT_DIALOGLAYOUTSWITCHPLAN: {
        if ("layout/dialog_layout_switch_plan_0".equals(tag)) {
          return new BuyPackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_switch_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYTUNEADDSPECIALCALLERID: {
        if ("layout/dialog_my_tune_add_special_caller_id_0".equals(tag)) {
          return new DialogMyTuneAddSpecialCallerIdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_tune_add_special_caller_id is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAKENWINSUCCESS: {
        if ("layout/dialog_shake_n_win_success_0".equals(tag)) {
          return new DialogShakeNWinSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shake_n_win_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPIAPACKPURCHASESUCCESS: {
        if ("layout/dialog_topia_pack_purchase_success_0".equals(tag)) {
          return new DialogTopiaPackPurchaseSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_topia_pack_purchase_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECOMPOSE: {
        if ("layout/fragment_base_compose_0".equals(tag)) {
          return new FragmentBaseComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_compose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEGOLDENFARMLANDING: {
        if ("layout/fragment_game_golden_farm_landing_0".equals(tag)) {
          return new FragmentGameGoldenFarmLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_golden_farm_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEGOLDENFARMREWARDHISTORY: {
        if ("layout/fragment_game_golden_farm_reward_history_0".equals(tag)) {
          return new FragmentGameGoldenFarmRewardHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_golden_farm_reward_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEGOLDENFARMREWARDS: {
        if ("layout/fragment_game_golden_farm_rewards_0".equals(tag)) {
          return new GoldenFarmRewardsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_golden_farm_rewards is invalid. Received: " + tag);
      }
      // fragment_game_golden_farm_terms is bound with ActivityWebViewBinding, so a change to that
      // class affects this layout as well.
      case  LAYOUT_FRAGMENTGAMEGOLDENFARMTERMS: {
        if ("layout/fragment_game_golden_farm_terms_0".equals(tag)) {
          return new ActivityWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_golden_farm_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTUNEHOME: {
        if ("layout/fragment_my_tune_home_0".equals(tag)) {
          return new MyTuneHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_tune_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARALLREWARDS: {
        if ("layout/fragment_star_all_rewards_0".equals(tag)) {
          return new FragmentStarAllRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_all_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARMYFAVORITES: {
        if ("layout/fragment_star_my_favorites_0".equals(tag)) {
          return new FragmentStarMyFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_my_favorites is invalid. Received: " + tag);
      }
      // fragment_star_rewards is bound with HotDealsBinding. item_hot_deals, further down, uses a
      // different class, LoyaltyOfferBinding.
      case  LAYOUT_FRAGMENTSTARREWARDS: {
        if ("layout/fragment_star_rewards_0".equals(tag)) {
          return new HotDealsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTELENORREWARDS: {
        if ("layout/fragment_star_telenor_rewards_0".equals(tag)) {
          return new FragmentStarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_telenor_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIAGRANDPRIZE: {
        if ("layout/fragment_topia_grand_prize_0".equals(tag)) {
          return new FragmentTopiaGrandPrizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topia_grand_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIALEVEL: {
        if ("layout/fragment_topia_level_0".equals(tag)) {
          return new LevelIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topia_level is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIASEASONALWINNERS: {
        if ("layout/fragment_topia_seasonal_winners_0".equals(tag)) {
          return new FragmentTopiaSeasonalWinnersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topia_seasonal_winners is invalid. Received: " + tag);
      }
      // item_alert_buy_pack uses ItemAlertBuyPackRowBinding, not the ItemAlertBuyPackBinding used
      // by alert_my_tune_buy_song.
      case  LAYOUT_ITEMALERTBUYPACK: {
        if ("layout/item_alert_buy_pack_0".equals(tag)) {
          return new ItemAlertBuyPackRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alert_buy_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFNFPRIMARYACCDATAROW: {
        if ("layout/item_fnf_primary_acc_data_row_0".equals(tag)) {
          return new BalanceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fnf_primary_acc_data_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDENFARMALLREWARDS: {
        if ("layout/item_golden_farm_all_rewards_0".equals(tag)) {
          return new RewardsAttributeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_golden_farm_all_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTDEALS: {
        if ("layout/item_hot_deals_0".equals(tag)) {
          return new LoyaltyOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTUNECATEGORY: {
        if ("layout/item_my_tune_category_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tune_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTUNESEARCHALBUMARTIST: {
        if ("layout/item_my_tune_search_album_artist_0".equals(tag)) {
          return new ItemMyTuneSearchAlbumArtistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tune_search_album_artist is invalid. Received: " + tag);
      }
      // Worked example: for R.layout.item_my_tune_song the lookup gives 30. The switch enters this
      // case, and a root view tagged "layout/item_my_tune_song_0" receives a new
      // MyTuneItemBinding.
      case  LAYOUT_ITEMMYTUNESONG: {
        if ("layout/item_my_tune_song_0".equals(tag)) {
          return new MyTuneItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tune_song is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTUNESUBCATEGORY: {
        if ("layout/item_my_tune_sub_category_0".equals(tag)) {
          return new ItemMyTuneSubCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tune_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARMEMAP: {
        if ("layout/item_near_me_map_0".equals(tag)) {
          return new ItemNearMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_near_me_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARALLREWARDS: {
        if ("layout/item_star_all_rewards_0".equals(tag)) {
          return new LoyaltyOfferItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_star_all_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPARTISTS: {
        if ("layout/item_top_artists_0".equals(tag)) {
          return new ItemTopArtistsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_artists is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDDRAWER: {
        if ("layout/layout_dashboard_drawer_0".equals(tag)) {
          return new LayoutDashboardDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYVIEW: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new LayoutEmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAMILYPACKPRIMARYACCOUNT: {
        if ("layout/layout_family_pack_primary_account_0".equals(tag)) {
          return new FnfPrimaryAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_family_pack_primary_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTELENORSTARSTATUS: {
        if ("layout/layout_telenor_star_status_0".equals(tag)) {
          return new StarStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_telenor_star_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPIAINFOHOLDER: {
        if ("layout/layout_topia_info_holder_0".equals(tag)) {
          return new SeasonalPrizeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topia_info_holder is invalid. Received: " + tag);
      }
      // This is the case for the highest internal id, 40. A layout added later needs its own case
      // after it, with a matching constant and table entry.
      case  LAYOUT_LISTITEMMYTUNECALLER: {
        if ("layout/list_item_mytune_caller_0".equals(tag)) {
          return new ListItemMytuneCallerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_mytune_caller is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches the internal id. The caller gets null just as it does for
    // an unknown layout.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It returns null for layouts this mapper does
   * not know. It throws if a known layout's root has no tag, or if the tag does not match the one
   * that layout expects.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so an unknown layout id never reaches the switch.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive-id test relies on every internal constant being at least 1.
    if(internalId > 0) {
      // The tag is read only for known layouts, so views from other layouts are not inspected at
      // all.
      Object tag = view.getTag();
      // A null tag fails for every known layout with the same RuntimeException. This happens
      // before the per-layout check, so the message does not name the layout.
      if(tag == null) throw new RuntimeException("view must have a tag");
      // The switch either returns a binding or throws for a tag that does not match.
      return internalGetViewDataBinder(component, view, internalId, tag);
    }
    return null;
  }

  /**
   * Entry point for a layout with several root views. When views is null or empty, the lookup is
   * skipped entirely. For a known layout it still checks that the first view has a tag. Every path
   * that does not throw ends by returning null, so none of the 40 layouts ever gets a binding
   * through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
    // Stays 0 when no views are given, which skips the tag check.
    int internalId = 0;
    if(views != null && views.length != 0) {
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(internalId > 0) {
        // Only views[0] is examined; the tags of the other roots are never read.
        Object tag = views[0].getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for known and unknown layouts alike, once the tag check has passed.
    return null;
  }

  /**
   * Returns a new list on each call. Its capacity of 1 matches the single mapper added.
   */
  @Override
  public List<BindingMapper> collectDependencies() {
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
    // The dependency is a fresh instance of the base adapters mapper from the androidx data
    // binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
