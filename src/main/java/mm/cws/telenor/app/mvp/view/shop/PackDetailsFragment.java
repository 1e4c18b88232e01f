/*
 * Shows one shop pack's details screen: title, description, offer tiles, terms, and buy and gift
 * buttons. A Factory stores the pack as JSON (or an offer) in the arguments, along with type, vas
 * and isBuy values. onViewStateRestored rebuilds the pack from those arguments, logs a detail-view
 * event, creates and attaches a ShopPresenter, and then calls populateViews. populateViews fills
 * the views, may start a purchase straight away, and finally wires the click listeners. Buying
 * opens PackPurchaseFragment, or OfferArguments.buyOffer for offers; gifting goes through the
 * presenter, which answers through onBuyPackResult and onDialogRequested. The listing, loading,
 * progress and error callbacks are empty.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.UserType;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.OffersItem;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.PackOffers;
import mm.cws.telenor.app.mvp.model.shop.Packs;
import mm.cws.telenor.app.mvp.model.shop.PacksOther;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;

import unnamed.ActivityUtils;
import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HomeSessionManager;
import unnamed.FragmentPackDetailsBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.NumberUtils;
import unnamed.OfferArguments;
import unnamed.ProgressType;
import mm.cws.telenor.app.utils.cleverTap.PackAnalytics;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import unnamed.ShopPresenter;
import unnamed.ShopView;
import unnamed.AnalyticsTracker;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PackDetailsFragment extends MvpBaseFragment implements ShopView {
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(PackDetailsFragment.class, "binding", "getBinding()Lmm/cws/telenor/app/databinding/FragmentPackDetailsBinding;", 0))};
    /**
     * Shared factory behind the static newInstance methods; it keeps no state of its own.
     */
    public static final Factory FACTORY = new Factory();
    public static final int DEFAULT_MARGIN = 8;

    /**
     * Null until onViewStateRestored decodes the arguments. The view-filling code reads it through
     * null checks, while toggleTermsAndConditions insists on it with checkNotNull.
     */
    private Pack pack;

    /**
     * The binding is not cached: each getBinding call runs this provider and binds anew against
     * requireView, so binding access works only while the fragment has a view.
     */
    private final Function0<FragmentPackDetailsBinding> bindingDelegate;

    /**
     * Lazy, so the arguments are searched for an offer only on first use, and the result, null
     * included, is kept for the fragment's lifetime.
     */
    private final Lazy offersItem;
    /**
     * Defaults to the logging callback set in the constructor; no method of this class reassigns
     * it.
     */
    private MyTmSergeantCallBack callBack;
    /**
     * Created in onViewStateRestored and null before that, which is why onResume checks it.
     */
    private ShopPresenter presenter;

    /**
     * Sets up the binding provider, the lazy offer provider and the default logging callback; no
     * argument or view is touched until one of them is first used.
     */
    public PackDetailsFragment() {
        final class BindingProvider extends Lambda<FragmentPackDetailsBinding> implements Function0<FragmentPackDetailsBinding> {
            @Override
            public final FragmentPackDetailsBinding invoke() {
                // requireView throws IllegalStateException when the fragment has no view, for
                // example before onCreateView or after onDestroyView.
                return FragmentPackDetailsBinding.bind(PackDetailsFragment.this.requireView());
            }

            BindingProvider() {
                super(0);
            }
        }
        bindingDelegate = new BindingProvider();
        final class OffersItemProvider extends Lambda<OffersItem> implements Function0<OffersItem> {
            @Override
            public final OffersItem invoke() {
                Bundle arguments = PackDetailsFragment.this.getArguments();
                if (arguments != null) {
                    return OfferArguments.getOffer(arguments);
                }
                // Without arguments there can be no offer, so the lazy value settles on null.
                return null;
            }

            OffersItemProvider() {
                super(0);
            }
        }
        offersItem = LazyKt.lazy(new OffersItemProvider());
        callBack = new PackDetailsFragment$LoggingCallBack();
    }

    /**
     * Each method builds the arguments Bundle for a fresh fragment. The keys are read back later:
     * 'pack' (Gson JSON), 'type', 'vas' (an int, read with default 0) and 'isBuy' (a boolean, read
     * with default false).
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Takes Kotlin's DefaultConstructorMarker and only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PackDetailsFragment create(Pack pack, String type) {
            Bundle bundle = new Bundle();
            // The pack is serialized with Gson because it is stored as a string;
            // onViewStateRestored decodes it with Gson back into a Pack.
            bundle.putString("pack", new Gson().toJson(pack));
            bundle.putString("type", type);
            PackDetailsFragment packDetailsFragment = new PackDetailsFragment();
            packDetailsFragment.setArguments(bundle);
            return packDetailsFragment;
        }

        public final PackDetailsFragment createWithVas(Pack pack, String type, Integer vas) {
            Bundle bundle = new Bundle();
            bundle.putString("pack", new Gson().toJson(pack));
            bundle.putString("type", type);
            // Intrinsics.checkNotNull throws a NullPointerException for a null vas before anything
            // is stored.
            Intrinsics.checkNotNull(vas);
            bundle.putInt("vas", vas.intValue());
            PackDetailsFragment packDetailsFragment = new PackDetailsFragment();
            packDetailsFragment.setArguments(bundle);
            return packDetailsFragment;
        }

        public final PackDetailsFragment createForBuy(Pack pack, String type, boolean isBuy) {
            Bundle bundle = new Bundle();
            bundle.putString("pack", new Gson().toJson(pack));
            bundle.putString("type", type);
            // With isBuy true, populateViews opens the purchase sheet as soon as the views are
            // filled, without any click.
            bundle.putBoolean("isBuy", isBuy);
            PackDetailsFragment packDetailsFragment = new PackDetailsFragment();
            packDetailsFragment.setArguments(bundle);
            return packDetailsFragment;
        }

        public final PackDetailsFragment createForBuyWithVas(Pack pack, String type, boolean isBuy, Integer vas) {
            Bundle bundle = new Bundle();
            bundle.putString("pack", new Gson().toJson(pack));
            bundle.putString("type", type);
            bundle.putBoolean("isBuy", isBuy);
            Intrinsics.checkNotNull(vas);
            bundle.putInt("vas", vas.intValue());
            PackDetailsFragment packDetailsFragment = new PackDetailsFragment();
            packDetailsFragment.setArguments(bundle);
            return packDetailsFragment;
        }

        /**
         * Stores no 'pack' JSON: the offer and its source go in through OfferArguments.putOffer.
         * onViewStateRestored later turns the offer into a Pack with toPack, and onBuyPackClicked
         * buys it through OfferArguments.buyOffer instead of PackPurchaseFragment.
         */
        public final PackDetailsFragment createFromOffer(OffersItem offer, String type, Integer vas, String offerSource) {
            Pair typePair = TuplesKt.to("type", type);
            Intrinsics.checkNotNull(vas);
            Bundle bundle = OfferArguments.putOffer(BundleKt.bundleOf(typePair, TuplesKt.to("vas", vas)), offer, offerSource);
            PackDetailsFragment packDetailsFragment = new PackDetailsFragment();
            packDetailsFragment.setArguments(bundle);
            return packDetailsFragment;
        }
    }

    /**
     * Shows a title and message in the switch-plan layout, using the transparent dialog style;
     * onDialogRequested is its only caller. The dialog can be cancelled, and both the close icon
     * and the layout's button only dismiss it.
     */
    private final void showSwitchPlanDialog(String title, String description) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(dialogView).setCancelable(true).show();
        TextView titleView = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView descriptionView = (TextView) dialogView.findViewById(R.id.tvDescription);
        titleView.setText(title);
        descriptionView.setText(description);
        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.showSwitchPlanDialog$lambda$0(dialog, view);
            }
        });
        dialogView.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.showSwitchPlanDialog$lambda$1(dialog, view);
            }
        });
    }

    private static final void showSwitchPlanDialog$lambda$0(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static final void showSwitchPlanDialog$lambda$1(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Uses the same layout as the switch-plan dialog but the default dialog style. Either button
     * dismisses it, asks dataManager to refresh the account, and then closes this screen, so the
     * refresh is requested before the screen goes away.
     */
    private final void showPurchaseSuccessDialog(String title, String description) {
        // Captured so the static click handlers can reach this fragment's dataManager and
        // closeScreen.
        final PackDetailsFragment packDetailsFragment = this;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).setCancelable(true).show();
        TextView titleView = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView descriptionView = (TextView) dialogView.findViewById(R.id.tvDescription);
        titleView.setText(title);
        descriptionView.setText(description);
        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.showPurchaseSuccessDialog$lambda$2(dialog, packDetailsFragment, view);
            }
        });
        dialogView.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.showPurchaseSuccessDialog$lambda$3(dialog, packDetailsFragment, view);
            }
        });
    }

    private static final void showPurchaseSuccessDialog$lambda$2(AlertDialog dialog, PackDetailsFragment fragment, View view) {
        dialog.dismiss();
        fragment.dataManager.refreshAccount();
        fragment.closeScreen();
    }

    private static final void showPurchaseSuccessDialog$lambda$3(AlertDialog dialog, PackDetailsFragment fragment, View view) {
        dialog.dismiss();
        fragment.dataManager.refreshAccount();
        fragment.closeScreen();
    }

    /**
     * Expands or collapses the terms text under its title. It returns without change when
     * dataManager refuses the click, or when the pack's terms are null or empty; a null
     * dataManager does not block the click, but a null pack makes checkNotNull throw.
     */
    private final void toggleTermsAndConditions(View view) {
        Pack pack;
        HomeSessionManager manager = this.dataManager;
        if (manager != null && !manager.isClickAllowed()) {
            return;
        }
        pack = this.pack;
        Intrinsics.checkNotNull(pack);
        if (pack.getOfferTermsCondition() == null) {
            return;
        }
        Pack pack2 = this.pack;
        Intrinsics.checkNotNull(pack2);
        if (TextUtils.isEmpty(pack2.getOfferTermsCondition())) {
            return;
        }
        // An expanded section shows the minus icon and a collapsed one shows the plus icon.
        if (getTermsItemLayout().getVisibility() == View.GONE) {
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_minus);
            TextView termsTitleView = getTermsTitleView();
            Intrinsics.checkNotNull(termsTitleView);
            termsTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            getTermsItemLayout().setVisibility(View.VISIBLE);
            return;
        }
        Drawable drawable2 = ContextCompat.getDrawable(requireContext(), R.drawable.icon_plus);
        TextView termsTitleView2 = getTermsTitleView();
        Intrinsics.checkNotNull(termsTitleView2);
        termsTitleView2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
        getTermsItemLayout().setVisibility(View.GONE);
    }

    /**
     * Maps an offer type to a bundled icon and loads it with Glide, tied to the activity.
     * international, voice and superhtaw share the voice icon, while autorenew, data and
     * entertainment share the data icon. Any other value returns without loading, so the layout's
     * own image stays; a null type would throw in the switch, so the caller checks it first.
     */
    private final void loadPackIcon(String type, ImageView imgView) {
        FragmentActivity requireActivity = requireActivity();
        switch (type) {
            case "currency":
                Glide.with(requireActivity).load(R.drawable.ic_pack_price).into(imgView);
                return;
            case "international":
                Glide.with(requireActivity).load(R.drawable.ic_pack_voice).into(imgView);
                return;
            case "voice":
                Glide.with(requireActivity).load(R.drawable.ic_pack_voice).into(imgView);
                return;
            case "superhtaw":
                Glide.with(requireActivity).load(R.drawable.ic_pack_voice).into(imgView);
                return;
            case "autorenew":
                Glide.with(requireActivity).load(R.drawable.ic_pack_data).into(imgView);
                return;
            case "sms":
                Glide.with(requireActivity).load(R.drawable.ic_pack_sms).into(imgView);
                return;
            case "data":
                Glide.with(requireActivity).load(R.drawable.ic_pack_data).into(imgView);
                return;
            case "validity":
                Glide.with(requireActivity).load(R.drawable.ic_pack_validity).into(imgView);
                return;
            case "entertainment":
                Glide.with(requireActivity).load(R.drawable.ic_pack_data).into(imgView);
                return;
            default:
                return;
        }
    }

    /**
     * Appends one item_shop_pack_offers row to llOffers for each pair of offers in the pack's
     * offer list; a null pack or null list counts as empty and adds nothing. For five offers, i
     * takes the values 0, 2 and 4, giving three rows; the last row's second slot keeps the
     * layout's own content because index 5 fails the size check.
     */
    private final void addOfferViews() {
        List<PackOffers> offerPackDetail;
        int i = 0;
        // Each inflated row shows two offers, the ones at i and i + 1.
        while (true) {
            Pack pack = this.pack;
            if (pack != null) {
                // The list is fetched again on each pass, so the loop bound always uses the pack's
                // current list.
                offerPackDetail = pack.getOfferPackDetail();
            } else {
                offerPackDetail = null;
            }
            if (offerPackDetail == null) {
                offerPackDetail = CollectionsKt.emptyList();
            }
            if (i < offerPackDetail.size()) {
                AppLogger.debug("packOffers", "" + i);
                View row = getLayoutInflater().inflate(R.layout.item_shop_pack_offers, null, false);
                ImageView firstIconView = (ImageView) row.findViewById(R.id.imgOfferItemOne);
                TextView firstVolumeView = (TextView) row.findViewById(R.id.tvVolumeItemOne);
                TextView firstLabelView = (TextView) row.findViewById(R.id.tvVolumeLabelOne);
                ImageView secondIconView = (ImageView) row.findViewById(R.id.imgOfferItemTwo);
                TextView secondVolumeView = (TextView) row.findViewById(R.id.tvVolumeItemTwo);
                TextView secondLabelView = (TextView) row.findViewById(R.id.tvVolumeLabelTwo);
                Pack pack2 = this.pack;
                if (pack2 != null) {
                    List<PackOffers> packDetails = pack2.getOfferPackDetail();
                    if (packDetails != null) {
                        PackOffers packOffers = packDetails.get(i);
                        // First slot: the icon is set only for a non-empty type, and the volume
                        // text comes from the unit text when both the unit text and the unit are
                        // present.
                        if (packOffers != null) {
                            if (!TextUtils.isEmpty(packOffers.getType())) {
                                String type = packOffers.getType();
                                Intrinsics.checkNotNull(firstIconView);
                                loadPackIcon(type, firstIconView);
                            }
                            if (packOffers.getOfferVolumeUnitText() != null && !TextUtils.isEmpty(packOffers.getOfferVolumeUnit())) {
                                firstVolumeView.setText(packOffers.getOfferVolumeUnitText());
                            } else {
                                // Fallback when there is no unit text: the number and the unit are
                                // joined by a space. The number is printed as the integer from
                                // NumberUtils.toIntOrNull when that gives one, and as the raw
                                // double value otherwise.
                                if (packOffers.getOfferVolume() != null && !TextUtils.isEmpty(packOffers.getOfferVolumeUnit())) {
                                    Integer wholeVolume = NumberUtils.toIntOrNull(packOffers.getOfferVolume());
                                    if (wholeVolume != null) {
                                        firstVolumeView.setText(wholeVolume.intValue() + " " + packOffers.getOfferVolumeUnit());
                                    } else {
                                        firstVolumeView.setText(packOffers.getOfferVolume().doubleValue() + " " + packOffers.getOfferVolumeUnit());
                                    }
                                }
                                // Reached only when the unit-text branch was not taken, so a slot
                                // that shows unit text keeps the layout's own label.
                                if (!TextUtils.isEmpty(packOffers.getLabel())) {
                                    firstLabelView.setText(packOffers.getLabel());
                                }
                            }
                        }
                    }
                }
                Pack pack3 = this.pack;
                if (pack3 != null) {
                    List<PackOffers> packDetails2 = pack3.getOfferPackDetail();
                    // The second slot is filled only when an offer exists at i + 1. It follows the
                    // same rules as the first slot, except that the number is formatted by
                    // NumberUtils.formatNumber.
                    if (packDetails2 != null && packDetails2.size() > i + 1) {
                        if (!TextUtils.isEmpty(packDetails2.get(i + 1).getType())) {
                            String secondType = packDetails2.get(i + 1).getType();
                            Intrinsics.checkNotNull(secondIconView);
                            loadPackIcon(secondType, secondIconView);
                        }
                        if (packDetails2.get(i + 1).getOfferVolumeUnitText() != null && !TextUtils.isEmpty(packDetails2.get(i + 1).getOfferVolumeUnit())) {
                            secondVolumeView.setText(packDetails2.get(i + 1).getOfferVolumeUnitText());
                        } else {
                            if (packDetails2.get(i + 1).getOfferVolume() != null && !TextUtils.isEmpty(packDetails2.get(i + 1).getOfferVolumeUnit())) {
                                secondVolumeView.setText(NumberUtils.formatNumber(packDetails2.get(i + 1).getOfferVolume()) + " " + packDetails2.get(i + 1).getOfferVolumeUnit());
                            }
                            if (!TextUtils.isEmpty(packDetails2.get(i + 1).getLabel())) {
                                secondLabelView.setText(packDetails2.get(i + 1).getLabel());
                            }
                        }
                    }
                }
                ViewGroup offersContainer = getOffersContainer();
                Intrinsics.checkNotNull(offersContainer);
                offersContainer.addView(row);
                i += 2;
            } else {
                return;
            }
        }
    }

    /**
     * Wires the buy, gift and terms-title clicks. It is called at the end of populateViews, so no
     * click is handled before the views are filled.
     */
    private final void setupClickListeners() {
        getBuyPackButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.setupClickListeners$lambda$4(PackDetailsFragment.this, view);
            }
        });
        getGiftButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.setupClickListeners$lambda$5(PackDetailsFragment.this, view);
            }
        });
        getTermsTitleView().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PackDetailsFragment.setupClickListeners$lambda$6(PackDetailsFragment.this, view);
            }
        });
    }

    private static final void setupClickListeners$lambda$4(PackDetailsFragment fragment, View view) {
        fragment.onBuyPackClicked(view);
    }

    private static final void setupClickListeners$lambda$5(PackDetailsFragment fragment, View view) {
        fragment.onGiftClicked(view);
    }

    private static final void setupClickListeners$lambda$6(PackDetailsFragment fragment, View view) {
        fragment.toggleTermsAndConditions(view);
    }

    /**
     * Ignores the click when dataManager reports that clicks are not allowed; otherwise it logs a
     * Buy_Pack event. Fragments made from an offer buy through OfferArguments.buyOffer with the
     * stored offer and source, while all others open the purchase sheet for the current pack,
     * which does nothing when the pack is null.
     */
    private final void onBuyPackClicked(View clickedView) {
        Pack pack;
        HomeSessionManager manager = this.dataManager;
        if (manager != null && !manager.isClickAllowed()) {
            return;
        }
        FacebookFirebaseTracker.logSimpleEvent(getAnalytics(), "Buy_Pack");
        Bundle arguments = getArguments();
        if (arguments != null && OfferArguments.hasOffer(arguments)) {
            FragmentActivity requireActivity = requireActivity();
            Bundle arguments2 = getArguments();
            OffersItem offer = arguments2 != null ? OfferArguments.getOffer(arguments2) : null;
            Bundle arguments3 = getArguments();
            OfferArguments.buyOffer(requireActivity, offer, arguments3 != null ? OfferArguments.getOfferSource(arguments3) : null, null, null, "PackDetailsFragment");
            return;
        }
        pack = this.pack;
        openPurchase(pack);
    }

    private final void onGiftClicked(View clickedView) {
        openGiftScreen();
    }

    /**
     * The gift screen: asks for the number to give the pack to, then buys the pack for that
     * number with the main balance (ShopPresenter.giftPack); the answer comes back through
     * onBuyPackResult, an error through onDialogRequested.
     */
    private final void openGiftScreen() {
        // The pack is captured when the dialog opens, so the gift uses the pack shown at that
        // moment.
        final Pack giftPack = this.pack;
        final EditText numberInput = new EditText(requireContext());
        // The phone input type brings up a dial-pad keyboard; the typed text is passed to giftPack
        // exactly as entered.
        numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
        numberInput.setHint(R.string.gift_to_mobile_number);
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.gift))
                .setView(numberInput)
                .setPositiveButton(getString(R.string.gift_now),
                        (dialog, which) -> this.presenter.giftPack(giftPack, numberInput.getText().toString()))
                .show();
    }

    /**
     * Root of the included terms layout; populateViews shows or hides the whole terms section
     * through it.
     */
    private final View getTermsContainer() {
        return getBinding().layoutTermsAndConditions.getRoot();
    }

    private final OffersItem getOffersItem() {
        return (OffersItem) this.offersItem.getValue();
    }

    private final FragmentPackDetailsBinding getBinding() {
        return this.bindingDelegate.invoke();
    }

    private final Button getBuyPackButton() {
        return getBinding().btnBuyPack;
    }

    private final Button getGiftButton() {
        return getBinding().btnGift;
    }

    /**
     * Builds a new PackAnalytics around the CleverTap instance on each call. It returns null when
     * that instance is null, and every caller then skips tracking.
     */
    private final PackAnalytics getTracker() {
        AnalyticsTracker client = CleverTapTracker.Companion.cleverTapInstance();
        return client != null ? new PackAnalytics(client) : null;
    }

    private final LinearLayout getOffersContainer() {
        return getBinding().llOffers;
    }

    /**
     * Holds the terms text; toggleTermsAndConditions flips it between GONE and VISIBLE.
     */
    private final LinearLayout getTermsItemLayout() {
        return getBinding().layoutTermsAndConditions.termsAndConditionItem;
    }

    private final TextView getPackDetailsView() {
        return getBinding().tvPackDetails;
    }

    private final TextView getPackTitleView() {
        return getBinding().tvPackTitle;
    }

    private final TextView getTermsTextView() {
        return getBinding().layoutTermsAndConditions.tvTermsAndCondition;
    }

    private final TextView getTermsTitleView() {
        return getBinding().layoutTermsAndConditions.tvTermsAndConditionTitle;
    }

    /**
     * Fills the screen from this.pack and the arguments, may then start a purchase, and finally
     * wires the clicks. Its only caller, onViewStateRestored, calls it only after finding a
     * non-null pack.
     */
    private final void populateViews() {
        Pack pack;
        Integer isBuy;
        Integer isGift;
        Pack pack2;
        Pack pack3;
        Pack pack4;
        Pack pack5;
        Pack pack6;
        Pack pack7;
        Pack pack9;
        Pack pack10;
        Pack pack11;
        String termsText;
        Integer vas;
        // Postpaid users lose the gift button here, but the isGift check below sets the gift
        // button's visibility again in both of its branches, so that later check decides the final
        // state.
        if (!TextUtils.isEmpty(this.dataManager.getUserType()) && Intrinsics.areEqual(this.dataManager.getUserType(), UserType.POSTPAID.toString())) {
            getGiftButton().setVisibility(View.GONE);
        }
        pack = this.pack;
        boolean showTerms = true;
        if (!TextUtils.isEmpty(pack != null ? pack.getOfferName() : null)) {
            TextView packTitleView = getPackTitleView();
            pack2 = this.pack;
            packTitleView.setText(pack2 != null ? pack2.getOfferName() : null);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt defaults to 0, so vas is never null when arguments exist; it is null only
            // when there are no arguments.
            vas = Integer.valueOf(arguments.getInt("vas", 0));
        } else {
            vas = null;
        }
        pack3 = this.pack;
        // A pack-level isBuy of 0 hides the buy button whatever vas says. Otherwise vas 1 labels
        // the button Subscribe and any other value labels it Buy; for example, isBuy null with vas
        // 1 gives a visible Subscribe button.
        if (pack3 != null && (isBuy = pack3.isBuy()) != null && isBuy.intValue() == 0) {
            getBuyPackButton().setVisibility(View.GONE);
        } else if (vas != null && vas.intValue() == 1) {
            getBuyPackButton().setText(getString(R.string.subscribe));
            getBuyPackButton().setVisibility(View.VISIBLE);
        } else {
            getBuyPackButton().setText(getString(R.string.buy));
            getBuyPackButton().setVisibility(View.VISIBLE);
        }
        pack4 = this.pack;
        // The gift button is shown only when isGift is exactly 1; null or any other value hides
        // it.
        if ((pack4 != null ? pack4.isGift() : null) != null && (pack5 = this.pack) != null && (isGift = pack5.isGift()) != null && isGift.intValue() == 1) {
            getGiftButton().setVisibility(View.VISIBLE);
        } else {
            getGiftButton().setVisibility(View.GONE);
        }
        pack6 = this.pack;
        if (!TextUtils.isEmpty(pack6 != null ? pack6.getOfferDesc() : null)) {
            TextView packDetailsView = getPackDetailsView();
            pack7 = this.pack;
            packDetailsView.setText(pack7 != null ? pack7.getOfferDesc() : null);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        Pack pack8 = this.pack;
        sb.append(pack8 != null ? pack8.getOfferType() : null);
        AppLogger.debug("packType", sb.toString());
        pack9 = this.pack;
        // The terms section shows only for non-null, non-empty terms text; failing either test
        // hides the whole container.
        if ((pack9 != null ? pack9.getOfferTermsCondition() : null) != null) {
            pack10 = this.pack;
            if (!TextUtils.isEmpty(pack10 != null ? pack10.getOfferTermsCondition() : null)) {
                getTermsContainer().setVisibility(View.VISIBLE);
                TextView termsTextView = getTermsTextView();
                pack11 = this.pack;
                if (pack11 != null) {
                    termsText = pack11.getOfferTermsCondition();
                } else {
                    termsText = null;
                }
                termsTextView.setText(termsText);
            } else {
                showTerms = false;
            }
            if (!showTerms) {
                getTermsContainer().setVisibility(View.GONE);
            }
        } else {
            getTermsContainer().setVisibility(View.GONE);
        }
        getTermsTitleView().setText(requireActivity().getResources().getString(R.string.all_terms_conditions));
        addOfferViews();
        // An 'isBuy' argument of true (default false) opens the purchase sheet at once and logs
        // the same Buy_Pack event as a click. Any exception here is swallowed, so the click
        // listeners below are still wired.
        try {
            if (getArguments() != null) {
                if (getArguments() != null ? getArguments().getBoolean("isBuy") : false) {
                    FacebookFirebaseTracker.logSimpleEvent(getAnalytics(), "Buy_Pack");
                    openPurchase(this.pack);
                }
            }
        } catch (Exception ignored) {
        }
        setupClickListeners();
    }

    /**
     * Static entry points that hand their arguments unchanged to the matching FACTORY method.
     */
    public static final PackDetailsFragment newInstance(Pack pack, String type) {
        return FACTORY.create(pack, type);
    }

    public static final PackDetailsFragment newInstanceForBuy(Pack pack, String type, boolean isBuy) {
        return FACTORY.createForBuy(pack, type, isBuy);
    }

    public static final PackDetailsFragment newInstanceForBuyWithVas(Pack pack, String type, boolean isBuy, Integer vas) {
        return FACTORY.createForBuyWithVas(pack, type, isBuy, vas);
    }

    public static final PackDetailsFragment newInstanceWithVas(Pack pack, String type, Integer vas) {
        return FACTORY.createWithVas(pack, type, vas);
    }

    /**
     * Shows PackPurchaseFragment on the parent fragment manager for a non-null pack; a null pack
     * does nothing. The screen type comes from the 'type' argument: 'other' when the key is
     * missing, and null when there are no arguments. On completion, the activity is flagged for
     * refresh if the fragment is still attached to one.
     */
    private final void openPurchase(Pack pack) {
        String type;
        if (pack != null) {
            PackPurchaseFragment.Companion companion = PackPurchaseFragment.Companion;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Bundle arguments = getArguments();
            if (arguments != null) {
                type = arguments.getString("type", "other");
            } else {
                type = null;
            }
            companion.show(parentFragmentManager, type, false, 0, null, null, null, false, pack, null, new PackPurchaseFragment.PackPurchaseCallBack() {
                @Override // mm.cws.telenor.app.pack_purchase.PackPurchaseFragment.PackPurchaseCallBack
                public void onComplete() {
                    super.onComplete();
                    FragmentActivity activity = PackDetailsFragment.this.getActivity();
                    if (activity != null) {
                        ActivityUtils.setRefreshRequired(activity, true);
                    }
                }
            }, null, null, null, null, null, null);
        }
    }

    /**
     * Reports a ViewDropOff step for the current pack, but only when a CleverTap instance exists.
     */
    public void onScreenExit() {
        PackAnalytics tracker = getTracker();
        if (tracker != null) {
            tracker.trackPackPurchase(this.pack, ProgressType.ViewDropOff, null);
        }
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onOtherPacksLoaded(PacksOther packs, String type) {
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void onFlexiplanLoaded(int position, Flexiplan flexiplan) {
    }

    @Override
    public void onError(String _error) {
    }

    @Override
    public void onBuyPackResult(Pack pack, BuyPack buyPack, String failReason, Double amount, String packId) {
        // Forwards the presenter's result; the Double amount is unboxed to a double on the way.
        handleBuyResult(pack, buyPack, failReason, amount, packId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the toolbar title that onResume set.
        setToolbarTitle("");
    }

    @Override // unnamed.ShopView
    public void onDialogRequested(String title, String msg) {
        // The dialog is shown only while the fragment is attached, has a live view, and both texts
        // are non-empty; otherwise the request is dropped.
        if (isAdded() && getView() != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(msg)) {
            showSwitchPlanDialog(title, msg);
        }
    }

    @Override // unnamed.BaseFragment, androidx.fragment.app.Fragment
    public void onResume() {
        // Sets up the toolbar on every resume, and resumes the presenter once onViewStateRestored
        // has created it.
        super.onResume();
        setToolbarTitle(requireActivity().getResources().getString(R.string.pack_details));
        showBackButton(true);
        showToolbar(true);
        setTitleVisible(true);
        ShopPresenter shopPresenter = this.presenter;
        if (shopPresenter != null) {
            shopPresenter.resume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs each time the view is created, restored state or not. Offer-based arguments are
        // converted through the lazily read offer's toPack; otherwise the 'pack' JSON is decoded,
        // and Gson gives null for a missing or empty string. Without a pack the method stops here,
        // so there are no analytics, no presenter and no filled views.
        super.onViewStateRestored(savedInstanceState);
        Bundle arguments = getArguments();
        Pack restoredPack = null;
        if (arguments == null || !OfferArguments.hasOffer(arguments)) {
            restoredPack = new Gson().fromJson(getArguments() != null ? getArguments().getString("pack", "") : null, Pack.class);
        } else if (getOffersItem() != null) {
            restoredPack = getOffersItem().toPack();
        }
        this.pack = restoredPack;
        if (restoredPack == null) {
            return;
        }
        AppLogger.debug("packDetails-pack", getArguments() != null ? getArguments().getString("pack", "") : null);
        // The Pack_Details_View event carries pack_id and user_id, each only when it is known.
        Bundle bundle = new Bundle();
        Pack pack = this.pack;
        if (pack != null) {
            Intrinsics.checkNotNull(pack);
            if (pack.getOfferId() != null) {
                Pack pack2 = this.pack;
                bundle.putString("pack_id", pack2 != null ? pack2.getOfferId() : null);
            }
        }
        if (this.dataManager != null && this.dataManager.getUserId() != null) {
            bundle.putString("user_id", String.valueOf(this.dataManager.getUserId()));
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalytics(), getAnalyticsSource(), bundle, "Pack_Details_View");
        PackAnalytics tracker = getTracker();
        if (tracker != null) {
            tracker.trackPackPurchase(this.pack, ProgressType.DetailView, null);
        }
        // A new presenter is made and attached on every restore, replacing any earlier one; it is
        // set before populateViews, so the gift action can reach it.
        this.presenter = new ShopPresenter(this.dataManager);
        ShopPresenter shopPresenter = this.presenter;
        if (shopPresenter != null) {
            shopPresenter.attachView(this);
        }
        populateViews();
    }

    @Override
    public void onPacksLoaded(Packs packs) {
    }

    @Override
    public void onProgressChanged(boolean visible) {
    }

    @Override // unnamed.MvpBaseFragment
    protected int getLayoutId() {
        return R.layout.fragment_pack_details;
    }

    @Override
    public void onPacksRefreshed(Packs packs) {
    }

    /**
     * Clears the pending purchase first, then treats a non-null data attribute as success; buyPack
     * and its data must be non-null. On success it dispatches Buy_Pack with Status Success, then
     * adds the fb_ keys to the same bundle and logs an MMK purchase of amount for packId. The
     * success dialog appears only when both title and message are non-empty; any other result
     * dispatches Buy_Pack with Status Failed.
     */
    public void handleBuyResult(Pack pack, BuyPack buyPack, String failReason, double amount, String packId) {
        this.dataManager.setPendingPurchase(null);
        if (buyPack.getData().getAttribute() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Status", "Success");
            FacebookFirebaseTracker.dispatchEvent(getAnalytics(), getAnalyticsSource(), bundle, "Buy_Pack");
            bundle.putString("fb_content_type", "Buy Pack");
            bundle.putString("fb_currency", "MMK");
            bundle.putString("fb_content_id", packId);
            FacebookFirebaseTracker.logPurchase(getAnalytics(), getAnalyticsSource(), bundle, "MMK", amount, "BuyPack_Purchase");
            if (!TextUtils.isEmpty(buyPack.getData().getAttribute().getTitle())
                    && !TextUtils.isEmpty(buyPack.getData().getAttribute().getMessage())) {
                String title = buyPack.getData().getAttribute().getTitle();
                String message = buyPack.getData().getAttribute().getMessage();
                showPurchaseSuccessDialog(title, message);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Status", "Failed");
            FacebookFirebaseTracker.dispatchEvent(getAnalytics(), getAnalyticsSource(), bundle, "Buy_Pack");
        }
    }
}
