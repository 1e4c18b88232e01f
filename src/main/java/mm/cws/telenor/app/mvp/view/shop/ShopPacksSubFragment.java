/*
 * Builds the shop screen that lists mobile packs under category tabs (promo, exclusive, data,
 * voice, roaming, international, other) and a flexiplan combination builder. onActivityCreated
 * creates the presenter, attaches this view and picks the first tab from the user type, the splash
 * feature flag and the "view" argument; tab clicks and deep links switch tabs through the same
 * clear, stop, set selectedTab, load sequence. Results come back through the ShopPacksView
 * callbacks, which drop any response whose type no longer matches selectedTab, cache it in
 * loadedPacks, loadedPacksOther or flexiplan, and bind a fresh PacksListAdapter. After a list is
 * bound, a pending deep link URI held by dataManager is dispatched to per-category lookups that
 * open pack details or the purchase sheet, and the URI is cleared so it runs once.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import mm.com.atom.store.R;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistory;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistoryRepository;
import mm.cws.telenor.app.mvp.model.flexiplan.DetailsData;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.Service;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.PackSort;
import mm.cws.telenor.app.mvp.model.shop.PackWrapper;
import mm.cws.telenor.app.mvp.model.shop.Packs;
import mm.cws.telenor.app.mvp.model.shop.PacksOther;
import mm.cws.telenor.app.mvp.model.shop.UsageInfo;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;

import unnamed.AnalyticsHelper;
import unnamed.AppEventTracker;
import unnamed.CommonUtils;
import unnamed.FlexiHistoryAdapter;
import unnamed.FlexiPlanBinding;
import unnamed.FlexiplanFragment;
import unnamed.FragmentCommonInAppWebView;
import unnamed.FragmentPacksBinding;
import unnamed.FragmentUtils;
import unnamed.ItemClickListener;
import unnamed.LogUtil;
import unnamed.PackCategoryAdapter;
import unnamed.PacksListAdapter;
import unnamed.RegexUtils;
import unnamed.ResourceCompat;
import unnamed.ShopPacksPresenter;
import unnamed.ShopPacksView;
import unnamed.Tracker;
import unnamed.TrackerProvider;
import unnamed.ViewUtils;

public class ShopPacksSubFragment extends ShopBaseFragment implements ShopPacksView, ItemClickListener {

    /**
     * Tracker fetched once when the fragment object is built; onBuyClick null-checks it before
     * reporting a flexiplan action.
     */
    private final Tracker analytics = TrackerProvider.getTracker();
    /**
     * Last promo or exclusive response accepted by setUpPacksPromo or setUpPacksExclusive;
     * getPromoPacks reads its attribute list, so promo deep-link lookups only see packs that have
     * already been bound.
     */
    Packs loadedPacks;
    /**
     * Last response accepted by setUpPacksOther; every category getter below (data, voice,
     * roaming, international, other and the usage getters) reads from it and returns null while it
     * is still null.
     */
    PacksOther loadedPacksOther;
    /**
     * Key of the tab the user is on. Every setUp callback compares its result type with this value
     * and discards stale results, and onTabClick returns early when the tapped tab already
     * matches, so a tap on the current tab never reloads.
     */
    private String selectedTab = "promo";
    /**
     * Replaced by a new instance each time a list is bound; the sort spinner listener sorts
     * whichever instance is current when the user picks an option.
     */
    PacksListAdapter packsAdapter;
    private View noOffersView;
    private View emptyView;
    private RecyclerView packsList;
    private RecyclerView wrapperList;
    private ProgressBar progressBar;
    /**
     * Created in onActivityCreated only when still null, so a retained fragment instance keeps the
     * same presenter across view recreation.
     */
    ShopPacksPresenter presenter;
    private LinearLayout tabContainer;

    private TextView tabFlexiplan;
    private TextView tabPromo;
    private TextView tabExclusive;
    private TextView tabData;
    private TextView tabRoaming;
    private TextView tabVoice;
    private TextView tabOther;
    private TextView tabInternational;
    private HorizontalScrollView tabScroll;
    private RecyclerView subTabList;
    /**
     * Sub-category strip for roaming and international wrappers; it receives this fragment as its
     * ItemClickListener, so a tapped wrapper comes back through onItemClick and is rendered by
     * showPackWrapper.
     */
    private PackCategoryAdapter flexiTabAdapter = new PackCategoryAdapter(this);
    /**
     * Used by handleLink to route the flexiplan banner link either into in-app navigation or to an
     * external opener.
     */
    public DeeplinkNavigator deeplinkNavigator;

    private View flexiPlanContainer;
    private ImageView flexiImage;
    private TextView priceText;
    private TextView taxText;
    private TextView summaryText;
    private TextView tvFlexiUnbelievableDiscountAmount;
    private TextView tvFlexiUnbelievableDiscount;
    private TextView discountGroupView;
    private TextView tvFlexiShakeNWin;
    private TextView tvFlexiSaving;
    private Button buyNowButton;
    private Button buyGiftButton;
    private TextView summaryToggleText;
    private LinearLayout summaryContainer;
    private RecyclerView flexiDetailsList;
    private RelativeLayout sortContainer;
    private Spinner sortSpinner;
    private View sortClickView;
    private ArrayAdapter sortAdapter;
    /**
     * Set from the "isSortEnabled" argument in onViewCreated; setSortVisible ANDs it with its own
     * flag, so the sort bar can never appear when the argument is false or missing.
     */
    private boolean sortEnabled = false;
    private StarStatusSharedViewModel starStatusViewModel;

    /**
     * Created on the first accepted setUpFlexiplan and reused for later plans; it stays null until
     * then, which is why onBuyClick checks it before reading the selection.
     */
    private FlexiPlanController flexiController;
    /**
     * Plan returned by resolveFlexiplan; the banner click handler and mapServiceFront read it, so
     * both assume a flexiplan response has already been accepted.
     */
    private Flexiplan flexiplan;

    /**
     * Offer code taken from the "offerId" argument when the screen opens on the flexiplan view;
     * applied once the plan loads, then cleared by a buy click or onDestroyView so a recreated
     * view does not apply it again.
     */
    private String pendingOfferId;

    /**
     * Created once by setupFlexiHistory; its query for the current msisdn is only registered on
     * that first creation.
     */
    FlexiHistoryRepository flexiHistoryRepository;

    /**
     * Created once by setupFlexiHistory and bound to flexiDetailsList; toggleFlexiSummary resets
     * it each time the history panel is expanded.
     */
    FlexiHistoryAdapter flexiHistoryAdapter;

    /**
     * Runs 100 ms after a roaming tab click; shows the first roaming wrapper and marks the first
     * sub-tab selected. getRoamingPacks returns null for both missing and empty data, so get(0) is
     * only reached with at least one wrapper.
     */
    private void selectFirstRoaming() {
        if (getRoamingPacks() != null) {
            showPackWrapper((PackWrapper) getRoamingPacks().get(0));
            flexiTabAdapter.setSelectedPosition(0);
            subTabList.q1(0);
        }
    }


    /**
     * International counterpart of selectFirstRoaming with the same null-or-non-empty guarantee
     * from getInternationalPacks before get(0).
     */
    private void selectFirstInternational() {
        if (getInternationalPacks() != null) {
            showPackWrapper((PackWrapper) getInternationalPacks().get(0));
            flexiTabAdapter.setSelectedPosition(0);
            subTabList.q1(0);
        }
    }

    /**
     * Passed to every presenter load call from this fragment. Only goForward acts: it requests the
     * promo list whatever tab started the load, and setUpPacksPromo discards that result unless
     * selectedTab is still "promo". The three maintenance and failure hooks only log.
     */
    MyTmSergeantCallBack tmCallBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            LogUtil.debug("goForward", "goForward");
            presenter.loadAfterMaintenanceCheck(this, "promo");
        }

        @Override
        public void onMaintananceModeOff() {
            LogUtil.debug("ShopPacksSubFragment", "onMaintananceModeOff");
        }

        @Override
        public void onMaintananceModeOn() {
            LogUtil.debug("ShopPacksSubFragment", "onMaintananceModeOn");
        }

        @Override
        public void onRemoteFailed() {
            LogUtil.debug("ShopPacksSubFragment", "onRemoteFailed");
        }
    };

    /**
     * Ignored while dataManager reports an inactive session (a null dataManager does not block the
     * click); an empty banner link does nothing, otherwise the link goes to handleLink.
     */
    private void onFlexiImageClick(View view) {
        if (dataManager != null && dataManager.isSessionActive() == false) {
            return;
        }
        if (!TextUtils.isEmpty(flexiplan.getData().getAttribute().getmImage().getLink())) {
            handleLink(flexiplan.getData().getAttribute().getmImage().getLink());
        }
    }

    /**
     * Callback handed to FlexiPlanController in setUpFlexiplan; it receives the details of the
     * chosen combination and the selected label. It returns at once when the view is gone, because
     * every widget it writes belongs to that view.
     */
    private void updateFlexiDetails(DetailsData data, final String selected) {

        if (getView() == null) {
            return;
        }

        // A price that parses as an integer is formatted with formatAmount, otherwise with
        // formatPrice, both prefixed by the unit; a missing unit or null price shows the literal
        // "0.0".
        if ((!TextUtils.isEmpty(data.getUnit())) && (data.getPrice() != null)) {
            Integer price = CommonUtils.parseIntOrNull(data.getPrice());
            if (price != null) {
                priceText.setText(data.getUnit() + " " + CommonUtils.formatAmount(price));
            } else {
                priceText.setText(data.getUnit() + " " + CommonUtils.formatPrice(data.getPrice()));
            }
        } else {
            priceText.setText("0.0");
        }
        // The tax is shown in parentheses; an empty tax leaves whatever text the view already had.
        if (!TextUtils.isEmpty(data.getTax())) {
            taxText.setText("(" + data.getTax() + ")");
        }
        if (!TextUtils.isEmpty(data.getOfferSummary())) {
            String summaryRaw = data.getOfferSummary();
            LogUtil.debug("summary_combination", summaryRaw);
            // The summary is split on "|", escaped because a bare pipe is regex alternation. For
            // "2GB|100 Min|50 SMS" the rebuilt string colours [0,3) as internet, [3,4) as
            // separator, [4,11) as voice, [11,12) as separator and [12,18) as SMS, each bound
            // computed from the cumulative part lengths plus one per separator.
            String[] summaryArray = summaryRaw.split("\\|");
            if (summaryArray != null) {
                if (summaryArray.length <= 3) {
                    SpannableString ss = new SpannableString(summaryArray[0] + '|' + summaryArray[1] + '|' + summaryArray[2]);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_internet)), 0, summaryArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), summaryArray[0].length(), summaryArray[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_voice)), summaryArray[0].length() + 1, summaryArray[0].length() + summaryArray[1].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), summaryArray[0].length() + summaryArray[1].length() + 1, summaryArray[0].length() + summaryArray[1].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_sms)), summaryArray[0].length() + summaryArray[1].length() + 2, summaryArray[0].length() + summaryArray[1].length() + summaryArray[2].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    summaryText.setText(ss);

                } else {
                    // With four or more parts, the fourth part gets the service colour after a
                    // third separator; any parts beyond the fourth are left out of the displayed
                    // string.
                    SpannableString ss = new SpannableString(summaryArray[0] + '|' + summaryArray[1] + '|' + summaryArray[2] + '|' + summaryArray[3]);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_internet)), 0, summaryArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), summaryArray[0].length(), summaryArray[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_voice)), summaryArray[0].length() + 1, summaryArray[0].length() + summaryArray[1].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), summaryArray[0].length() + summaryArray[1].length() + 1, summaryArray[0].length() + summaryArray[1].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_sms)), summaryArray[0].length() + summaryArray[1].length() + 2, summaryArray[0].length() + summaryArray[1].length() + summaryArray[2].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), summaryArray[0].length() + summaryArray[1].length() + summaryArray[2].length() + 2, summaryArray[0].length() + summaryArray[1].length() + summaryArray[2].length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getContext(), R.color.color_flexi_service)), summaryArray[0].length() + summaryArray[1].length() + summaryArray[2].length() + 3, summaryArray[0].length() + summaryArray[1].length() + summaryArray[2].length() + summaryArray[3].length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    summaryText.setText(ss);

                }
            }
        }
        // A shake-and-win flag of exactly 0 hides the discount group, amount and shake views,
        // relabels the saving text and animates the percentage into tvFlexiUnbelievableDiscount; a
        // null or other flag shows the selected label there and animates into the amount view
        // instead.
        if (data.getDiscount() != null) {
            if (flexiController.getFlexiplan().getData().getAttribute().getIsflexiShakeNwin() != null && flexiController.getFlexiplan().getData().getAttribute().getIsflexiShakeNwin().intValue() == 0) {
                discountGroupView.setVisibility(View.GONE);
                tvFlexiUnbelievableDiscountAmount.setVisibility(View.GONE);
                tvFlexiShakeNWin.setVisibility(View.GONE);
                tvFlexiSaving.setText(getString(R.string.savings));
                animateDiscount(0, data.getDiscount(), tvFlexiUnbelievableDiscount);
            } else {
                tvFlexiUnbelievableDiscount.setText(selected);
                animateDiscount(0, data.getDiscount(), tvFlexiUnbelievableDiscountAmount);
            }

            // A zero discount disables both buy buttons and shows a toast; any other value enables
            // them. A null discount skips this whole block, so the buttons keep their previous
            // state.
            if (data.getDiscount().intValue() == 0) {
                setButtonEnabled(buyNowButton, false);
                setButtonEnabled(buyGiftButton, false);
                Toast.makeText(getActivity(), getString(R.string.combination_not_available), Toast.LENGTH_SHORT).show();
            } else {
                setButtonEnabled(buyNowButton, true);
                setButtonEnabled(buyGiftButton, true);
                buyNowButton.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            }
        }


    }

    /**
     * Collapses or expands the history panel and swaps the plus/minus icon; expanding resets the
     * adapter first and then calls setupFlexiHistory so the panel is bound before items can
     * arrive.
     */
    private void toggleFlexiSummary(View v) {
        if (summaryContainer.getVisibility() == View.VISIBLE) {
            summaryContainer.setVisibility(View.GONE);
            summaryToggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceCompat.getDrawable(requireContext(), R.drawable.icon_plus), null);
        } else {
            summaryToggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceCompat.getDrawable(requireContext(), R.drawable.icon_minus), null);
            summaryContainer.setVisibility(View.VISIBLE);
            if (flexiHistoryAdapter != null) {
                flexiHistoryAdapter.reset();
            }
            setupFlexiHistory();
        }


    }

    /**
     * The transparent click view over the sort bar forwards taps to the spinner so its dropdown
     * opens.
     */
    private void openSortSpinner(View view) {
        sortSpinner.performClick();
    }

    /**
     * Choosing a history entry replays its stored internet, voice, day, SMS, voice type and
     * service into the controller, in the same argument order applyOfferFromArguments uses.
     */
    private void setupFlexiHistory() {
        if (flexiHistoryAdapter == null) {
            flexiHistoryAdapter = new FlexiHistoryAdapter(getActivity(), dataManager.getLanguage(), new FlexiHistoryAdapter.Listener() {
                @Override
                public void onHistorySelected(FlexiHistory flexiHistory) {
                    flexiController.selectCombination(flexiHistory.getSelectedInternet(), flexiHistory.getSelectedVoice(), flexiHistory.getSelectedDay(), flexiHistory.getSelectedSMS(), flexiHistory.getSelectedVoiceType(), flexiHistory.getSelectedService());
                }
            });
            flexiDetailsList.setAdapter(flexiHistoryAdapter);
        }
        if (flexiHistoryRepository == null) {
            flexiHistoryRepository = new FlexiHistoryRepository(getActivity());
            // The history list for the current msisdn is delivered to onFlexiHistoryLoaded with
            // this fragment as the lifecycle owner passed to i.
            flexiHistoryRepository.getAll(dataManager.getMsisdn()).i(this, list -> onFlexiHistoryLoaded((List<FlexiHistory>) list));
        }

    }

    /**
     * An empty history leaves the adapter's items untouched.
     */
    private void onFlexiHistoryLoaded(List<FlexiHistory> flexiHistoryList) {
        LogUtil.debug("flexiHistoryRepository", new Gson().toJson(flexiHistoryList));
        if (!flexiHistoryList.isEmpty()) {
            flexiHistoryAdapter.setItems(flexiHistoryList);
        }
    }

    /**
     * Final step of loadPromoPacks: hands the response and the star-status-annotated promo list to
     * the current adapter.
     */
    private void onPacksLoaded(Packs response, List<Pack> promoPacks) {
        packsAdapter.submitPromoPacks(response, promoPacks);
    }

    private static ShopPacksSubFragment newInstance(Bundle bundle) {
        ShopPacksSubFragment fragment = new ShopPacksSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets all eight tabs to the unselected chip and black text before highlighting the given
     * one; the reset must come first or it would wipe the highlight.
     */
    private void selectTab(TextView tab) {
        tabFlexiplan.setBackgroundResource(R.drawable.bg_chips);
        tabFlexiplan.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabPromo.setBackgroundResource(R.drawable.bg_chips);
        tabPromo.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabExclusive.setBackgroundResource(R.drawable.bg_chips);
        tabExclusive.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabData.setBackgroundResource(R.drawable.bg_chips);
        tabData.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabVoice.setBackgroundResource(R.drawable.bg_chips);
        tabVoice.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabRoaming.setBackgroundResource(R.drawable.bg_chips);
        tabRoaming.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabOther.setBackgroundResource(R.drawable.bg_chips);
        tabOther.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tabInternational.setBackgroundResource(R.drawable.bg_chips);
        tabInternational.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        tab.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
        tab.setBackgroundResource(R.drawable.bg_chips_selected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_packs;
    }


    /**
     * Puts "view" and, only when non-null, "offerId" into the arguments, so a missing offer later
     * reads back as null. The new fragment goes into a transaction from fm for containerId under
     * the tag "ShopPacksSubFragment", and the instance is returned to the caller.
     */
    public static ShopPacksSubFragment showInFragment(FragmentManager fm, int containerId, String view, String offerId) {
        Bundle bundle = new Bundle();
        bundle.putString("view", view);
        if (offerId != null) {
            bundle.putString("offerId", offerId);
        }
        FragmentTransaction ft = fm.s();
        ShopPacksSubFragment fragment = newInstance(bundle);
        ft.s(containerId, fragment, "ShopPacksSubFragment");
        ft.i();

        return fragment;
    }


    /**
     * Records the landing event, then opens the screen on the flexiplan view. The offer id only
     * becomes pendingOfferId when the user is not postpaid and the splash flexi flag is 1.
     */
    public static ShopPacksSubFragment openFlexiPlan(String offerId, FragmentManager fm, int containerId) {
        AppEventTracker.trackEvent("Digital_FlexiPlan_Landing", null);
        return showInFragment(fm, containerId, "flexiplan", offerId);
    }

    /**
     * Switches to the category tab and then searches that category for the pack. The tab switch
     * only starts a new load, so the lookup runs against packs already cached; any type outside
     * the five listed does nothing.
     */
    private void dispatchBuyPackLink(String packId, String type) {
        if (type.equals("other")) {
            showOtherTab();
            deeplinkBuyOtherPack(packId);
        } else if (type.equals("promo")) {
            showPromoTab();
            deeplinkBuyPromoPack(packId);
        } else if (type.equals("voice")) {
            showVoiceTab();
            deeplinkBuyVoicePack(packId);
        } else if (type.equals("data")) {
            showDataTab();
            deeplinkBuyDataPack(packId);
        } else if (type.equals("international")) {
            showInternationalTab();
            deeplinkBuyInternationalPack(packId);
        }
    }

    /**
     * Same dispatch as dispatchBuyPackLink for pack details, with openInBuy passed through; an
     * unknown type clears the deep link URI here, while known types clear it inside their lookup.
     */
    private void dispatchPackDetailLink(String packId, String type, boolean openInBuy) {
        if (type.equals("other")) {
            showOtherTab();
            deeplinkOtherDetails(packId, openInBuy);
        } else if (type.equals("promo")) {
            showPromoTab();
            deeplinkPromoDetails(packId, openInBuy);
        } else if (type.equals("voice")) {
            showVoiceTab();
            deeplinkVoiceDetails(packId, openInBuy);
        } else if (type.equals("data")) {
            showDataTab();
            deeplinkDataDetails(packId, openInBuy);
        } else if (type.equals("international")) {
            showInternationalTab();
            deeplinkInternationalDetails(packId, openInBuy);
        } else {
            dataManager.setDeepLinkUri(null);
        }
    }

    /**
     * Matches the pending offer code against the flexi offer pattern, using only the first match.
     * Groups 1 to 6 are voice type, voice, the value mapped by mapVoiceType (passed as internet),
     * SMS, day and the service code mapped to its front label; absent groups arrive as null
     * through groupOrNull.
     */
    private void applyOfferFromArguments() {
        Matcher m = RegexUtils.matchFlexiOffer(pendingOfferId);
        if (m.find()) {
            String voiceType = groupOrNull(m, 1);
            String voice = groupOrNull(m, 2);
            String internet = FlexiPlanController.mapVoiceType(groupOrNull(m, 3));
            String sms = groupOrNull(m, 4);
            String day = groupOrNull(m, 5);
            String service = mapServiceFront(groupOrNull(m, 6));
            flexiController.selectCombination(internet, voice, day, sms, voiceType, service);
        }
    }


    /**
     * Shared tab-switch order: highlight, scroll the list, clear the presenter's packs, stop any
     * running load, set selectedTab, then load. selectedTab must change before the load so
     * setUpPacksOther accepts the result.
     */
    private void showDataTab() {
        selectTab(tabData);
        packsList.q1(0);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "data";
        presenter.loadOtherPacks("data", tmCallBack);
    }

    /**
     * Scrolls the tab strip back to x = 0 over 300 ms and hides both the pack list and the flexi
     * container; setUpFlexiplan shows the container again through setListVisible(false) once the
     * plan arrives.
     */
    private void showFlexiPlanTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(tabScroll, "scrollX", 0);
        anim.setDuration(300);
        anim.start();

        selectTab(tabFlexiplan);
        packsList.setVisibility(View.GONE);
        flexiPlanContainer.setVisibility(View.GONE);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "flexiplan";
        presenter.loadFlexiplan("flexiplan", tmCallBack);

        AnalyticsHelper.logEvent(getFirebaseAnalytics(), getFacebookLogger(), null, "FlexiPlan_Landing");
    }

    /**
     * Unlike the international branch of onTabClick, this does not fill the sub-tab adapter
     * itself; setUpPacksOther does that, and shows the first wrapper, when the response arrives.
     */
    private void showInternationalTab() {
        selectTab(tabInternational);
        packsList.q1(0);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "international";
        presenter.loadOtherPacks("international", tmCallBack);
    }


    /**
     * Animates the strip's scrollX over 300 ms to tabContainer.getBottom(), the same target the
     * voice and international paths use.
     */
    private void showOtherTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(tabScroll, "scrollX", tabContainer.getBottom());
        anim.setDuration(300);
        anim.start();

        selectTab(tabOther);
        packsList.q1(0);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "other";
        presenter.loadOtherPacks("other", tmCallBack);
    }


    /**
     * The only tab switch here that calls loadPromoPacks; its result is accepted by
     * setUpPacksPromo because selectedTab is set to "promo" first.
     */
    private void showPromoTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(tabScroll, "scrollX", 0);
        anim.setDuration(300);
        anim.start();

        selectTab(tabPromo);
        packsList.q1(0);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "promo";
        presenter.loadPromoPacks("promo", tmCallBack);
    }

    /**
     * Like showInternationalTab, this leaves the sub-tab items and the first-wrapper selection to
     * setUpPacksOther.
     */
    private void showRoamingTab() {
        selectTab(tabRoaming);
        packsList.q1(0);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "roaming";
        presenter.loadOtherPacks("roaming", tmCallBack);
    }

    /**
     * Same sequence as showOtherTab, scrolling to the same target before loading voice packs.
     */
    private void showVoiceTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(tabScroll, "scrollX", tabContainer.getBottom());
        anim.setDuration(300);
        anim.start();
        selectTab(tabVoice);
        packsList.q1(0);
        presenter.clearPacks();
        presenter.stopLoading();
        selectedTab = "voice";
        presenter.loadOtherPacks("voice", tmCallBack);
    }

    /**
     * Copies binding views into fields once per view; all eight tab ids share onTabClick, and both
     * buy buttons share onBuyClick, which tells gift from buy by the view id.
     */
    private void bindViews(View view) {
        FragmentPacksBinding binding = FragmentPacksBinding.bind(view);
        tabFlexiplan = binding.tvFlexiplan;
        tabPromo = binding.tvPromo;
        tabExclusive = binding.tvExclusive;
        tabData = binding.tvData;
        tabRoaming = binding.tvRoaming;
        tabOther = binding.tvOther;
        tabVoice = binding.tvVoice;
        tabInternational = binding.tvInternational;
        packsList = binding.rvPacks;
        wrapperList = binding.rvPackWrappers;
        tabContainer = binding.llTabs;
        progressBar = binding.progressBar;
        emptyView = binding.layoutEmpty.getRoot();
        noOffersView = binding.layoutNoOffers.getRoot();
        tabScroll = binding.tabScrollView;
        subTabList = binding.rvCategories;
        flexiPlanContainer = binding.layoutFlexiPlan.getRoot();
        FlexiPlanBinding flexiBinding = binding.layoutFlexiPlan;
        flexiImage = flexiBinding.imgFlexi;
        priceText = flexiBinding.tvPrice;
        taxText = flexiBinding.tvTax;
        summaryText = flexiBinding.tvOfferSummary;
        tvFlexiUnbelievableDiscountAmount = flexiBinding.tvFlexiUnbelievableDiscountAmount;
        tvFlexiUnbelievableDiscount = flexiBinding.tvFlexiUnbelievableDiscount;
        discountGroupView = flexiBinding.tvFlexiDiscountGroup;
        tvFlexiShakeNWin = flexiBinding.tvFlexiShakeNWin;
        tvFlexiSaving = flexiBinding.tvFlexiSaving;
        buyNowButton = flexiBinding.btnFlexiBuy;
        buyGiftButton = flexiBinding.btnFlexiGift;
        summaryToggleText = flexiBinding.tvFlexiHistory;
        summaryContainer = flexiBinding.llFlexiHistory;
        flexiDetailsList = flexiBinding.rvFlexiHistory;
        sortContainer = binding.rlSort;
        sortSpinner = binding.spinnerSort;
        sortClickView = binding.viewSortClick;
        buyNowButton.setOnClickListener(this::onBuyClick);
        buyGiftButton.setOnClickListener(this::onBuyClick);
        int[] tabIds = {R.id.tvFlexiplan, R.id.tvPromo, R.id.tvExclusive, R.id.tvData, R.id.tvVoice,
                R.id.tvRoaming, R.id.tvOther, R.id.tvInternational};
        for (int i = 0; i < tabIds.length; i++) {
            binding.getRoot().findViewById(tabIds[i]).setOnClickListener(this::onTabClick);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs after onActivityCreated, so the "packs" title set here replaces the "shop" title set
     * there; any load left running is stopped each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.stopLoading();
        setScreenTitle(getResources().getString(R.string.packs));
        showToolbar(true);
        showBottomBar(true);
        showHeader(true);
    }

    /**
     * Clears the pending deep link so a destroyed screen cannot leave it to be replayed later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataManager != null) {
            dataManager.setDeepLinkUri(null);
        }
    }

    /**
     * Resetting pendingOfferId here means a recreated view does not apply the same offer code a
     * second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        pendingOfferId = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The star-status view model is scoped to the activity, so its pack status is shared with
        // other fragments of that activity.
        TrackerProvider.init(requireActivity().getApplication());
        starStatusViewModel = new ViewModelProvider(requireActivity()).get(StarStatusSharedViewModel.class);
        bindViews(view);
        wrapperList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        subTabList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        subTabList.setAdapter(flexiTabAdapter);
        // Titles are built in PackSort.values() order; the adapter's getItemId returns each
        // entry's title resource id, which the selection listener maps back to a PackSort with
        // packSortOf.
        List<String> sortTitles = new ArrayList<>();
        for (PackSort sort : PackSort.values()) {
            sortTitles.add(getString(sort.getTitleId()));
        }
        sortAdapter = new ArrayAdapter<String>(getContext(), R.layout.pack_spinner_text, sortTitles) {
            @Override
            public long getItemId(int position) {
                return PackSort.values()[position].getTitleId();
            }
        };
        sortAdapter.setDropDownViewResource(R.layout.pack_spinner_dropdown);
        sortSpinner.setAdapter(sortAdapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private int selectionCount = 0;

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // the first call comes from the initial selection, not from the user
                if (++selectionCount > 1) {
                    logButtonClick("Pack_Sort_By");
                    // The item id is the title resource id from getItemId; an unknown id (null
                    // sort) or no adapter yet is ignored.
                    int titleId = (int) parent.getItemIdAtPosition(position);
                    PackSort sort = PackSort.Companion.packSortOf(titleId);
                    PacksListAdapter adapter = packsAdapter;
                    if (adapter != null && sort != null) {
                        adapter.sortBy(sort);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sortClickView.setOnClickListener(this::openSortSpinner);
        // Without arguments sortEnabled stays false and the sort bar keeps the visibility it had
        // in the layout.
        Bundle arguments = getArguments();
        if (arguments != null) {
            sortEnabled = arguments.getBoolean("isSortEnabled", false);
            ViewUtils.setVisible(sortContainer, sortEnabled);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug("ShopPacksSubFragment", "onActivityCreated");
        // Reuses an existing presenter; attachView then points it at this view either way.
        if (this.presenter == null) {
            this.presenter = new ShopPacksPresenter(dataManager);
        }
        presenter.attachView(this);
        LogUtil.debug("margin50", "" + CommonUtils.dimenToPx(R.dimen.margin_50, getActivity()));
        setScreenTitle(getResources().getString(R.string.shop));
        packsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The sort bar starts hidden and is only shown later by setSortVisible when sortEnabled is
        // true.
        sortContainer.setVisibility(View.GONE);
        // No dataManager or no user type is treated like postpaid: exclusive, promo and flexiplan
        // tabs are hidden and data packs are loaded through the maintenance check.
        if (dataManager == null || dataManager.getUserType() == null) {
            tabExclusive.setVisibility(View.GONE);
            tabPromo.setVisibility(View.GONE);
            tabFlexiplan.setVisibility(View.GONE);
            selectTab(tabData);
            selectedTab = "data";
            presenter.loadAfterMaintenanceCheck(tmCallBack, "data");
        } else {

            // The comparison lower-cases the user type first, so "Postpaid" and "POSTPAID" both
            // take this branch.
            if (dataManager.getUserType().toLowerCase().equals("postpaid")) {
                tabExclusive.setVisibility(View.GONE);
                tabPromo.setVisibility(View.GONE);
                tabFlexiplan.setVisibility(View.GONE);
                selectTab(tabData);
                selectedTab = "data";
                presenter.loadAfterMaintenanceCheck(tmCallBack, "data");
            } else {

                // For other users the exclusive tab is always hidden and the "view" argument picks
                // the tab. The flexiplan branch also needs the splash flexi flag to be 1; if
                // splash data is null, nothing in this block starts a load.
                tabExclusive.setVisibility(View.GONE);
                if (dataManager.getSplashData() != null) {
                    if (dataManager.getSplashData().getIsflexiFeatureEnable() != null && dataManager.getSplashData().getIsflexiFeatureEnable().intValue() == 1
                            && getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("flexiplan")) {
                        tabFlexiplan.setVisibility(View.VISIBLE);
                        selectTab(tabFlexiplan);
                        selectedTab = "flexiplan";
                        pendingOfferId = getArguments().getString("offerId");
                        presenter.loadFlexiplan("flexiplan", tmCallBack);

                    } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("international")) {
                        tabInternational.setVisibility(View.VISIBLE);
                        selectTab(tabInternational);
                        selectedTab = "international";
                        presenter.loadOtherPacks("international", tmCallBack);
                    } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("other")) {
                        tabOther.setVisibility(View.VISIBLE);
                        selectTab(tabOther);
                        selectedTab = "other";
                        presenter.loadOtherPacks("other", tmCallBack);

                    } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("roaming")) {
                        tabRoaming.setVisibility(View.VISIBLE);
                        selectTab(tabRoaming);
                        selectedTab = "roaming";
                        presenter.loadOtherPacks("roaming", tmCallBack);

                    } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("voice")) {
                        tabVoice.setVisibility(View.VISIBLE);
                        selectTab(tabVoice);
                        selectedTab = "voice";
                        presenter.loadOtherPacks("voice", tmCallBack);

                    } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("data")) {
                        tabData.setVisibility(View.VISIBLE);
                        selectTab(tabData);
                        selectedTab = "data";
                        presenter.loadOtherPacks("data", tmCallBack);

                    } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view")) && getArguments().getString("view").equals("promo")) {
                        tabFlexiplan.setVisibility(View.VISIBLE);
                        setSortVisible(true);
                        selectTab(tabPromo);
                        selectedTab = "promo";
                        presenter.loadPromoPacks("promo", tmCallBack);

                    }
                }

            }
        }


        // Runs after the block above whatever branch it took. For data, voice, sms, international
        // and flexiplan it clears and reloads, superseding any load already started; "sms" maps to
        // the data tab. Example: view "flexiplan" with the flexi flag 0 matches nothing above but
        // still loads the flexiplan here.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("view"))) {
            String view = getArguments().getString("view");
            LogUtil.debug("view", view);
            if (view.equals("data")) {
                selectedTab = "data";
                selectTab(tabData);
                presenter.clearPacks();
                presenter.stopLoading();
                presenter.loadOtherPacks("data", tmCallBack);
            } else if (view.equals("voice")) {
                selectedTab = "voice";
                selectTab(tabVoice);
                presenter.clearPacks();
                presenter.stopLoading();
                presenter.loadOtherPacks("voice", tmCallBack);
            } else if (view.equals("sms")) {
                selectedTab = "data";
                selectTab(tabData);
                presenter.clearPacks();
                presenter.stopLoading();
                presenter.loadOtherPacks("data", tmCallBack);
            } else if (view.equals("international")) {
                selectedTab = "international";
                selectTab(tabInternational);
                presenter.clearPacks();
                presenter.stopLoading();
                presenter.loadOtherPacks("international", tmCallBack);
            } else if (view.equals("flexiplan")) {
                selectedTab = "flexiplan";
                selectTab(tabFlexiplan);
                presenter.clearPacks();
                presenter.stopLoading();
                presenter.loadFlexiplan("flexiplan", tmCallBack);

            }
        } else {
            // Without a "view" argument, a pending deep link decides the tab; in that case no load
            // was started above, so the link is the only thing that can start one.
            if (dataManager != null && dataManager.getDeepLinkUri() != null) {
                // Postpaid users only follow "shop" links with a non-promo type; a promo link is
                // dropped because the promo tab is hidden for them.
                if (dataManager != null && dataManager.getUserType() != null && dataManager.getUserType().toLowerCase().equals("postpaid")) {
                    if ("shop".equals(dataManager.getDeepLinkUri().getLastPathSegment()) && dataManager.getDeepLinkUri().getQueryParameter("type") != null) {
                        if (!dataManager.getDeepLinkUri().getQueryParameter("type").equals("promo"))
                            handleShopUri(dataManager.getDeepLinkUri());
                        else
                            dataManager.setDeepLinkUri(null);
                    }

                } else {
                    handleShopUri(dataManager.getDeepLinkUri());
                }


            }
        }

    }


    /**
     * Ignored while the session is inactive. The sort bar is hidden first and only the promo case
     * shows it again. Each case returns early when its tab is already selected, so the final
     * selectTab only runs after a real switch.
     */
    public void onTabClick(View v) {
        if (dataManager != null && dataManager.isSessionActive() == false) {
            return;
        }
        sortContainer.setVisibility(View.GONE);

        switch (v.getId()) {

            case R.id.tvFlexiplan:

                if (this.selectedTab.equals("flexiplan")) {
                    return;
                }
                // Scrolls the strip to the start and hides the flexi container until
                // setUpFlexiplan brings it back.
                ObjectAnimator anim = ObjectAnimator.ofInt(tabScroll, "scrollX", 0);
                anim.setDuration(300);
                anim.start();

                selectTab(tabFlexiplan);
                packsList.setVisibility(View.GONE);
                flexiPlanContainer.setVisibility(View.GONE);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "flexiplan";
                presenter.loadFlexiplan("flexiplan", tmCallBack);
                updateListVisibility();
                break;

            case R.id.tvPromo:
                if (this.selectedTab.equals("promo")) {
                    return;
                }

                setListVisible(true);
                ObjectAnimator anim2 = ObjectAnimator.ofInt(tabScroll, "scrollX", 0);
                anim2.setDuration(300);
                anim2.start();
                selectTab(tabPromo);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "promo";
                setSortVisible(true);
                presenter.loadPromoPacks("promo", tmCallBack);
                updateListVisibility();
                break;

            case R.id.tvExclusive:
                if (this.selectedTab.equals("exclusive")) {
                    return;
                }

                setListVisible(true);
                ObjectAnimator anim1 = ObjectAnimator.ofInt(tabScroll, "scrollX", 0);
                anim1.setDuration(300);
                anim1.start();
                selectTab(tabExclusive);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "exclusive";
                presenter.loadPromoPacks("exclusive", tmCallBack);
                updateListVisibility();
                break;

            case R.id.tvData:
                if (this.selectedTab.equals("data")) {
                    return;
                }
                setListVisible(true);
                selectTab(tabData);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "data";
                presenter.loadOtherPacks("data", tmCallBack);
                updateListVisibility();
                break;

            case R.id.tvRoaming:
                if (this.selectedTab.equals("roaming")) {
                    return;
                }
                // Sub-tab items are filled from whatever roaming data is already cached (possibly
                // null) before the new load starts; selectFirstRoaming is posted 100 ms later
                // rather than run inline.
                flexiTabAdapter.setItems(getRoamingPacks());
                setListVisible(true);
                selectTab(tabRoaming);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "roaming";
                presenter.loadOtherPacks("roaming", tmCallBack);
                updateListVisibility();
                new Handler().postDelayed(this::selectFirstRoaming, 100);
                break;

            case R.id.tvOther:
                if (this.selectedTab.equals("other")) {
                    return;
                }
                setListVisible(true);
                ObjectAnimator anim4 = ObjectAnimator.ofInt(tabScroll, "scrollX", tabContainer.getBottom());
                anim4.setDuration(300);
                anim4.start();
                selectTab(tabOther);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "other";
                presenter.loadOtherPacks("other", tmCallBack);
                updateListVisibility();
                break;

            case R.id.tvInternational:
                if (this.selectedTab.equals("international")) {
                    return;
                }
                // Same as the roaming case: cached international wrappers go to the sub-tab
                // adapter now, and selectFirstInternational runs 100 ms later.
                flexiTabAdapter.setItems(getInternationalPacks());
                setListVisible(true);
                ObjectAnimator animInternational = ObjectAnimator.ofInt(tabScroll, "scrollX", tabContainer.getBottom());
                animInternational.setDuration(300);
                animInternational.start();
                selectTab(tabInternational);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "international";
                presenter.loadOtherPacks("international", tmCallBack);
                updateListVisibility();
                new Handler().postDelayed(this::selectFirstInternational, 100);
                break;

            case R.id.tvVoice:
                if (this.selectedTab.equals("voice")) {
                    return;
                }
                setListVisible(true);
                ObjectAnimator anim5 = ObjectAnimator.ofInt(tabScroll, "scrollX", tabContainer.getBottom());
                anim5.setDuration(300);
                anim5.start();
                selectTab(tabVoice);
                packsList.q1(0);
                presenter.clearPacks();
                presenter.stopLoading();
                selectedTab = "voice";
                presenter.loadOtherPacks("voice", tmCallBack);
                updateListVisibility();
                break;
        }

        // Re-highlights the tapped view, which every case above has already done through
        // selectTab.
        selectTab((TextView) v);
    }

    /**
     * Drops the result when the view is gone or the user has since left the promo tab; the tab
     * strip is made visible first either way. A null or empty attribute list shows the empty view.
     */
    @Override
    public void setUpPacksPromo(Packs response) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        tabContainer.setVisibility(View.VISIBLE);
        LogUtil.debug("currentClick", selectedTab);
        if (!this.selectedTab.equals("promo")) {
            return;
        }
        LogUtil.debug("currentClick2", selectedTab);
        if (response == null || response.data.attribute.isEmpty()) {
            packsList.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }

        showEmptyView(false);
        // Stored before loadPromoPacks runs, because that method reads the list through
        // getPromoPacks rather than from its argument.
        loadedPacks = response;
        // Promo buys open the purchase sheet with type "special"; details push PackDetailsFragment
        // onto the activity's container; card clicks do nothing on this tab.
        packsAdapter = new PacksListAdapter(this.getActivity(), new PacksListAdapter.Listener() {
            @Override
            public void onBuyClick(Pack pack, String type) {
                AnalyticsHelper.logClick(ShopPacksSubFragment.this.getFirebaseAnalytics(), "Buy_Pack");
                ShopPacksSubFragment.this.openPackPurchase(pack, "special", false);
            }

            @Override
            public void onDetailsClick(Pack pack, String type) {
                LogUtil.debug("PacksListAdapter", "onRecyclerViewActionClick");
                ShopPacksSubFragment.this.showBackButton(true);
                ShopPacksSubFragment.this.showToolbar(true);
                FragmentTransaction transaction = ShopPacksSubFragment.this.getActivity().getSupportFragmentManager().s();
                transaction.c(R.id.container, PackDetailsFragment.newInstance(pack, "special"), "PackDetailsFragment");
                transaction.g(null);
                transaction.i();

            }

            @Override
            public void onCardClick(Pack pack, String type) {

            }
        });
        packsList.setAdapter(packsAdapter);
        packsList.setVisibility(View.VISIBLE);
        if (getPromoPacks() != null) {
            LogUtil.debug("getAllPacksPromoOrExclusive", new Gson().toJson(getPromoPacks()));
        }
        loadPromoPacks(response);
        // The deep link is processed only after the list is bound, so the promo lookups see the
        // fresh packs.
        if (dataManager != null && dataManager.getDeepLinkUri() != null) {
            processDeepLinkUri(dataManager.getDeepLinkUri());
        } else {
            LogUtil.debug("setUpPacksPromo", "dataManager null");
        }
    }

    /**
     * Annotates the cached promo packs with star status and waits for the result under the view's
     * lifecycle, so a callback after the view is destroyed is not delivered; the list comes from
     * loadedPacks and only the response is passed through.
     */
    private void loadPromoPacks(Packs response) {
        starStatusViewModel.getPacksWithStatus(getPromoPacks()).i(getViewLifecycleOwner(), packs -> {
            onPacksLoaded(response, (List<Pack>) packs);
        });
    }

    /**
     * Acts only on a "shop" last path segment and clears the URI at the start of that case, so the
     * link runs once even when a parameter is missing. Example:
     * shop?action=packdetailbuy&id=123&type=data switches to data and opens details for pack 123
     * with openInBuy true.
     */
    public void processDeepLinkUri(Uri data) {
        if (data.getLastPathSegment() == null) {
            dataManager.setDeepLinkUri(null);
            return;
        }
        LogUtil.debug("processDeepLinkUri", "processDeepLinkUri" + data.getLastPathSegment());
        LogUtil.debug("processDeepLinkUri", "processDeepLinkUri" + data.getEncodedPath());
        switch (data.getLastPathSegment()) {
            case "shop":
                dataManager.setDeepLinkUri(null);
                if ((data.getQueryParameter("action") == null) || (data.getQueryParameter("id") == null) || (data.getQueryParameter("type") == null)) {
                    break;
                }
                String packId = data.getQueryParameter("id");
                String type = data.getQueryParameter("type");
                String action = data.getQueryParameter("action");
                if (TextUtils.isEmpty(action) || TextUtils.isEmpty(packId) || TextUtils.isEmpty(type))
                    break;
                LogUtil.debug("packDetail-id", packId);
                LogUtil.debug("packDetail-type", type);
                LogUtil.debug("packDetail-action", action);
                if (action.equals("buypack")) {
                    dispatchBuyPackLink(packId, type);
                } else if (action.equals("packdetail")) {
                    dispatchPackDetailLink(packId, type, false);
                } else if (action.equals("packdetailbuy")) {
                    dispatchPackDetailLink(packId, type, true);
                }
                break;
            default:
                dataManager.setDeepLinkUri(null);
        }
    }

    /**
     * Switches to the tab named by the link's "type" without clearing a "shop" URI, so when that
     * tab's list arrives processDeepLinkUri performs the action and clears it. A missing or empty
     * type breaks out and leaves the URI set.
     */
    public void handleShopUri(Uri data) {
        if (data.getLastPathSegment() == null) {
            dataManager.setDeepLinkUri(null);
            return;
        }

        switch (data.getLastPathSegment()) {
            case "shop":
                if ((data.getQueryParameter("type") == null)) {
                    break;
                }
                String type = data.getQueryParameter("type");
                if (TextUtils.isEmpty(type)) break;
                if (type.equals("other")) {
                    selectedTab = "other";
                    showOtherTab();
                } else if (type.equals("promo")) {
                    selectedTab = "promo";
                    showPromoTab();
                } else if (type.equals("voice")) {
                    selectedTab = "voice";
                    showVoiceTab();
                } else if (type.equals("data")) {
                    selectedTab = "data";
                    showDataTab();
                } else if (type.equals("international")) {
                    selectedTab = "international";
                    showInternationalTab();
                } else if (type.equals("flexiplan")) {
                    selectedTab = "flexiplan";
                    showFlexiPlanTab();
                } else if (type.equals("roaming")) {
                    selectedTab = "roaming";
                    showRoamingTab();
                }
                break;
            default:
                dataManager.setDeepLinkUri(null);
        }
    }

    /**
     * Promo packs are matched by offer id, not by numeric id; the first match pushes details and
     * the loop stops. The URI is cleared whether or not a pack was found.
     */
    private void deeplinkPromoDetails(String packId, boolean openInBuy) {
        LogUtil.debug("showDeeplinkPackDetailsPromo", packId);
        ArrayList packs = getPromoPacks();
        if (packs != null) {
            loop:
            for (int i = 0; i < packs.size(); i++) {
                Pack pack = (Pack) packs.get(i);
                if (pack != null && pack.getOfferId() != null && pack.getOfferId().equals(packId)) {
                    showBackButton(true);
                    showToolbar(true);
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().s();
                    transaction.c(R.id.container, PackDetailsFragment.newInstanceForBuy(pack, "special", openInBuy), "PackDetailsFragment");
                    transaction.g(null);
                    transaction.i();
                    break loop;
                }
            }
        }
        dataManager.setDeepLinkUri(null);
    }


    /**
     * Returns early when no promo packs are cached. Matches on offer name, and every match opens
     * the purchase sheet since the loop does not stop at the first one.
     */
    private void deeplinkBuyPromoPack(String packId) {
        LogUtil.debug("showDeeplinkBuyPackDialogPromo", packId);
        ArrayList packs = getPromoPacks();
        if (packs == null) {
            return;
        }
        LogUtil.debug("showDeeplinkBuyPackDialogPromo", new Gson().toJson(packs));
        for (int i = 0; i < packs.size(); i++) {
            Pack pack = (Pack) packs.get(i);

            if (pack != null && pack.getOfferName() != null) {
                if (pack.getOfferName().equals(packId)) {
                    openPackPurchase(pack, "special", false);
                }
            }
        }
    }

    /**
     * Voice packs are matched by the string form of their id; the first match opens details with
     * type "other".
     */
    private void deeplinkVoiceDetails(String packId, boolean openInBuy) {
        LogUtil.debug("showDeeplinkPackDetailsVoice", packId);
        ArrayList packs = getVoicePacks();
        if (packs != null) {
            loop:
            for (int i = 0; i < packs.size(); i++) {
                Pack pack = (Pack) packs.get(i);
                if (pack != null && pack.getId() != null) {
                    if (pack.getId().toString().equals(packId)) {
                        showBackButton(true);
                        showToolbar(true);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().s();
                        transaction.c(R.id.container, PackDetailsFragment.newInstanceForBuy(pack, "other", openInBuy), "PackDetailsFragment");
                        transaction.g(null);
                        transaction.i();
                        break loop;
                    }
                }
            }
        }
        dataManager.setDeepLinkUri(null);
    }

    /**
     * Every voice pack whose id string equals packId opens the purchase sheet; a pack with a null
     * id is skipped.
     */
    private void deeplinkBuyVoicePack(String packId) {
        LogUtil.debug("showDeeplinkBuyPackDialogVoice", packId);
        ArrayList packs = getVoicePacks();
        if (packs == null) {
            return;
        }
        LogUtil.debug("showDeeplinkBuyPackDialogVoice", new Gson().toJson(packs));
        for (int i = 0; i < packs.size(); i++) {
            Pack pack = (Pack) packs.get(i);
            if (pack != null && pack.getId() != null) {
                LogUtil.debug("getVoicepacks", pack.getId().toString());
                if (pack.getId().toString().equals(packId)) {
                    openPackPurchase(pack, "other", false);
                }
            }
        }
    }

    /**
     * Data counterpart of deeplinkVoiceDetails: first id match opens details, and the URI is
     * always cleared afterwards.
     */
    private void deeplinkDataDetails(String packId, boolean openInBuy) {
        LogUtil.debug("showDeeplinkPackDetailsData", packId);
        ArrayList packs = getDataPacks();
        if (packs != null) {
            loop:
            for (int i = 0; i < packs.size(); i++) {
                Pack pack = (Pack) packs.get(i);
                if (pack != null && pack.getId() != null) {
                    if (pack.getId().toString().equals(packId)) {
                        showBackButton(true);
                        showToolbar(true);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().s();
                        transaction.c(R.id.container, PackDetailsFragment.newInstanceForBuy(pack, "other", openInBuy), "PackDetailsFragment");
                        transaction.g(null);
                        transaction.i();
                        break loop;
                    }
                }
            }
        }
        dataManager.setDeepLinkUri(null);
    }

    /**
     * Data counterpart of deeplinkBuyVoicePack, opening the sheet with type "other" for each id
     * match.
     */
    private void deeplinkBuyDataPack(String packId) {
        LogUtil.debug("showDeeplinkBuyPackDialogData", packId);
        ArrayList packs = getDataPacks();
        if (packs == null) {
            return;
        }
        LogUtil.debug("showDeeplinkBuyPackDialogData", new Gson().toJson(packs));
        for (int i = 0; i < packs.size(); i++) {
            Pack pack = (Pack) packs.get(i);
            if (pack != null && pack.getId() != null) {
                LogUtil.debug("getDatapacks", pack.getId().toString());
                if (pack.getId().toString().equals(packId)) {
                    openPackPurchase(pack, "other", false);
                }
            }
        }
    }

    /**
     * International packs sit inside wrappers, so each wrapper's offers are searched. The break
     * leaves only the inner loop; the outer loop still visits the remaining wrappers.
     */
    private void deeplinkInternationalDetails(String packId, boolean openInBuy) {
        LogUtil.debug("showDeeplinkPackDetailsInternational", packId);
        List packLists = getInternationalPacks();
        if (packLists != null) {
            for (int i = 0; i < packLists.size(); i++) {
                ArrayList<Pack> packs = ((PackWrapper) packLists.get(i)).getOffers();
                if (packs != null) {
                    for (int j = 0; j < packs.size(); j++) {
                        if (packs.get(j) != null && packs.get(j).getId() != null && packs.get(j).getId().toString().equals(packId)) {
                            showBackButton(true);
                            showToolbar(true);
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().s();
                            transaction.c(R.id.container, PackDetailsFragment.newInstanceForBuy(packs.get(j), "other", openInBuy), "PackDetailsFragment");
                            transaction.g(null);
                            transaction.i();
                            break;
                        }
                    }
                }
            }
        }
        dataManager.setDeepLinkUri(null);
    }

    /**
     * Searches every wrapper's offers and opens the purchase sheet for each pack whose id string
     * equals packId.
     */
    private void deeplinkBuyInternationalPack(String packId) {
        LogUtil.debug("showDeeplinkBuyPackDialogData", packId);
        LogUtil.debug("showDeeplinkBuyPackDialogData", new Gson().toJson(getInternationalPacks()));
        List packLists = getInternationalPacks();
        if (packLists != null) {
            for (int i = 0; i < packLists.size(); i++) {
                List<Pack> packs = ((PackWrapper) packLists.get(i)).getOffers();
                if (packs != null) {
                    for (int j = 0; j < packs.size(); j++) {
                        Pack pack = (Pack) packs.get(j);
                        if (pack != null && pack.getId() != null) {
                            if (pack.getId().toString().equals(packId)) {
                                openPackPurchase(pack, "other", false);
                            }
                        }

                    }
                }
            }
        }


    }

    /**
     * Unlike the voice and data lookups, the details page is built with category 1 through
     * newInstanceForBuyAndCategory.
     */
    private void deeplinkOtherDetails(String packId, boolean openInBuy) {
        LogUtil.debug("showDeeplinkPackDetailsOther", packId);
        ArrayList packs = getOtherPacks();
        if (packs != null) {
            loop:
            for (int i = 0; i < packs.size(); i++) {
                Pack pack = (Pack) packs.get(i);
                if (pack != null && pack.getId() != null) {
                    if (pack.getId().toString().equals(packId)) {
                        showBackButton(true);
                        showToolbar(true);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().s();
                        transaction.c(R.id.container, PackDetailsFragment.newInstanceForBuyAndCategory(pack, "other", openInBuy, 1), "PackDetailsFragment");
                        transaction.g(null);
                        transaction.i();
                        break loop;
                    }
                }
            }
        }
        dataManager.setDeepLinkUri(null);
    }

    /**
     * A pack needs a non-null id to be considered but is matched on its offer id; each match opens
     * the sheet with isOtherType true.
     */
    private void deeplinkBuyOtherPack(String packId) {
        LogUtil.debug("showDeeplinkBuyPackDialogOther", packId);
        ArrayList packs = getOtherPacks();
        if (packs == null) {
            return;
        }
        LogUtil.debug("showDeeplinkBuyPackDialogOther", new Gson().toJson(packs));
        for (int i = 0; i < packs.size(); i++) {
            Pack pack = (Pack) packs.get(i);
            if (pack != null && pack.getId() != null) {
                LogUtil.debug("getOtherpacks", pack.getId().toString());
                if (pack.getOfferId() != null) {
                    if (pack.getOfferId().equals(packId)) {
                        openPackPurchase(pack, "other", true);
                    }

                }
            }
        }
    }

    /**
     * Opens the purchase sheet through the parent fragment manager with the pack's auto-renew
     * value; a null pack does nothing. After a completed purchase a refresh is requested only
     * while the fragment still has an activity.
     */
    private void openPackPurchase(Pack pack, String type, boolean isOtherType) {
        if (pack != null) {
            PackPurchaseFragment.Companion.show(getParentFragmentManager(), type, false, 0, null, null, null, false, pack, null,
                    new PackPurchaseFragment.PackPurchaseCallBack() {
                        @Override
                        public void onPurchaseCompleted() {
                            super.onPurchaseCompleted();
                            FragmentActivity activity = ShopPacksSubFragment.this.getActivity();
                            if (activity != null) {
                                FragmentUtils.requestRefresh(activity, true);
                            }
                        }
                    }, pack.getAutoRenew());
        }
    }

    /**
     * Links containing the checked host go through deeplinkNavigator.navigate into the main
     * container; any other link is passed to openLink.
     */
    private void handleLink(String link) {
        if (link.contains("shop.example")) {
            LogUtil.debug("handleLinks1", link);
            Uri uri = Uri.parse(link);
            deeplinkNavigator.navigate(uri, R.id.container, null);
        } else {
            LogUtil.debug("handleLinks2", link);
            deeplinkNavigator.openLink(link, null, 1, null);
        }
    }

    /**
     * Counts linearly from "from" to "to" over 300 ms; each frame formats the integer, localizes
     * its digits and appends "%". Example: 0 to 25 shows 0%, then rising values, ending at 25%.
     * Callers always start from 0.
     */
    private void animateDiscount(Integer from, Integer to, TextView target) {
        LogUtil.debug("displayDiscount", "old: " + from + " , new:" + to);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                target.setText(CommonUtils.localizeDigits(String.format("%1$d", animation.getAnimatedValue())) + "%");
            }
        });
        animator.start();
    }

    /**
     * A response carrying a combination response is persisted as JSON, its non-empty key is
     * stored, and it is returned as is.
     */
    private Flexiplan resolveFlexiplan(Flexiplan response) {
        Flexiplan cached = null;
        if (response != null) {
            if (response.getData() != null && response.getData().getAttribute() != null
                    && response.getData().getAttribute().getFlexiResponse() != null) {
                if (!TextUtils.isEmpty(response.getData().getAttribute().getmKey())) {
                    dataManager.setFlexiKey(response.getData().getAttribute().getmKey());
                }
                dataManager.setFlexiplanJson(new Gson().toJson(response));
                return response;
            }
            // without a combination response, reuse the stored plan and overlay the fresh attributes
            if (response.getData() != null && response.getData().getAttribute() != null
                    && response.getData().getAttribute().getFlexiResponse() == null) {
                // Without stored JSON this branch returns null. The services flag is always copied
                // from the response, even when null; the other fields are copied only when
                // non-null, and the merged plan is saved back.
                if (!TextUtils.isEmpty(dataManager.getFlexiplanJson())) {
                    cached = (Flexiplan) new Gson().fromJson(dataManager.getFlexiplanJson(), Flexiplan.class);
                    cached.getData().getAttribute()
                            .setIsflexiServicesEnable(response.getData().getAttribute().getIsflexiServicesEnable());
                    if (response.getData().getAttribute().getSelected() != null) {
                        cached.getData().getAttribute().setSelected(response.getData().getAttribute().getSelected());
                    }
                    if (response.getData().getAttribute().getmTnc() != null) {
                        cached.getData().getAttribute().setmTnc(response.getData().getAttribute().getmTnc());
                    }
                    if (response.getData().getAttribute().getmImage() != null) {
                        cached.getData().getAttribute().setmImage(response.getData().getAttribute().getmImage());
                    }
                    if (response.getData().getAttribute().getmIsflexiGiftEnable() != null) {
                        cached.getData().getAttribute()
                                .setmIsflexiGiftEnable(response.getData().getAttribute().getmIsflexiGiftEnable());
                    }
                    if (response.getData().getAttribute().getIsflexiShakeNwin() != null) {
                        cached.getData().getAttribute()
                                .setmIsflexiShakeNwin(response.getData().getAttribute().getIsflexiShakeNwin());
                    }
                    if (response.getData().getAttribute().getmFlexiShakeBonus() != null) {
                        cached.getData().getAttribute()
                                .setmFlexiShakeBonus(response.getData().getAttribute().getmFlexiShakeBonus());
                    }
                    if (!TextUtils.isEmpty(response.getData().getAttribute().getmKey())) {
                        dataManager.setFlexiKey(response.getData().getAttribute().getmKey());
                        cached.getData().getAttribute().setmKey(response.getData().getAttribute().getmKey());
                    }
                    dataManager.setFlexiplanJson(new Gson().toJson(cached));
                }
                return cached;
            }
            // A response without data or attributes, like a null response below, falls back to the
            // stored plan, or null when nothing is stored.
            if (!TextUtils.isEmpty(dataManager.getFlexiplanJson())) {
                return (Flexiplan) new Gson().fromJson(dataManager.getFlexiplanJson(), Flexiplan.class);
            }
            return null;
        }
        if (!TextUtils.isEmpty(dataManager.getFlexiplanJson())) {
            return (Flexiplan) new Gson().fromJson(dataManager.getFlexiplanJson(), Flexiplan.class);
        }
        return null;
    }

    /**
     * Roaming and international show the sub-tab strip and hide the pack list, flexi container and
     * progress bar; every other tab hides the strip and the wrapper list.
     */
    private void updateListVisibility() {
        if (selectedTab.equals("roaming")) {
            subTabList.setVisibility(View.VISIBLE);
            packsList.setVisibility(View.GONE);
            flexiPlanContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (selectedTab.equals("international")) {
            subTabList.setVisibility(View.VISIBLE);
            packsList.setVisibility(View.GONE);
            flexiPlanContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            subTabList.setVisibility(View.GONE);
            wrapperList.setVisibility(View.GONE);
        }
    }

    /**
     * Called by flexiTabAdapter when a sub-category is tapped.
     */
    @Override
    public void onItemClick(Object wrapper) {
        showPackWrapper((PackWrapper) wrapper);
    }

    /**
     * Ignored once the view is gone. The pending pack is cleared first. Success needs a non-null
     * response with attributes; the same bundle is logged as the Buy_Pack event and then extended
     * with content type, currency and product id for the purchase log.
     */
    @Override
    public void onBuyPackResult(Pack pack, BuyPack response, String type, Double paymentAmount, String productId) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        dataManager.setPendingPack(null);
        if (response != null && response.getData().getAttribute() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Status", "Success");
            AnalyticsHelper.logEvent(getFirebaseAnalytics(), getFacebookLogger(), bundle, "Buy_Pack");
            bundle.putString("fb_content_type", "Buy Pack");
            bundle.putString("fb_currency", "MMK");
            bundle.putString("fb_content_id", productId);

            AnalyticsHelper.logPurchase(getFirebaseAnalytics(), getFacebookLogger(), bundle, "MMK", paymentAmount, "Buy_Pack_Purchase");

            // The result dialog appears only when both title and message are non-empty.
            if (!TextUtils.isEmpty(response.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(response.getData().getAttribute().getMessage())) {
                showPurchaseResultDialog(response.getData().getAttribute().getTitle(), response.getData().getAttribute().getMessage());
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Status", "Failed");
            AnalyticsHelper.logEvent(getFirebaseAnalytics(), getFacebookLogger(), bundle, "Buy_Pack");
        }


    }

    /**
     * Shows the switch-plan dialog only while attached and only when both title and message are
     * non-empty.
     */
    @Override
    public void showSwitchPlan(String title, String message) {
        if (isAdded() == false) return;
        if (getView() == null) return;
        if (TextUtils.isEmpty(title)) return;
        if (TextUtils.isEmpty(message)) return;

        showSwitchPlanDialog(title, message);
    }

    /**
     * Returns null for any missing level or an empty list, so callers only need to test for null.
     */
    private ArrayList getPromoPacks() {
        if (loadedPacks == null) {
            return null;
        }
        if (loadedPacks.data == null || loadedPacks.data.attribute == null || loadedPacks.data.attribute.isEmpty()) {
            return null;
        }
        return loadedPacks.data.attribute;
    }

    /**
     * Any null in the chain raises an exception that is logged and turned into null, and an empty
     * list also yields null; a non-null result therefore always has at least one element, which
     * the get(0) calls rely on.
     */
    private ArrayList getDataPacks() {
        try {
            return !loadedPacksOther.data.attributeObj.data.isEmpty() ? loadedPacksOther.data.attributeObj.data : null;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Same null-or-non-empty contract as getDataPacks, for voice packs.
     */
    private ArrayList getVoicePacks() {
        try {
            return !loadedPacksOther.data.attributeObj.voice.isEmpty() ? loadedPacksOther.data.attributeObj.voice : null;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Returns the international wrappers under the same contract; the elements are PackWrapper
     * objects rather than packs.
     */
    private ArrayList getInternationalPacks() {
        try {
            return !loadedPacksOther.data.attributeObj.international.isEmpty() ? loadedPacksOther.data.attributeObj.international : null;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Roaming wrappers under the same contract, read by selectFirstRoaming, showPackWrapper and
     * setUpPacksOther.
     */
    private ArrayList getRoamingPacks() {
        try {
            return !loadedPacksOther.data.attributeObj.roaming.isEmpty() ? loadedPacksOther.data.attributeObj.roaming : null;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Other packs under the same contract, used by the "other" list and its deep-link lookups.
     */
    private ArrayList getOtherPacks() {
        try {
            return !loadedPacksOther.data.attributeObj.other.isEmpty() ? loadedPacksOther.data.attributeObj.other : null;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Voice usage for the voice list, or null when any level of loadedPacksOther is missing.
     */
    private UsageInfo getVoiceUsage() {
        try {
            return loadedPacksOther.data.relationships.usage.voice;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Data usage passed to submitPacks with the data list, or null when any level is missing.
     */
    private UsageInfo getDataUsage() {
        try {
            return loadedPacksOther.data.relationships.usage.data;
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        }
    }

    /**
     * Binds a new adapter to wrapperList and looks up the cached wrappers of the current tab with
     * the same sub-category. On tabs other than roaming and international the adapter is bound but
     * nothing is submitted. Buy and details behave as on the "other" list; a card click opens the
     * card's link in the in-app web view.
     */
    public void showPackWrapper(final PackWrapper packWrapper) {

        wrapperList.setVisibility(View.VISIBLE);
        packsAdapter = new PacksListAdapter(this.getActivity(), new PacksListAdapter.Listener() {
            @Override
            public void onBuyClick(Pack pack, String type) {
                AnalyticsHelper.logClick(ShopPacksSubFragment.this.getFirebaseAnalytics(), "Buy_Pack");
                ShopPacksSubFragment.this.openPackPurchase(pack, "other", type.equals("other"));
            }

            @Override
            public void onDetailsClick(Pack pack, String type) {
                LogUtil.debug("PacksListAdapter", "onRecyclerViewActionClick");
                LogUtil.debug("PacksListAdapter-type", type);
                ShopPacksSubFragment.this.showBackButton(true);
                ShopPacksSubFragment.this.showToolbar(true);
                FragmentTransaction transaction = ShopPacksSubFragment.this.getActivity().getSupportFragmentManager().s();
                if (type.equals("other")) {
                    transaction.c(R.id.container, PackDetailsFragment.newInstanceForCategory(pack, "other", 1), "PackDetailsFragment");
                } else {
                    transaction.c(R.id.container, PackDetailsFragment.newInstanceForCategory(pack, "other", 0), "PackDetailsFragment");
                }
                transaction.g(null);
                transaction.i();

            }

            @Override
            public void onCardClick(Pack responsePacks, String type) {
                if (responsePacks != null && responsePacks.getCardInfo() != null && responsePacks.getCardInfo().getLink() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", responsePacks.getCardInfo().getLink());
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().s();
                    transaction.c(R.id.container, FragmentCommonInAppWebView.newInstance(bundle), "FragmentCommonInAppWebView");
                    transaction.g(null);
                    transaction.i();
                }
            }
        });
        wrapperList.setAdapter(packsAdapter);
        if (selectedTab.equals("roaming")) {
            ArrayList otherPacks = getRoamingPacks();
            if (otherPacks != null) {
                for (int i = 0; i < otherPacks.size(); i++) {
                    if (packWrapper.getSubCategory().equals(((PackWrapper) otherPacks.get(i)).getSubCategory())) {
                        PackWrapper p = (PackWrapper) otherPacks.get(i);
                        // When the wrapper has card info but none of its offers does, a new Pack
                        // carrying the wrapper's card is appended to the offers list so the card
                        // is rendered with them. Example: three offers without cards plus a
                        // wrapper card are submitted as four items.
                        if (p.getCardInfo() != null) {
                            boolean addFlag = false;
                            ArrayList<Pack> packs = p.getOffers();

                            if (packs != null && !packs.isEmpty()) {
                                noOffersView.setVisibility(View.GONE);
                                for (int j = 0; j < packs.size(); j++) {
                                    Pack pack = packs.get(j);
                                    if (pack.getCardInfo() != null) {
                                        addFlag = true;
                                    }
                                }
                                if (addFlag) {
                                    packsAdapter.submitPacks(loadedPacksOther, packs, "roaming", null, starStatusViewModel, getViewLifecycleOwner());
                                } else {
                                    Pack pack = new Pack();
                                    pack.setCardInfo(p.getCardInfo());
                                    packs.add(pack);
                                    packsAdapter.submitPacks(loadedPacksOther, packs, "roaming", null, starStatusViewModel, getViewLifecycleOwner());
                                }

                            } else {
                                // An empty or null offer list shows the no-offers view instead of
                                // submitting anything.
                                noOffersView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ArrayList<Pack> packs = ((PackWrapper) otherPacks.get(i)).getOffers();
                            if (packs != null && !packs.isEmpty()) {
                                noOffersView.setVisibility(View.GONE);
                                packsAdapter.submitPacks(loadedPacksOther, packs, "roaming", null, starStatusViewModel, getViewLifecycleOwner());
                            } else {
                                noOffersView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } else if (selectedTab.equals("international")) {
            ArrayList otherPacks = getInternationalPacks();
            if (otherPacks != null) {
                for (int i = 0; i < otherPacks.size(); i++) {
                    if (packWrapper.getSubCategory().equals(((PackWrapper) otherPacks.get(i)).getSubCategory())) {
                        PackWrapper p = (PackWrapper) otherPacks.get(i);
                        if (p.getCardInfo() != null) {
                            boolean addFlag = false;
                            ArrayList<Pack> packs = p.getOffers();

                            // Here only null is tested, so an empty offer list hides the no-offers
                            // view and receives the appended card pack. International lists are
                            // submitted with the type "roaming".
                            if (packs != null) {
                                noOffersView.setVisibility(View.GONE);
                                for (int j = 0; j < packs.size(); j++) {
                                    Pack pack = packs.get(j);
                                    if (pack.getCardInfo() != null) {
                                        addFlag = true;
                                    }
                                }
                                if (addFlag) {
                                    packsAdapter.submitPacks(loadedPacksOther, packs, "roaming", null, starStatusViewModel, getViewLifecycleOwner());
                                } else {
                                    Pack pack = new Pack();
                                    pack.setCardInfo(p.getCardInfo());
                                    packs.add(pack);
                                    packsAdapter.submitPacks(loadedPacksOther, packs, "roaming", null, starStatusViewModel, getViewLifecycleOwner());
                                }

                            } else {
                                noOffersView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ArrayList<Pack> packs = ((PackWrapper) otherPacks.get(i)).getOffers();
                            if (packs != null && !packs.isEmpty()) {
                                noOffersView.setVisibility(View.GONE);
                                packsAdapter.submitPacks(loadedPacksOther, packs, "roaming", null, starStatusViewModel, getViewLifecycleOwner());
                            } else {
                                noOffersView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Ignored once the view is gone. A null type is accepted for any tab; otherwise the type must
     * equal selectedTab. A null response or missing attributeObj shows the empty view.
     */
    @Override
    public void setUpPacksOther(PacksOther response, String type) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        tabContainer.setVisibility(View.VISIBLE);
        LogUtil.debug("currentClick", selectedTab);
        if (type != null && !selectedTab.equals(type)) {
            LogUtil.debug("setUpPacksOther", type);
            return;
        }
        LogUtil.debug("currentClick2", selectedTab);
        if (response == null || response.data.attributeObj == null) {
            packsList.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }

        showEmptyView(false);
        loadedPacksOther = response;
        // Buys open the sheet with isOtherType true only for "other" packs; details use category 1
        // for "other" and 0 for the rest; card clicks do nothing on these lists.
        packsAdapter = new PacksListAdapter(this.getActivity(), new PacksListAdapter.Listener() {
            @Override
            public void onBuyClick(Pack pack, String packType) {
                AnalyticsHelper.logClick(ShopPacksSubFragment.this.getFirebaseAnalytics(), "Buy_Pack");
                ShopPacksSubFragment.this.openPackPurchase(pack, "other", packType.equals("other"));
            }

            @Override
            public void onDetailsClick(Pack pack, String packType) {
                LogUtil.debug("PacksListAdapter", "onRecyclerViewActionClick");
                LogUtil.debug("PacksListAdapter-type", packType);
                ShopPacksSubFragment.this.showBackButton(true);
                ShopPacksSubFragment.this.showToolbar(true);
                FragmentTransaction transaction = ShopPacksSubFragment.this.getActivity().getSupportFragmentManager().s();
                if (packType.equals("other")) {
                    transaction.c(R.id.container, PackDetailsFragment.newInstanceForCategory(pack, "other", 1), "PackDetailsFragment");
                } else {
                    transaction.c(R.id.container, PackDetailsFragment.newInstanceForCategory(pack, "other", 0), "PackDetailsFragment");
                }
                transaction.g(null);
                transaction.i();
            }

            @Override
            public void onCardClick(Pack pack, String packType) {

            }
        });
        packsList.setAdapter(packsAdapter);
        // Data, voice and other lists are submitted with their usage (none for other) and shown,
        // or the empty view appears when the getter returns null.
        if ("data".equals(type)) {
            if (getDataPacks() != null) {
                LogUtil.debug("getDatapacks", new Gson().toJson(getDataPacks()));
                packsAdapter.submitPacks(response, getDataPacks(), type, getDataUsage(), starStatusViewModel, getViewLifecycleOwner());
                packsList.setVisibility(View.VISIBLE);
            } else {
                packsList.setVisibility(View.GONE);
                showEmptyView(true);
            }
        } else if ("voice".equals(type)) {
            if (getVoicePacks() != null) {
                LogUtil.debug("getVoicepacks", new Gson().toJson(getVoicePacks()));
                packsAdapter.submitPacks(response, getVoicePacks(), type, getVoiceUsage(), starStatusViewModel, getViewLifecycleOwner());
                packsList.setVisibility(View.VISIBLE);
            } else {
                packsList.setVisibility(View.GONE);
                showEmptyView(true);
            }
        } else if ("other".equals(type)) {
            if (getOtherPacks() != null) {
                LogUtil.debug("getSmspacks", new Gson().toJson(getOtherPacks()));
                packsAdapter.submitPacks(response, getOtherPacks(), type, null, starStatusViewModel, getViewLifecycleOwner());
                packsList.setVisibility(View.VISIBLE);
            } else {
                packsList.setVisibility(View.GONE);
                showEmptyView(true);
            }
        } else if ("international".equals(type)) {
            // International and roaming fill the sub-tab strip and show the first wrapper; the
            // getter's non-empty guarantee makes get(0) valid whenever wrappers is non-null.
            ArrayList wrappers = getInternationalPacks();
            updateListVisibility();
            flexiTabAdapter.setItems(wrappers);
            if (wrappers != null) {
                showPackWrapper((PackWrapper) wrappers.get(0));
            }
        } else if ("roaming".equals(type)) {
            ArrayList wrappers = getRoamingPacks();
            updateListVisibility();
            flexiTabAdapter.setItems(wrappers);
            if (wrappers != null) {
                showPackWrapper((PackWrapper) wrappers.get(0));
            }
        }
        // Processed after binding so the deep-link lookups read the response just stored in
        // loadedPacksOther.
        if (dataManager != null && dataManager.getDeepLinkUri() != null) {
            processDeepLinkUri(dataManager.getDeepLinkUri());
        } else {
            LogUtil.debug("setUpPacksOther", "dataManager null");
        }
    }

    /**
     * Disables both buttons and re-enables them after 1000 ms, so further taps during that second
     * are not delivered. The pending offer is dropped, the selection is saved, and a
     * FlexiplanFragment is pushed with the combination JSON, the plan flags, the terms and whether
     * the gift button was used. Nothing opens until a combination has been selected.
     */
    void onBuyClick(View v) {
        setBuyButtonsEnabled(false);
        FragmentUtils.runDelayed(this, 1000L, () -> {
            setBuyButtonsEnabled(true);
            return null;
        });

        pendingOfferId = null;
        if (flexiController != null && flexiController.getSelectedDetails() != null) {
            flexiController.saveSelection();
            Bundle bundle = new Bundle();
            bundle.putString("detailsCombination", new Gson().toJson(flexiController.getSelectedDetails()));
            if (flexiController.getFlexiplan().getData().getAttribute().getIsflexiShakeNwin() != null) {
                bundle.putInt("isflexiShakeNwin", flexiController.getFlexiplan().getData().getAttribute().getIsflexiShakeNwin());
            }
            if (flexiController.getFlexiplan().getData().getAttribute().getmIsflexiGiftEnable() != null) {
                bundle.putInt("isflexiGiftEnable", flexiController.getFlexiplan().getData().getAttribute().getmIsflexiGiftEnable());
            }
            if (flexiController.getFlexiplan().getData().getAttribute().getmTnc() != null) {
                bundle.putString("tnc", flexiController.getFlexiplan().getData().getAttribute().getmTnc());
            }
            bundle.putBoolean("isFromFlexiGift", v.getId() == R.id.btnFlexiGift);
            AnalyticsHelper.logEvent(getFirebaseAnalytics(), getFacebookLogger(), null, "FlexiPlan_Buynow");
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().s();
            transaction.c(R.id.container, FlexiplanFragment.newInstance(bundle), "FlexiplanFragment");
            transaction.g(null);
            transaction.i();
            AppEventTracker.trackEvent("Digital_FlexiPlan_Detail", null);
            String button = v.getId() == R.id.btnFlexiGift ? "Flexi_Gift_Now" : "Flexi_Buy_Now";
            logButtonClick(button);


            if (analytics != null) {
                String nameParamValue = v.getId() == R.id.btnFlexiGift ? "Flexi Gift Now" : "Flexi Buy Now";
                analytics.trackAction(nameParamValue);
            }
        }
    }

    /**
     * Enabled state, clickability, background and text colour are switched together so the button
     * looks the way it behaves.
     */
    private void setButtonEnabled(Button button, boolean enable) {
        button.setClickable(enable);
        button.setEnabled(enable);
        button.setBackground(getActivity().getResources().getDrawable(enable ? R.drawable.bg_flexiplan_buy_now : R.drawable.button_bg_grey));
        button.setTextColor(getActivity().getResources().getColor(enable ? R.color.colorWhite : R.color.colorButtonDisable));
    }

    private void setBuyButtonsEnabled(boolean enable) {
        setButtonEnabled(buyNowButton, enable);
        setButtonEnabled(buyGiftButton, enable);
    }

    /**
     * Showing the empty view clears the deep link, since there are no packs for it to match.
     * Hiding it calls setSortVisible(true), which shows the sort bar for whichever tab was bound
     * whenever sortEnabled is true.
     */
    @Override
    public void showEmptyView(boolean show) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        if (show) {
            dataManager.setDeepLinkUri(null);
            packsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            sortContainer.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            setSortVisible(true);
        }
    }

    /**
     * An empty message falls back to the literal "Failed!".
     */
    @Override
    public void showError(String s) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        if (!TextUtils.isEmpty(s)) {
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Unlike showProgress, this one tolerates a null progress bar.
     */
    @Override
    public void hideProgress() {
        if (isAdded() == false) return;
        if (getView() == null) return;
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Also hides the pack list; the setUp callbacks make it visible again when results arrive.
     */
    @Override
    public void showProgress() {
        if (isAdded() == false) return;
        if (getView() == null) return;
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        packsList.setVisibility(View.GONE);
    }


    /**
     * Same flow as setUpPacksPromo for the exclusive tab, using the size check instead of isEmpty;
     * it does not process a pending deep link after binding.
     */
    @Override
    public void setUpPacksExclusive(Packs response) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        tabContainer.setVisibility(View.VISIBLE);
        LogUtil.debug("currentClick", selectedTab);
        if (!this.selectedTab.equals("exclusive")) {
            return;
        }
        LogUtil.debug("currentClick2", selectedTab);
        if (response == null || response.data.attribute.size() < 1) {
            packsList.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }

        showEmptyView(false);
        loadedPacks = response;
        packsAdapter = new PacksListAdapter(this.getActivity(), new PacksListAdapter.Listener() {
            @Override
            public void onBuyClick(Pack pack, String type) {
                AnalyticsHelper.logClick(ShopPacksSubFragment.this.getFirebaseAnalytics(), "Buy_Pack");
                ShopPacksSubFragment.this.openPackPurchase(pack, "special", false);
            }

            @Override
            public void onDetailsClick(Pack pack, String type) {
                LogUtil.debug("PacksListAdapter", "onRecyclerViewActionClick");
                ShopPacksSubFragment.this.showBackButton(true);
                ShopPacksSubFragment.this.showToolbar(true);
                FragmentTransaction transaction = ShopPacksSubFragment.this.getActivity().getSupportFragmentManager().s();
                transaction.c(R.id.container, PackDetailsFragment.newInstance(pack, "special"), "PackDetailsFragment");
                transaction.g(null);
                transaction.i();

            }

            @Override
            public void onCardClick(Pack pack, String type) {

            }
        });
        packsList.setAdapter(packsAdapter);
        packsList.setVisibility(View.VISIBLE);
        if (getPromoPacks() != null) {
            LogUtil.debug("getAllPacksPromoOrExclusive", new Gson().toJson(getPromoPacks()));
        }
        loadPromoPacks(response);

    }

    /**
     * Dropped unless the flexiplan tab is still selected or when resolveFlexiplan yields null. The
     * banner image is loaded only when the shake-and-win flag is 1 and an image exists: the 3x
     * asset on screens wider than 750 px, otherwise the 2x asset.
     */
    @Override
    public void setUpFlexiplan(int requestCode, Flexiplan response) {
        if (isAdded() == false) return;
        if (getView() == null) return;

        if (!this.selectedTab.equals("flexiplan")) {
            return;
        }
        flexiplan = resolveFlexiplan(response);
        if (flexiplan == null) return;

        if (flexiplan.getData().getAttribute().getIsflexiShakeNwin() != null && flexiplan.getData().getAttribute().getIsflexiShakeNwin().intValue() == 1 && flexiplan.getData().getAttribute().getmImage() != null) {
            if (CommonUtils.getScreenWidth(getActivity()) > 750) {
                if (!TextUtils.isEmpty(flexiplan.getData().getAttribute().getmImage().getM3X())) {

                    com.bumptech.glide.Glide.with(getActivity()).load(flexiplan.getData().getAttribute().getmImage().getM3X()).into(flexiImage);

                }
            } else {
                if (!TextUtils.isEmpty(flexiplan.getData().getAttribute().getmImage().getM2X())) {

                    com.bumptech.glide.Glide.with(getActivity()).load(flexiplan.getData().getAttribute().getmImage().getM2X()).into(flexiImage);

                }
            }
            flexiImage.setOnClickListener(this::onFlexiImageClick);


        }

        // Shows the flexi container and hides the pack list before the controller renders into
        // that container.
        setListVisible(false);
        if (flexiController == null)
            flexiController = new FlexiPlanController(getActivity(), getActivity(), flexiPlanContainer, dataManager, this::updateFlexiDetails);

        // The plan is handed to the controller on every accepted response, even though the
        // controller itself is built only once.
        flexiController.setFlexiplan(flexiplan);

        // A gift flag of 0 hides the gift button.
        if (flexiController.getFlexiplan().getData().getAttribute().getmIsflexiGiftEnable().intValue() == 0) {
            buyGiftButton.setVisibility(View.GONE);
        }

        // Applied after setFlexiplan because both selectCombination and mapServiceFront read the
        // plan just stored.
        if (pendingOfferId != null) {
            applyOfferFromArguments();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        flexiDetailsList.setLayoutManager(layoutManager);
        // to disable RecyclerView nested scrolling
        flexiDetailsList.setNestedScrollingEnabled(false);
        summaryToggleText.setOnClickListener((View v) -> {
            toggleFlexiSummary(v);
        });

    }

    /**
     * true shows the pack list and hides the flexi container; false does the reverse. Each view is
     * changed only when it is not already in the wanted state.
     */
    private void setListVisible(boolean usePackList) {
        if (usePackList) {
            if (flexiPlanContainer.getVisibility() == View.VISIBLE) {
                flexiPlanContainer.setVisibility(View.GONE);
            }
            if (packsList.getVisibility() != View.VISIBLE) {
                packsList.setVisibility(View.VISIBLE);
            }
        } else {
            if (flexiPlanContainer.getVisibility() != View.VISIBLE) {
                flexiPlanContainer.setVisibility(View.VISIBLE);
            }
            if (packsList.getVisibility() == View.VISIBLE) {
                packsList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visible only when both the argument-controlled sortEnabled and the caller's flag are true.
     */
    private void setSortVisible(boolean visible) {
        ViewUtils.setVisible(sortContainer, sortEnabled && visible);
    }


    /**
     * Cancelable dialog; both the dismiss icon and the switch button only close it.
     */
    private void showSwitchPlanDialog(String title, String descriprion) {
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(bottomSheetLayout).setCancelable(true).show();
        TextView tv_title = ((TextView) bottomSheetLayout.findViewById(R.id.tvTitle));
        TextView tv_des = ((TextView) bottomSheetLayout.findViewById(R.id.tvDescription));
        tv_title.setText(title);
        tv_des.setText(descriprion);

        bottomSheetLayout.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        bottomSheetLayout.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });


    }

    /**
     * Not cancelable, so only its two buttons close it; both clear the pack cache and refresh the
     * balance so the list reflects the purchase.
     */
    private void showPurchaseResultDialog(String title, String description) {

        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(bottomSheetLayout).setCancelable(false).show();
        TextView tv_title = ((TextView) bottomSheetLayout.findViewById(R.id.tvTitle));
        TextView tv_des = ((TextView) bottomSheetLayout.findViewById(R.id.tvDescription));
        tv_title.setText(title);
        tv_des.setText(description);


        bottomSheetLayout.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                dataManager.clearPackCache();
                refreshBalance();
            }
        });

        bottomSheetLayout.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                dataManager.clearPackCache();
                refreshBalance();
            }
        });

    }


    /**
     * Returns the front label of the service whose subscribe code equals subs. A missing level in
     * the plan's service map is caught and logged; with no match, or no map, subs is returned
     * unchanged.
     */
    private String mapServiceFront(String subs) {
        List<Service> services = null;
        try {
            services = flexiplan.getData().getAttribute().getFlexiResponse().getmMap().getService();
        } catch (NullPointerException err) {
            LogUtil.error(err);
        }
        if (services != null) {
            for (Service item : services) {
                if (item.getSubscribeCode() != null && item.getSubscribeCode().equals(subs)) {
                    return item.getFront();
                }
            }
        }
        return subs;
    }

    /**
     * An optional group that did not take part in the match already returns null; a group number
     * the pattern lacks, or a matcher with no match, throws, and that is logged and also turned
     * into null.
     */
    private String groupOrNull(Matcher m, int part) {
        try {
            return m.group(part);
        } catch (Exception err) {
            LogUtil.error(err);
            return null;
        }
    }
}
