/*
 * Shows a build-your-own plan screen. On activity creation the presenter fetches the plan, and
 * onFlexiplanLoaded merges the result with a copy cached in dataManager. It then loads a banner
 * and binds a FlexiplanPanel, which reports each chosen combination back through
 * displayDataSummary to fill in price, tax, a coloured summary and an animated discount. An
 * offerId argument, or a tapped history entry, restores a saved combination in the panel. The buy
 * and gift buttons pass the combination as JSON to the details screen. View fields are bound in
 * onViewCreated, and onDestroyView drops the panel, adapter and repository so the next view
 * rebuilds them.
 */
package mm.cws.telenor.app.mvp.view.shop.flexiplan;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistory;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistoryRepository;
import mm.cws.telenor.app.mvp.model.flexiplan.DetailsData;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.Service;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;

import unnamed.ColorIds;
import unnamed.ComposeHelper;
import unnamed.ContentFlexiplanBinding;
import unnamed.DialogFactory;
import unnamed.DrawableResources;
import unnamed.FlexiHistoryAdapter;
import unnamed.FlexiplanPresenter;
import unnamed.FragmentFlexiplanBinding;
import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.Logger2;
import unnamed.StoreUtilsKt;
import unnamed.FlexiplanView;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsEvents;
import unnamed.FacebookFirebaseTracker;
import unnamed.StringRes;
import unnamed.AndroidUtils;
import unnamed.FragmentDelay;
import unnamed.ResourceIds;
import unnamed.LayoutIds3;
import unnamed.StringResourceIds;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

public class FlexiplanLandingFragment extends BaseFlexiplanFragment implements FlexiplanView {
    /**
     * Taken once when the instance is built; it can be null, so every use checks for that first.
     */
    private final AnalyticsTracker analytics = CleverTapTracker.getCurrent();
    FlexiplanPresenter presenter;
    /**
     * Created on the first load of each view and set to null in onDestroyView; displayDataSummary
     * and onBuyClick read the current plan through it.
     */
    private FlexiplanPanel controller;
    public DeeplinkNavigator deeplinkNavigator;
    /**
     * Read from the arguments in onActivityCreated and applied after each load. It is set to null
     * on a buy click and in onDestroyView, but onActivityCreated reads it again from the arguments
     * when the view is rebuilt.
     */
    private String offerId;
    private TextView priceTxt, taxTxt, offerSummaryTxt, discountPercentageTxt, offerText, dataOfferDetailTxt, upsellingTxt, summaryDetailTxt;
    private Button buyNowBtn, giftBtn;
    private ImageView flexiBannerImage;
    private View rootView;
    private ProgressBar loader;
    private ComposeView loaderFlexi;
    private TextView expandDetailsText;
    private LinearLayout detailsContainer;
    private RecyclerView recyclerHistory;

    FlexiHistoryAdapter flexiHistoryAdapter;
    FlexiHistoryRepository flexiHistoryRepository;
    /**
     * Holds the result of preparedData, which is either the fresh response or a plan rebuilt from
     * the cache; resolveFrontName and onBannerClick read it.
     */
    private Flexiplan currentPlan;

    private void initComponent(View rootView) {
        FragmentFlexiplanBinding binding = FragmentFlexiplanBinding.bind(rootView);
        loader = binding.loader;
        loaderFlexi = binding.loaderFlexi;
        // This is the content layout, not the fragment's root; showContainer toggles it and the
        // panel is built on it.
        this.rootView = binding.content.getRoot();
        ContentFlexiplanBinding flexi = binding.content;
        flexiBannerImage = flexi.flexiBannerImage;
        priceTxt = flexi.priceTxt;
        taxTxt = flexi.taxTxt;
        offerSummaryTxt = flexi.offerSummaryTxt;
        discountPercentageTxt = flexi.discountPercentageTxt;
        offerText = flexi.offerText;
        dataOfferDetailTxt = flexi.dataOfferDetailTxt;
        upsellingTxt = flexi.upsellingTxt;
        summaryDetailTxt = flexi.summaryDetailTxt;
        buyNowBtn = flexi.buyNowBtn;
        giftBtn = flexi.giftBtn;
        expandDetailsText = flexi.expandDetailsText;
        detailsContainer = flexi.detailsContainer;
        recyclerHistory = flexi.recyclerHistory;
        buyNowBtn.setOnClickListener(this::onBuyClick);
        // Both buttons share one handler; onBuyClick tells them apart by the clicked view's id.
        giftBtn.setOnClickListener(this::onBuyClick);
        ComposeHelper.setupLoader(loaderFlexi);
    }

    /**
     * Passed to each fetchFlexiplan call. Only goForward acts, by fetching again; the other
     * callbacks only log.
     */
    MyTmSergeantCallBack sergeantCallback = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            Logger2.debug("goForward", "goForward");
            // Here this is the anonymous callback, so a repeated fetch reuses the same callback
            // object.
            presenter.fetchFlexiplan("flexiplan", this);
        }

        @Override
        public void onRemoteFailed() {
            Logger2.debug("FlexiplanLandingFragment", "onRemoteFailed");
        }

        @Override
        public void onMaintananceModeOn() {
            Logger2.debug("FlexiplanLandingFragment", "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            Logger2.debug("FlexiplanLandingFragment", "onMaintananceModeOff");
        }
    };

    private static void updateDiscount(TextView textView, ValueAnimator valueAnimator) {
        // The animated int is formatted with Locale.ENGLISH, so its digits are ASCII, then passed
        // through normalizeDigits, and a percent sign is appended; a frame value of 15 yields the
        // digits 15 followed by "%".
        textView.setText(AndroidUtils.normalizeDigits(String.format(Locale.ENGLISH, "%1$d", valueAnimator.getAnimatedValue())) + "%");
    }

    private void displayDataSummary(DetailsData cor, String offerInternetAmount) {
        String offerSummary;
        // Runs from the panel callback, which can fire after the view is gone; without a view the
        // bound text views would be stale.
        if (getView() == null) return;
        if (!TextUtils.isEmpty(cor.getUnit()) && cor.getPrice() != null) {
            // A whole-number price is shown with formatInteger and any other price with
            // formatDecimal, after the unit and a space; a missing unit or price shows "0.0".
            Integer priceNumber = AndroidUtils.toIntegerIfWhole(cor.getPrice());
            if (priceNumber != null) {
                priceTxt.setText(cor.getUnit() + " " + AndroidUtils.formatInteger(priceNumber));
            } else {
                priceTxt.setText(cor.getUnit() + " " + AndroidUtils.formatDecimal(cor.getPrice()));
            }
        } else {
            priceTxt.setText("0.0");
        }
        // An empty tax leaves whatever the tax view already shows.
        if (!TextUtils.isEmpty(cor.getTax())) {
            taxTxt.setText("(" + cor.getTax() + ")");
        }

        if (!TextUtils.isEmpty(cor.getOfferSummary())) {
            offerSummary = cor.getOfferSummary();
            Logger2.debug("summary_combination", offerSummary);
            // The summary is split on a literal pipe, escaped because split takes a regex; the
            // parts are internet, voice, SMS and an optional service.
            final String[] offerContents = offerSummary.split("\\|");
            if (offerContents != null) {
                // At most three parts take the three-segment layout, which reads parts 0 to 2.
                // Example "1GB|100Min|50SMS" with lengths 3, 6 and 5 gives spans internet [0,3),
                // separator [3,4), voice [4,10), separator [10,11) and SMS [11,16), matching the
                // 16-character text.
                if (offerContents.length <= 3) {
                    SpannableString content = new SpannableString(offerContents[0] + "|" + offerContents[1] + "|" + offerContents[2]);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_internet)), 0, offerContents[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), offerContents[0].length(), offerContents[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_voice)), offerContents[0].length() + 1, offerContents[0].length() + offerContents[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), offerContents[0].length() + offerContents[1].length() + 1, offerContents[0].length() + offerContents[1].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_sms)), offerContents[0].length() + offerContents[1].length() + 2, offerContents[0].length() + offerContents[1].length() + offerContents[2].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    offerSummaryTxt.setText(content);
                } else {

                    // Four or more parts take this layout; the service span starts one character
                    // after the third separator, and any part past the fourth is not shown.
                    SpannableString content = new SpannableString(offerContents[0] + "|" + offerContents[1] + "|" + offerContents[2] + "|" + offerContents[3]);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_internet)), 0, offerContents[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), offerContents[0].length(), offerContents[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_voice)), offerContents[0].length() + 1, offerContents[0].length() + offerContents[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), offerContents[0].length() + offerContents[1].length() + 1, offerContents[0].length() + offerContents[1].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_sms)), offerContents[0].length() + offerContents[1].length() + 2, offerContents[0].length() + offerContents[1].length() + offerContents[2].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), offerContents[0].length() + offerContents[1].length() + offerContents[2].length() + 2, offerContents[0].length() + offerContents[1].length() + offerContents[2].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.color_flexi_service)), offerContents[0].length() + offerContents[1].length() + offerContents[2].length() + 3, offerContents[0].length() + offerContents[1].length() + offerContents[2].length() + offerContents[3].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    offerSummaryTxt.setText(content);
                }
            }
        }

        if (cor.getDiscount() != null) {
            // A shake-and-win flag of 0 hides the extra labels and animates the discount in
            // offerText under a savings label. Any other value, including null, shows the internet
            // amount in offerText and animates the discount in discountPercentageTxt.
            if (controller.getCurrentFlexiplan().getData().getAttribute().getIsflexiShakeNwin() != null && controller.getCurrentFlexiplan().getData().getAttribute().getIsflexiShakeNwin() == 0) {
                dataOfferDetailTxt.setVisibility(View.GONE);
                discountPercentageTxt.setVisibility(View.GONE);
                upsellingTxt.setVisibility(View.GONE);
                summaryDetailTxt.setText(getString(StringResourceIds.savings));
                animateDiscount(0, cor.getDiscount(), offerText);
            } else {

                offerText.setText(offerInternetAmount);
                animateDiscount(0, cor.getDiscount(), discountPercentageTxt);
            }
            // A zero discount marks the combination as unavailable, so both buttons are disabled
            // and a toast explains why; any other discount enables them.
            if (cor.getDiscount() == 0) {
                styleButton(buyNowBtn, false);
                styleButton(giftBtn, false);
                Toast.makeText(getContext(), getString(StringResourceIds.str_combination_not_available), Toast.LENGTH_SHORT).show();
            } else {
                styleButton(buyNowBtn, true);
                styleButton(giftBtn, true);
                buyNowBtn.setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
            }
        }
    }

    /**
     * Returns the front label of the service whose subscribe code equals the given name. A null
     * anywhere in the path to the service list is caught, logged and treated as no list. When no
     * service matches, the input is returned unchanged, and a null input returns null because
     * equals(null) is false.
     */
    private String resolveFrontName(String fullName) {
        List<Service> serviceList = null;
        try {
            serviceList = currentPlan.getData().getAttribute().getFlexiResponse().getmMap().getService();
        } catch (NullPointerException e) {
            Logger2.errorWithThrowable("FlexiplanLandingFragment", "", e);
        }

        if (serviceList != null) {

            for (Service s : serviceList) {
                if (s.getSubscribeCode() != null && s.getSubscribeCode().equals(fullName)) {
                    return s.getFront();
                }
            }
        }

        return fullName;
    }

    /**
     * Matcher.group throws when the index exceeds the pattern's group count or there is no match;
     * this turns such a failure into a logged null.
     */
    private String groupOrNull(Matcher m, int group) {
        try {
            return m.group(group);
        } catch (Exception e) {
            Logger2.errorWithThrowable("FlexiplanLandingFragment", "", e);
            return null;
        }
    }

    private void expandListener(View view) {
        // Opening the section clears any history selection and calls initHistory, which builds the
        // adapter and loads history only once per view.
        if (detailsContainer.getVisibility() == View.VISIBLE) {
            detailsContainer.setVisibility(View.GONE);
            expandDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), DrawableResources.icon_plus), null);
        } else {
            expandDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), DrawableResources.icon_minus), null);
            detailsContainer.setVisibility(View.VISIBLE);
            if (flexiHistoryAdapter != null) {
                flexiHistoryAdapter.clearSelection();
            }
            initHistory();
        }

    }

    private void handleLink(String url) {
        // URLs containing this host string are parsed and routed as deep links inside the app;
        // every other URL opens in the in-app browser.
        if (url.contains("shop.example")) {
            Logger2.debug("handleLinks1", url);
            Uri uri = Uri.parse(url);
            deeplinkNavigator.handleUri(uri);
        } else {
            Logger2.debug("handleLinks2", url);
            deeplinkNavigator.openInAppBrowser(url, null, 1, null);
        }
    }

    /**
     * Nothing is stored here: the list is logged as JSON and only a non-empty list replaces the
     * adapter's items, so an empty emission keeps what is shown.
     */
    private void saveFlexi(List<FlexiHistory> savedFlexis) {
        final Gson gson = new Gson();
        Logger2.debug("flexiHistoryRepository", gson.toJson(savedFlexis));
        if (!savedFlexis.isEmpty()) {
            flexiHistoryAdapter.setItems(savedFlexis);
        }
    }

    public static FlexiplanLandingFragment newInstance(Bundle args) {
        // The event is logged on every call, before the fragment is created.
        FacebookFirebaseTracker.INSTANCE.logEvent("Digital_FlexiPlan_Landing", null);
        FlexiplanLandingFragment planListFragment = new FlexiplanLandingFragment();
        planListFragment.setArguments(args);
        return planListFragment;
    }

    // restores the combination encoded in the offer id passed as argument
    private void flexiplanLanding() {
        // Only the first match is used. Groups 1 to 6 are read as price, source, data, voice, SMS
        // and service; the data value goes through formatDataValue and the service name is mapped
        // to its front label. The argument order here differs from the history call in
        // initHistory, so check restoreHistory's parameters before changing either call.
        final Matcher matchedOfferId = StoreUtilsKt.matchFlexiPattern(offerId);
        // If there is no match, nothing is restored and the panel keeps the combination it was
        // bound with.
        if (matchedOfferId.find()) {
            final String price = groupOrNull(matchedOfferId, 1);
            final String src = groupOrNull(matchedOfferId, 2);
            final String dataId = FlexiplanPanel.formatDataValue(groupOrNull(matchedOfferId, 3));
            final String voiceId = groupOrNull(matchedOfferId, 4);
            final String smsId = groupOrNull(matchedOfferId, 5);
            final String serviceName = groupOrNull(matchedOfferId, 6);
            final String realServiceName = resolveFrontName(serviceName);
            controller.restoreHistory(dataId, src, smsId, voiceId, price, realServiceName);
        }
    }

    private void styleButton(Button button, boolean active) {
        // Clickability, enabled state, background and text colour are always set together so a
        // button's look matches whether it responds.
        button.setClickable(active);
        button.setEnabled(active);
        button.setBackground(getActivity().getResources().getDrawable(active ? DrawableResources.bg_flexiplan_buy_now : DrawableResources.button_bg_grey));
        button.setTextColor(getActivity().getResources().getColor(active ? ColorIds.colorWhite : ColorIds.colorButtonDisable));
    }

    /**
     * Four cases. A response with a flexi response is cached whole, with its key cached when
     * non-empty, and returned. A response with an attribute but no flexi response is laid over the
     * cached plan, re-cached and returned. A response without data or attribute, or a null
     * response, returns the cached plan. With an empty cache, every case except the first returns
     * null, and onFlexiplanLoaded then stops.
     */
    private Flexiplan preparedData(Flexiplan flexiplan) {
        Flexiplan currentFlexiplan = null;
        if (flexiplan != null) {
            if (flexiplan.getData() != null && flexiplan.getData().getAttribute() != null && flexiplan.getData().getAttribute().getFlexiResponse() != null) {

                if (!TextUtils.isEmpty(flexiplan.getData().getAttribute().getmKey())) {
                    dataManager.setStoredPlan(flexiplan.getData().getAttribute().getmKey());
                }
                // The full response is cached so that later responses without a flexi response can
                // be rebuilt from it.
                dataManager.setStoredNumber(new Gson().toJson(flexiplan));
                return flexiplan;
            } else if (flexiplan.getData() != null && flexiplan.getData().getAttribute() != null && flexiplan.getData().getAttribute().getFlexiResponse() == null) {
                if (!TextUtils.isEmpty(dataManager.getStoredNumber())) {
                    currentFlexiplan = new Gson().fromJson(dataManager.getStoredNumber(), Flexiplan.class);
                    // The services flag is copied even when null; each field after it is copied
                    // only when the new response has a value.
                    currentFlexiplan.getData().getAttribute().setIsflexiServicesEnable(flexiplan.getData().getAttribute().getIsflexiServicesEnable());
                    if (flexiplan.getData().getAttribute().getSelected() != null) {
                        currentFlexiplan.getData().getAttribute().setSelected(flexiplan.getData().getAttribute().getSelected());
                    }
                    if (flexiplan.getData().getAttribute().getmTnc() != null) {
                        currentFlexiplan.getData().getAttribute().setmTnc(flexiplan.getData().getAttribute().getmTnc());
                    }
                    if (flexiplan.getData().getAttribute().getmImage() != null) {
                        currentFlexiplan.getData().getAttribute().setmImage(flexiplan.getData().getAttribute().getmImage());
                    }
                    if (flexiplan.getData().getAttribute().getmIsflexiGiftEnable() != null) {
                        currentFlexiplan.getData().getAttribute().setmIsflexiGiftEnable(flexiplan.getData().getAttribute().getmIsflexiGiftEnable());
                    }
                    if (flexiplan.getData().getAttribute().getIsflexiShakeNwin() != null) {
                        currentFlexiplan.getData().getAttribute().setmIsflexiShakeNwin(flexiplan.getData().getAttribute().getIsflexiShakeNwin());
                    }
                    if (flexiplan.getData().getAttribute().getmFlexiShakeBonus() != null) {
                        currentFlexiplan.getData().getAttribute().setmFlexiShakeBonus(flexiplan.getData().getAttribute().getmFlexiShakeBonus());
                    }
                    if (!TextUtils.isEmpty(flexiplan.getData().getAttribute().getmKey())) {
                        dataManager.setStoredPlan(flexiplan.getData().getAttribute().getmKey());
                        currentFlexiplan.getData().getAttribute().setmKey(flexiplan.getData().getAttribute().getmKey());
                    }
                    dataManager.setStoredNumber(new Gson().toJson(currentFlexiplan));
                }
                return currentFlexiplan;
            } else {
                if (!TextUtils.isEmpty(dataManager.getStoredNumber())) {
                    currentFlexiplan = new Gson().fromJson(dataManager.getStoredNumber(), Flexiplan.class);
                    return currentFlexiplan;
                } else {
                    return null;
                }
            }
        } else {
            if (!TextUtils.isEmpty(dataManager.getStoredNumber())) {
                currentFlexiplan = new Gson().fromJson(dataManager.getStoredNumber(), Flexiplan.class);

                return currentFlexiplan;
            } else {
                return null;
            }
        }

    }

    /**
     * The flag is inverted: true hides the content and false shows it; visibility changes only
     * when it differs from the requested state.
     */
    private void showContainer(boolean show) {
        if (show) {
            if (rootView.getVisibility() == View.VISIBLE) {
                rootView.setVisibility(View.GONE);
            }
        } else {
            if (rootView.getVisibility() != View.VISIBLE) {
                rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The adapter and repository are each created once per view. History is therefore loaded from
     * storage only on the first expand of each view, keyed by getPrefKey. Tapping an entry restores that combination in
     * the panel.
     */
    private void initHistory() {
        // initialize history recycler
        if (flexiHistoryAdapter == null) {
            // A tapped entry passes its six saved selections straight to the panel's
            // restoreHistory.
            flexiHistoryAdapter = new FlexiHistoryAdapter(getActivity(), dataManager.getLang(), flexi -> {
                controller.restoreHistory(flexi.getSelectedInternet(), flexi.getSelectedVoice(), flexi.getSelectedDay(), flexi.getSelectedSMS(), flexi.getSelectedVoiceType(), flexi.getSelectedService());
            });
            recyclerHistory.setAdapter(flexiHistoryAdapter);
        }

        if (flexiHistoryRepository == null) {
            // Observing with the view's lifecycle owner ends the observation when the view is
            // destroyed, and each emitted list goes to saveFlexi.
            flexiHistoryRepository = new FlexiHistoryRepository(getActivity());
            // get history
            flexiHistoryRepository
                    .getAll(dataManager.getPrefKey())
                    .observe(getViewLifecycleOwner(), list -> saveFlexi((List<FlexiHistory>) list));
        }
    }

    private void enableBuyButtons(boolean enabled) {
        styleButton(buyNowBtn, enabled);
        styleButton(giftBtn, enabled);
    }

    void onBuyClick(View v) {
        // Both buttons are disabled at once and enabled again after 1000 ms, so repeated taps
        // within a second are ignored; the re-enable runs even when nothing below navigates.
        enableBuyButtons(false);

        FragmentDelay.launchDelayed(this, 1000, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                enableBuyButtons(true);
                return null;
            }
        });
        offerId = null;
        // Without a panel or a chosen combination the click does nothing further.
        if (controller != null && controller.getCombination() != null) {
            controller.setUpsalingDetails();
            Bundle args = new Bundle();
            // The combination travels as JSON. The flag and terms entries are added only when
            // non-null, so the receiver finds those keys absent rather than null.
            args.putString("detailsCombination", new Gson().toJson(controller.getCombination()));
            if (controller.getCurrentFlexiplan().getData().getAttribute().getIsflexiShakeNwin() != null) {
                args.putInt("isflexiShakeNwin", controller.getCurrentFlexiplan().getData().getAttribute().getIsflexiShakeNwin());
            }
            if (controller.getCurrentFlexiplan().getData().getAttribute().getmIsflexiGiftEnable() != null) {
                args.putInt("isflexiGiftEnable", controller.getCurrentFlexiplan().getData().getAttribute().getmIsflexiGiftEnable());
            }
            if (controller.getCurrentFlexiplan().getData().getAttribute().getmTnc() != null) {
                args.putString("tnc", controller.getCurrentFlexiplan().getData().getAttribute().getmTnc());
            }
            // The gift flow is chosen only when the clicked view's id equals btnFlexiGift; any
            // other id is treated as a buy.
            boolean isFromFlexiGift = v.getId() == ResourceIds.btnFlexiGift;
            args.putBoolean("isFromFlexiGift", isFromFlexiGift);
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getScreenName(), null, "FlexiPlan_Buynow");
            Navigation.findNavController(v).navigate(ResourceIds.flexiplanDetailsFragment, args);
            FacebookFirebaseTracker.INSTANCE.logEvent("Digital_FlexiPlan_Detail", null);
            this.trackEvent(isFromFlexiGift ? "Flexi_Gift_Now" : "Flexi_Buy_Now");
            if (analytics != null) {
                analytics.trackScreen(isFromFlexiGift ? "Flexi Gift Now" : "Flexi Buy Now");
            }
        }
    }

    private void animateDiscount(Integer oldPrice, Integer newValue, TextView text) {
        Logger2.debug("displayDiscount", "old: " + oldPrice + " , new:" + newValue);
        // Counts linearly from oldPrice to newValue over 300 ms and rewrites the text on each
        // frame. Callers start at 0, so a discount of 20 runs from 0 to 20. Both Integers are
        // unboxed, so neither may be null.
        ValueAnimator percentageanimator = ValueAnimator.ofInt(oldPrice, newValue);
        percentageanimator.setDuration(300);
        percentageanimator.setInterpolator(new LinearInterpolator());
        percentageanimator.addUpdateListener(valueAnimator -> updateDiscount(text, valueAnimator));
        percentageanimator.start();
    }

    private void onBannerClick(View view) {
        // When dataManager is present, its isClickAllowed check can drop the tap; an empty banner
        // link also does nothing.
        if (dataManager != null) {
            if (!dataManager.isClickAllowed()) {
                return;
            }
        }
        if (!TextUtils.isEmpty(currentPlan.getData().getAttribute().getmImage().getLink())) {
            handleLink(currentPlan.getData().getAttribute().getmImage().getLink());
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_packs;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs again each time the view is recreated. The presenter is built once per instance and
        // rebound to this view, offerId is re-read from the arguments, and the plan is fetched
        // with sergeantCallback.
        super.onActivityCreated(savedInstanceState);
        Logger2.debug("FlexiplanLandingFragment", "onActivityCreated");
        if (presenter == null)
            presenter = new FlexiplanPresenter(dataManager);
        presenter.setView(this);
        Logger2.debug("margin50", AndroidUtils.dimenToPx(mm.cws.telenor.app.R.dimen.margin_50, getActivity()) + "");

        setToolbarTitle(getResources().getString(StringResourceIds.label_shop));
        if (getArguments() != null) {
            offerId = getArguments().getString("offerId");
        }
        presenter.fetchFlexiplan("flexiplan", sergeantCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataManager != null) {
            // The photo URI held in dataManager is cleared when this fragment is destroyed.
            dataManager.setPhotoUri(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel, adapter and repository belong to the old view, so they are dropped here and
        // the next view's load and expand rebuild them.
        releaseView();
        offerId = null;
        controller = null;
        flexiHistoryAdapter = null;
        flexiHistoryRepository = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analytics != null) {
            analytics.trackScreen("Packages Home Landing page");
        }
        presenter.onDestroy();
        // Replaces the shop title set in onActivityCreated each time the screen resumes.
        setToolbarTitle(getResources().getString(StringResourceIds.packs));
        setToolbarVisible(true);
        hideBottomNavigation(false);
        setBackButtonVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CleverTapTracker.initialize(requireActivity().getApplication());
        // Binds every view field; onFlexiplanLoaded and the loading methods rely on these fields
        // being set.
        initComponent(view);
    }

    @Override
    public void onFlexiplanLoaded(int status, Flexiplan plan) {
        // The fetch can finish after the view is gone, so results are ignored unless the fragment
        // is attached and has a view.
        if (isAdded() && getView() != null) {
            currentPlan = preparedData(plan);
            if (currentPlan == null) return;
            // The banner is shown only when the shake-and-win flag is 1 and an image exists. A
            // width above 750, as returned by getScreenWidth, loads M3X, otherwise M2X; an empty
            // URL for the chosen size loads nothing.
            if (currentPlan.getData().getAttribute().getIsflexiShakeNwin() != null && currentPlan.getData().getAttribute().getIsflexiShakeNwin() == 1 && currentPlan.getData().getAttribute().getmImage() != null) {
                if (AndroidUtils.getScreenWidth(getActivity()) > 750) {
                    if (!TextUtils.isEmpty(currentPlan.getData().getAttribute().getmImage().getM3X())) {
                        Glide.with(getActivity()).load(currentPlan.getData().getAttribute().getmImage().getM3X()).into(flexiBannerImage);
                    }
                } else {
                    if (!TextUtils.isEmpty(currentPlan.getData().getAttribute().getmImage().getM2X())) {
                        Glide.with(getActivity()).load(currentPlan.getData().getAttribute().getmImage().getM2X()).into(flexiBannerImage);
                    }
                }
                flexiBannerImage.setOnClickListener(view -> onBannerClick(view));
            }
            showContainer(false);
            // The panel is created once per view and rebound on each load. Its callback routes combination
            // changes to displayDataSummary.
            if (controller == null) {
                controller = new FlexiplanPanel(getActivity(), getActivity(), rootView, dataManager, (cor, offerInternetAmount) -> displayDataSummary(cor, offerInternetAmount));
            }

            // Binding happens on every load. A gift flag of 0 then hides the gift button, and
            // nothing in this class shows it again.
            controller.bind(currentPlan);
            if (controller.getCurrentFlexiplan().getData().getAttribute().getmIsflexiGiftEnable() != null && controller.getCurrentFlexiplan().getData().getAttribute().getmIsflexiGiftEnable() == 0) {
                giftBtn.setVisibility(View.GONE);
            }
            // The offer combination is restored after binding so that it replaces the combination
            // the panel starts with.
            if (offerId != null) {
                flexiplanLanding();
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerHistory.setLayoutManager(layoutManager);
            recyclerHistory.setNestedScrollingEnabled(false);
            expandDetailsText.setOnClickListener(view -> expandListener(view));
        }
    }

    @Override
    public void showLoading() {
        // The Compose loader is shown and the progress bar hidden only while the bar is not
        // already visible.
        if (isAdded() && getView() != null) {
            if (loader.getVisibility() != View.VISIBLE) {
                loaderFlexi.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Whichever loader is visible is hidden; the null checks cover a call that comes before
        // the views are bound.
        if (isAdded() && getView() != null) {
            if (loader != null && loader.getVisibility() == View.VISIBLE) {
                loader.setVisibility(View.GONE);
            }
            if (loaderFlexi != null && loaderFlexi.getVisibility() == View.VISIBLE) {
                loaderFlexi.setVisibility(View.GONE);
            }
        }
    }
}
