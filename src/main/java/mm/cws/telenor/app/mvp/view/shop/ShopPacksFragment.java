/*
 * Shows the shop's pack catalogue as a row of chip tabs above one RecyclerView, and handles buy,
 * detail and deep-link actions for the packs. Selecting a tab, by a tap, by the "view" argument or
 * by a deep link, sets currentTab, restyles the chips and asks ShopPacksPresenter to load. The
 * presenter answers through the ShopPacksView callbacks showAllPacks, showExclusivePacks or
 * showPacksOther. Each callback drops any answer whose tab no longer matches currentTab, stores
 * the response in packs or otherPacks for the getter helpers, and builds a new PacksListAdapter.
 * Only then is a pending session deep link resolved against the stored data, so a link is acted on
 * after the data it names exists. A purchase runs from showBuyPackDialog through presenter.buyPack
 * to onBuyPackResult.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsConstants;

import contract.ShopPacksView;

import java.util.ArrayList;

import json.JsonSerializer;

import mm.com.atom.store.R;
import mm.cws.telenor.app.adapter.PacksListAdapter;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.PackWrapper;
import mm.cws.telenor.app.mvp.model.shop.Packs;
import mm.cws.telenor.app.mvp.model.shop.PacksOther;
import mm.cws.telenor.app.mvp.model.shop.UsageInfo;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

import presenter.ShopPacksPresenter;

import util.AnalyticsTracker;
import util.FormatUtils;
import util.Logger;

public class ShopPacksFragment extends MvpBaseFragment implements ShopPacksView
{
    /**
     * Horizontally scrolling holder of the chip row. The select*Tab methods animate its scrollX,
     * to 0 for promo and exclusive and to llPacksType.getBottom() for the other tabs.
     */
    @BindView(R.id.llChils)
    HorizontalScrollView llChils;

    /**
     * Chip row. Each show callback makes it visible before checking whether the response still
     * matches the current tab.
     */
    @BindView(R.id.llPacksType)
    LinearLayout llPacksType;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvPromo)
    TextView tvPromo;
    @BindView(R.id.tvExclusive)
    TextView tvExclusive;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvInternational)
    TextView tvInternational;

    @BindView(R.id.shopProgressBar)
    ProgressBar shopProgressBar;
    @BindView(R.id.appPacksEmpty)
    View appPacksEmpty;
    /**
     * Replaced by a fresh instance on every accepted response, so no list state carries over from
     * one tab to the next.
     */
    PacksListAdapter adapter;
    /**
     * Tab whose data is wanted: "promo", "exclusive", "data", "voice", "other" or "international".
     * Callbacks compare it with the tab of the response to drop stale answers. Example: tap Data,
     * then Voice; the late "data" reply to showPacksOther returns early because currentTab is
     * already "voice".
     */
    private String            currentTab = "promo";

            /**
             * Created and attached in onActivityCreated. The lifecycle runs that before onResume,
             * which calls refresh on it.
             */
            ShopPacksPresenter     presenter;

    /**
     * Last response accepted by showAllPacks or showExclusivePacks. Promo and exclusive share this
     * field, so the later of the two wins, and getPromoPacks reads it for both.
     */
    Packs packs;
    /**
     * Last response accepted by showPacksOther for data, voice, other or international. It is
     * stored only after packs.data.attributeObj was read non-null, so the getters below can read
     * otherPacks.data without checking it.
     */
    PacksOther otherPacks;
    /**
     * Passed to every presenter load and buy call. Only goForward acts; the maintenance and
     * remote-failure events are just logged.
     */
    MyTmSergeantCallBack callback = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {
            Logger.debug("ShopPacksFragment", "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            Logger.debug("ShopPacksFragment", "onMaintananceModeOff");
        }

        @Override
        public void onRemoteFailed() {
            Logger.debug("ShopPacksFragment", "onRemoteFailed");
        }

        @Override
        public void goForward() {
            Logger.debug("goForward", "goForward");
            // Always reloads the promo list, whatever tab is current. showAllPacks then ignores
            // the result unless currentTab is "promo".
            presenter.loadAllPacks(callback, "promo");
        }
    };

    /**
     * Public no-argument constructor, which the Android fragment framework needs to re-create the
     * fragment.
     */
    public ShopPacksFragment() {
    }

    /**
     * Finds the data pack whose getId().toString() equals the deep link id and opens the buy
     * dialog for the first match. If nothing is loaded or no pack matches, nothing is shown.
     */
    private void showDeeplinkBuyDataPack(String id) {
        Logger.debug("showDeeplinkBuyPackDialogData", id);
        ArrayList<Pack> data = getDataPacks();
        if (data != null) {
            Logger.debug("showDeeplinkBuyPackDialogData", new JsonSerializer().toJson(data));
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getId() != null) {
                    Logger.debug("getDatapacks", itemObj.getId().toString());
                    if (itemObj.getId().toString().equals(id)) {
                        showBuyPackDialog(itemObj, "other");
                        break;
                    }
                }
            }
        }
        // The link is cleared whether or not a pack matched, so a link naming a pack that isn't in
        // the list is not retried on the next load.
        userSession.setDeepLinkUri(null);
    }

    /**
     * Same search as for data packs, over the "other" list from otherPacks. The first pack whose
     * id string equals the link id gets the buy dialog.
     */
    private void showDeeplinkBuyOtherPack(String id) {
        Logger.debug("showDeeplinkBuyPackDialogOther", id);
        ArrayList<Pack> data = getOtherPacks();
        if (data != null) {
            Logger.debug("showDeeplinkBuyPackDialogOther", new JsonSerializer().toJson(data));
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getId() != null) {
                    Logger.debug("getOtherpacks", itemObj.getId().toString());
                    if (itemObj.getId().toString().equals(id)) {
                        showBuyPackDialog(itemObj, "other");
                        break;
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * Promo packs come from packs, not otherPacks. They are matched on getOfferId() instead of
     * getId(), and the dialog is opened with type "special".
     */
    private void showDeeplinkBuyPromoPack(String id) {
        Logger.debug("showDeeplinkBuyPackDialogPromo", id);
        ArrayList<Pack> data = getPromoPacks();
        if (data != null) {
            Logger.debug("showDeeplinkBuyPackDialogPromo", new JsonSerializer().toJson(data));
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getOfferId() != null) {
                    if (itemObj.getOfferId().equals(id)) {
                        showBuyPackDialog(itemObj, "special");
                        break;
                    }
                }
            }
        }
        // Cleared in every case, matched or not, as in the other deep-link handlers.
        userSession.setDeepLinkUri(null);
    }

    /**
     * Voice variant of the id search. The first pack whose getId().toString() equals id gets the
     * buy dialog.
     */
    private void showDeeplinkBuyVoicePack(String id) {
        Logger.debug("showDeeplinkBuyPackDialogVoice", id);
        ArrayList<Pack> data = getVoicePacks();
        if (data != null) {
            Logger.debug("showDeeplinkBuyPackDialogVoice", new JsonSerializer().toJson(data));
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getId() != null) {
                    Logger.debug("getVoicepacks", itemObj.getId().toString());
                    if (itemObj.getId().toString().equals(id)) {
                        showBuyPackDialog(itemObj, "other");
                        break;
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * Opens PackDetailsFragment for the data pack whose id string equals id. The flag is handed to
     * newDeeplinkInstance so the details screen can also offer the buy dialog. The back button is
     * shown and the bottom navigation hidden before the fragment transaction is built.
     */
    private void showDeeplinkDataPackDetails(String id, boolean shoudlShowBuyPackDialog) {
        Logger.debug("showDeeplinkPackDetailsData", id);
        ArrayList<Pack> data = getDataPacks();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getId() != null) {
                    if (itemObj.getId().toString().equals(id)) {
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().q();
                        PackDetailsFragment fragment = PackDetailsFragment.newDeeplinkInstance(itemObj, "other", shoudlShowBuyPackDialog);
                        fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                        break;
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * International packs are grouped, with each PackWrapper holding a list of offers. The id is
     * therefore looked up in every wrapper's offers, not in a flat list.
     */
    private void showDeeplinkInternationalPackDetails(String id, boolean shoudlShowBuyPackDialog) {
        Logger.debug("showDeeplinkPackDetailsInternational", id);
        ArrayList<PackWrapper> data = getInternationalPacks();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                PackWrapper itemObj = data.get(i);
                if (itemObj != null && itemObj.getOffers() != null) {
                    for (Pack offer : itemObj.getOffers()) {
                        if (offer != null && offer.getId() != null && offer.getId().toString().equals(id)) {
                            setBackButtonVisible(true);
                            setBottomNavigationHidden(true);
                            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().q();
                            PackDetailsFragment fragment = PackDetailsFragment.newDeeplinkInstance(offer, "other", shoudlShowBuyPackDialog);
                            fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                            fragmentTransaction.h(null);
                            fragmentTransaction.j();
                            break;
                        }
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * Details variant for the "other" list. Matching, the flag and the chrome changes are the same
     * as for data packs.
     */
    private void showDeeplinkOtherPackDetails(String id, boolean shoudlShowBuyPackDialog) {
        Logger.debug("showDeeplinkPackDetailsOther", id);
        ArrayList<Pack> data = getOtherPacks();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getId() != null) {
                    if (itemObj.getId().toString().equals(id)) {
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().q();
                        PackDetailsFragment packDetailsFragment = PackDetailsFragment.newDeeplinkInstance(itemObj, "other", shoudlShowBuyPackDialog);
                        fragmentTransaction.c(R.id.container, packDetailsFragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                        break;
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * Promo details match on getOfferId() and pass type "special" to newDeeplinkInstance, in line
     * with the promo buy path.
     */
    private void showDeeplinkPromoPackDetails(String id, boolean shoudlShowBuyPackDialog) {
        Logger.debug("showDeeplinkPackDetailsPromo", id);
        ArrayList<Pack> data = getPromoPacks();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getOfferId() != null) {
                    if (itemObj.getOfferId().equals(id)) {
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().q();
                        PackDetailsFragment fragment = PackDetailsFragment.newDeeplinkInstance(itemObj, "special", shoudlShowBuyPackDialog);
                        fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                        break;
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * Voice details lookup, matching getId().toString() against id.
     */
    private void showDeeplinkVoicePackDetails(String id, boolean shoudlShowBuyPackDialog) {
        Logger.debug("showDeeplinkPackDetailsVoice", id);
        ArrayList<Pack> data = getVoicePacks();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Pack itemObj = data.get(i);
                if (itemObj != null && itemObj.getId() != null) {
                    if (itemObj.getId().toString().equals(id)) {
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().q();
                        PackDetailsFragment fragment = PackDetailsFragment.newDeeplinkInstance(itemObj, "other", shoudlShowBuyPackDialog);
                        fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                        break;
                    }
                }
            }
        }
        userSession.setDeepLinkUri(null);
    }

    /**
     * Shows the title and message that a successful purchase returned. Both the close icon and the
     * switch-plan button dismiss the dialog, reload user data and navigate back, so the account
     * screens reflect the purchase.
     */
    private void showSwitchPlanDialog(String title, String message) {

        final View bindContent = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        View                     rootView    = bindContent;
        final AlertDialog        mDialog     = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(bindContent)
                .setCancelable(true)
                .show();

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) rootView.findViewById(R.id.tvDescription);
        tvTitle.setText(title);
        tvDescription.setText(message);

        rootView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                userSession.refreshUserData();
                navigateBack();
            }
        });
        rootView.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                userSession.refreshUserData();
                navigateBack();
            }
        });
    }

    /**
     * Returns the promo or exclusive list from packs, or null if any level is missing. Unlike the
     * otherPacks getters, it returns an empty list as is.
     */
    private ArrayList<Pack> getPromoPacks() {
        if (packs != null) {
            Packs.Data   packsData = packs.data;
            if (packsData!=null) {
                ArrayList<Pack> allPacks = packsData.attribute;
                if (allPacks!=null) {
                    return allPacks;
                }
            }
        }
        return null;
    }


    /**
     * Returns null both when the list is missing and when it is empty. showPacksOther then treats
     * an empty list like a missing one and shows the empty state.
     */
    private ArrayList<Pack> getDataPacks() {
        if (otherPacks != null) {
            if (otherPacks.data.attributeObj != null && otherPacks.data.attributeObj.data != null) {
                if (!otherPacks.data.attributeObj.data.isEmpty()) {
                    return otherPacks.data.attributeObj.data;
                }
            }
        }
        return null;
    }

    /**
     * Data usage from the response's relationships, handed to the adapter with the data list. It
     * is null when any level is absent.
     */
    private UsageInfo getDataUsage() {
        if (otherPacks != null) {
            if (otherPacks.data.relationships != null && otherPacks.data.relationships.usage != null && otherPacks.data.relationships.usage.data != null) {
                return otherPacks.data.relationships.usage.data;
            }
        }
        return null;
    }

    /**
     * Returns the grouped wrappers, not a flat list. The caller flattens their offers, and null
     * stands for missing or empty.
     */
    private ArrayList<PackWrapper> getInternationalPacks() {
        if (otherPacks != null) {
            if (otherPacks.data.attributeObj != null && otherPacks.data.attributeObj.international != null) {
                if (!otherPacks.data.attributeObj.international.isEmpty()) {
                    return otherPacks.data.attributeObj.international;
                }
            }
        }
        return null;
    }
    /**
     * "other" list, or null when it is missing or empty.
     */
    private ArrayList<Pack> getOtherPacks() {
        if (otherPacks != null) {
            if (otherPacks.data.attributeObj != null && otherPacks.data.attributeObj.other != null) {
                if (!otherPacks.data.attributeObj.other.isEmpty()) {
                    return otherPacks.data.attributeObj.other;
                }
            }
        }
        return null;
    }

    /**
     * Voice list, or null when it is missing or empty.
     */
    private ArrayList<Pack> getVoicePacks() {
        if (otherPacks != null) {
            if (otherPacks.data.attributeObj != null && otherPacks.data.attributeObj.voice != null) {
                if (!otherPacks.data.attributeObj.voice.isEmpty()) {
                    return otherPacks.data.attributeObj.voice;
                }
            }
        }
        return null;
    }

    /**
     * Voice usage, handed to the adapter with the voice list.
     */
    private UsageInfo getVoiceUsage() {
        if (otherPacks != null) {
            if (otherPacks.data.relationships != null && otherPacks.data.relationships.usage != null && otherPacks.data.relationships.usage.voice != null) {
                return otherPacks.data.relationships.usage.voice;
            }
        }
        return null;
    }

    // Buying an international pack from a deep link is not handled.
    private void showDeeplinkBuyInternationalPack(String category) {

    }

    /**
     * Resets all six chips to the unselected drawable and black text, then marks the given one.
     * The result is therefore correct whatever was selected before. getActivity() must be
     * non-null.
     */
    private void highlightTab(TextView justSelected) {
        tvPromo.setBackgroundResource(R.drawable.bg_chips);
        tvPromo.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));
        tvExclusive.setBackgroundResource(R.drawable.bg_chips);
        tvExclusive.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));
        tvData.setBackgroundResource(R.drawable.bg_chips);
        tvData.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));
        tvVoice.setBackgroundResource(R.drawable.bg_chips);
        tvVoice.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));
        tvOther.setBackgroundResource(R.drawable.bg_chips);
        tvOther.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));
        tvInternational.setBackgroundResource(R.drawable.bg_chips);
        tvInternational.setTextColor(getActivity().getResources().getColor(R.color.colorText_Black));

        justSelected.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
        justSelected.setBackgroundResource(R.drawable.bg_chips_selected);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_packs;
    }

    /**
     * Switches to the tab first, which starts a fresh load, then searches the data already cached
     * for that tab. processDeepLink has already cleared the session URI, so the response to the
     * new load does not run the link again. A type outside the five listed does nothing.
     */
    private void processBuyPackDeeplink(String id, String type) {
        if (type.equals("other")) {
            selectOtherTab();
            showDeeplinkBuyOtherPack(id);
        } else if (type.equals("promo")) {
            selectPromoTab();
            showDeeplinkBuyPromoPack(id);
        } else if (type.equals("voice")) {
            selectVoiceTab();
            showDeeplinkBuyVoicePack(id);
        } else if (type.equals("data")) {
            selectDataTab();
            showDeeplinkBuyDataPack(id);
        }else if (type.equals("international")) {
            selectInternationalTab();
            showDeeplinkBuyInternationalPack(id);
        }
    }

    /**
     * An unrecognised type only clears the session link. Example: type "voice" selects the Voice
     * tab and opens details for the voice pack whose id string matches.
     */
    private void processPackDetailsDeeplink(String id, String type, boolean shouldShowBuyPackDialog) {
        if (type.equals("other")) {
            selectOtherTab();
            showDeeplinkOtherPackDetails(id, shouldShowBuyPackDialog);
        } else if (type.equals("promo")) {
            selectPromoTab();
            showDeeplinkPromoPackDetails(id, shouldShowBuyPackDialog);
        } else if (type.equals("voice")) {
            selectVoiceTab();
            showDeeplinkVoicePackDetails(id, shouldShowBuyPackDialog);
        } else if (type.equals("data")) {
            selectDataTab();
            showDeeplinkDataPackDetails(id, shouldShowBuyPackDialog);
        }else if (type.equals("international")) {
            selectInternationalTab();
            showDeeplinkInternationalPackDetails(id, shouldShowBuyPackDialog);
        } else {
            userSession.setDeepLinkUri(null);
        }
    }

    /**
     * Unlike the other tabs, this one does not animate the chip scroll. The presenter is reset and
     * refreshed before the load. currentTab is set before loadPacksOther, so the response passes
     * showPacksOther's tab check even if it is delivered at once.
     */
    private void selectDataTab() {
        highlightTab(tvData);
        rvList.j1(0);
        presenter.reset();
        presenter.refresh();
        currentTab = "data";
        presenter.loadPacksOther(currentTab, callback);
    }

    /**
     * Scrolls the chips back to the start over 300 ms. loadSpecialPacks is asked for "exclusive",
     * and showExclusivePacks accepts the answer only while currentTab is "exclusive".
     */
    private void selectExclusiveTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(llChils, "scrollX", 0);
        anim.setDuration(300);
        anim.start();
        highlightTab(tvExclusive);
        rvList.j1(0);
        presenter.reset();
        presenter.refresh();
        currentTab = "exclusive";
        presenter.loadSpecialPacks(currentTab, callback);
    }

    /**
     * Scrolls the chips to llPacksType.getBottom() over 300 ms. The load goes through
     * loadPacksOther, and showPacksOther flattens the grouped offers for display.
     */
    private void selectInternationalTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(llChils, "scrollX", llPacksType.getBottom());
        anim.setDuration(300);
        anim.start();
        highlightTab(tvInternational);
        rvList.j1(0);
        presenter.reset();
        presenter.refresh();
        currentTab = "international";
        presenter.loadPacksOther(currentTab, callback);
    }

    /**
     * Same steps as the other otherPacks tabs, with "other" as the tab key.
     */
    private void selectOtherTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(llChils, "scrollX", llPacksType.getBottom());
        anim.setDuration(300);
        anim.start();
        highlightTab(tvOther);
        rvList.j1(0);
        presenter.reset();
        presenter.refresh();
        currentTab = "other";
        presenter.loadPacksOther(currentTab, callback);
    }

    /**
     * Promo and exclusive both use loadSpecialPacks, told apart only by the tab string passed in.
     */
    private void selectPromoTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(llChils, "scrollX", 0);
        anim.setDuration(300);
        anim.start();
        highlightTab(tvPromo);
        rvList.j1(0);
        presenter.reset();
        presenter.refresh();
        currentTab = "promo";
        presenter.loadSpecialPacks(currentTab, callback);
    }

    /**
     * Voice tab. The response is shown with getVoicePacks() and getVoiceUsage().
     */
    private void selectVoiceTab() {
        ObjectAnimator anim = ObjectAnimator.ofInt(llChils, "scrollX", llPacksType.getBottom());
        anim.setDuration(300);
        anim.start();
        highlightTab(tvVoice);
        rvList.j1(0);
        presenter.reset();
        presenter.refresh();
        currentTab = "voice";
        presenter.loadPacksOther(currentTab, callback);
    }

    /**
     * Compares the integer part of the available balance with the offer price. Example: a balance
     * of 999.75 becomes 999, so a price of 1000 shows the insufficient-balance dialog. If the
     * balance or its available total is null, no dialog appears at all. Otherwise the buy dialog
     * is filled from the pack's fields.
     */
    private void showBuyPackDialog(Pack pack, String type) {
        if (userSession.getBalance() != null && userSession.getBalance().getData().getAttribute().getMainBalance().getAvailableTotalBalance() != null) {
            if (userSession.getBalance().getData().getAttribute().getMainBalance().getAvailableTotalBalance().intValue() < pack.getOfferPrice()) {
                showInsufficientBalanceDialog();
            } else {
                final View mDialogView = getLayoutInflater().inflate(R.layout.dialog_layout_buy_pack, null, false);
                View rootView = mDialogView;

                TextView tvPackDescription = (TextView) rootView.findViewById(R.id.tvPackDescription);
                TextView tvVolume = (TextView) rootView.findViewById(R.id.tvVolume);
                TextView tvVolumeUnit = (TextView) rootView.findViewById(R.id.tvVolumeUnit);
                TextView tvValidity = (TextView) rootView.findViewById(R.id.tvValidity);
                TextView tvValidityUnit = (TextView) rootView.findViewById(R.id.tvValidityUnit);
                TextView tvPackPrice = (TextView) rootView.findViewById(R.id.tvPackPrice);

                TextView tvVoulme = (TextView) rootView.findViewById(R.id.tvVolumeText);
                TextView tvValidityy = (TextView) rootView.findViewById(R.id.tvValidityText);
                TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPriceText);

                // Labels are built as the localized word followed by " :".
                tvVoulme.setText(getActivity().getResources().getString(R.string.volume) + " :");

                tvValidityy.setText(getActivity().getResources().getString(R.string.validity) + " :");

                tvPrice.setText(getActivity().getResources().getString(R.string.price) + " :");

                // When the offer name is empty, the description keeps the layout's own text.
                if (!TextUtils.isEmpty(pack.getOfferName())) {
                    tvPackDescription.setText(getActivity().getResources().getString(R.string.you_are_buying, pack.getOfferName()));
                }
                // When FormatUtils.toIntegerOrNull gives an Integer, its text is shown; otherwise
                // the raw volume value is. A unit is appended, after a space, only when it is
                // non-empty.
                if (pack.getOfferVolume() != null) {
                    Integer toCheck = FormatUtils.toIntegerOrNull(pack.getOfferVolume());
                    if (toCheck != null) {
                        tvVolume.setText(toCheck.toString());
                    } else {
                        tvVolume.setText(pack.getOfferVolume().toString());
                    }

                    if (!TextUtils.isEmpty(pack.getOfferVolumeUnit())) {
                        tvVolumeUnit.setText(" " + pack.getOfferVolumeUnit());
                    }
                }
                // A pack volume, when present, replaces whatever the volume block above set and
                // blanks the unit, since that text stands on its own.
                if (pack.getOfferPackVolume() != null) {
                    tvVolume.setText(pack.getOfferPackVolume());
                    tvVolumeUnit.setText("");
                }

                // Validity and its unit are shown only when validity is non-null, with the unit
                // after a space.
                if (pack.getOfferValidity() != null) {
                    tvValidity.setText(pack.getOfferValidity().toString());

                    if (!TextUtils.isEmpty(pack.getOfferValidityUnit())) {
                        tvValidityUnit.setText(" " + pack.getOfferValidityUnit());
                    }
                }

                // Price is shown only with both a price and a currency. The amount is bolded
                // through HTML; API 24 and later need the flags overload, and older versions use
                // the one-argument form.
                if (pack.getOfferPrice() != null && !TextUtils.isEmpty(pack.getOfferCurrency())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvPackPrice.setText(Html.fromHtml("<b>" + FormatUtils.formatPrice(pack.getOfferPrice()) + "</b>" + " " + pack.getOfferCurrency(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvPackPrice.setText(Html.fromHtml("<b>" + FormatUtils.formatPrice(pack.getOfferPrice()) + "</b>" + " " + pack.getOfferCurrency()));
                    }

                }

                // The dialog is shown before the listeners are attached. That works because the
                // button clicks can only arrive after this method returns.
                final AlertDialog mDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                        .setView(mDialogView)
                        .setCancelable(true)
                        .show();

                rootView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                // If canProceed() refuses, the dialog stays open and nothing is bought. Otherwise
                // the dialog closes and presenter.buyPack runs, with the result coming back
                // through onBuyPackResult.
                rootView.findViewById(R.id.btnBuyNow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }


                        mDialog.dismiss();
                        presenter.buyPack(pack, pack.getId(), pack.getOfferId(), userSession.getMsisdn(), pack.isSpecial(), pack.getOfferPrice(), pack.getOfferId(),callback);
                    }
                });
            }
        }
    }

    /**
     * Presenter callbacks can arrive after the view is gone. The isAdded and getView checks keep
     * this from touching views unbound in onDestroyView.
     */
    @Override
    public void hideLoading() {
        if (isAdded() && getView() != null) {
            if (shopProgressBar != null && shopProgressBar.getVisibility() == View.VISIBLE) {
                shopProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Accepts responses for the data, voice, other and international tabs. A null clickType skips
     * the stale check. The same null value then matches none of the branches below, so the new
     * adapter is attached with no list.
     */
    @Override
    public void showPacksOther(PacksOther packs, String clickType) {
        if (isAdded() && getView() != null) {
            llPacksType.setVisibility(View.VISIBLE);
            Logger.debug("currentClick", currentTab);
            if (clickType != null && !currentTab.equals(clickType)) {
                Logger.debug("setUpPacksOther", clickType);
                return;
            }
            Logger.debug("currentClick2", currentTab);


            // packs.data is read without a check, so the presenter must always supply it. A
            // missing attributeObj counts as empty.
            if (packs == null || packs.data.attributeObj == null) {
                rvList.setVisibility(View.GONE);
                showEmptyState(true);
            } else {
                showEmptyState(false);
                otherPacks = packs;
                // Buy and details taps pass through canProceed() first. Buy opens the
                // balance-checked dialog, and details opens PackDetailsFragment with type "other".
                adapter = new PacksListAdapter(getActivity(), new PacksListAdapter.OnPackActionListener() {

                    @Override
                    public void onSelectClick(Pack pack, String type) {

                    }

                    @Override
                    public void onBuyClick(Pack pack, String type) {
                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }
                        AnalyticsTracker.logAction(getAnalytics(), "Buy_Pack");
                        showBuyPackDialog(pack, "other");
                    }

                    @Override
                    public void onDetailsClick(Pack pack, String type) {
                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }
                        Logger.debug("PacksListAdapter", "onRecyclerViewActionClick");
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().q();
                        PackDetailsFragment fragment = PackDetailsFragment.newInstance(pack, "other");
                        fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                    }


                });

                rvList.setAdapter(adapter);

                // Each branch takes its list from the otherPacks just stored. When the list is
                // missing or empty, the branch switches to the empty state instead.
                if ("data".equals(clickType)) {
                    if (getDataPacks() != null) {
                        Logger.debug("getDatapacks", new JsonSerializer().toJson(getDataPacks()));
                        adapter.setPacksOther(packs, getDataPacks(), clickType, getDataUsage());
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.GONE);
                        showEmptyState(true);
                    }
                } else if ("voice".equals(clickType)) {
                    if (getVoicePacks() != null) {
                        Logger.debug("getVoicepacks", new JsonSerializer().toJson(getVoicePacks()));
                        adapter.setPacksOther(packs, getVoicePacks(), clickType, getVoiceUsage());
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.GONE);
                        showEmptyState(true);
                    }
                } else if ("other".equals(clickType)) {
                    if (getOtherPacks() != null) {
                        Logger.debug("getSmspacks", new JsonSerializer().toJson(getOtherPacks()));
                        adapter.setPacksOther(packs, getOtherPacks(), clickType, null);
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.GONE);
                        showEmptyState(true);
                    }
                }else if ("international".equals(clickType)) {
                    if (getInternationalPacks() != null) {
                        Logger.debug("getSmspacks", new JsonSerializer().toJson(getOtherPacks()));
                        // The adapter lists packs, so each group's offers are listed in turn.
                        ArrayList<Pack> internationalPacks = new ArrayList<>();
                        for (PackWrapper itemObj : getInternationalPacks()) {
                            if (itemObj != null && itemObj.getOffers() != null) {
                                internationalPacks.addAll(itemObj.getOffers());
                            }
                        }
                        adapter.setPacksOther(packs, internationalPacks, clickType, null);
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.GONE);
                        showEmptyState(true);
                    }
                }

                // The deep link is processed only now, after the list for the tab has been stored.
                // That lets the lookup in the showDeeplink* methods find the pack.
                if (userSession != null && userSession.getDeepLinkUri() != null) {
                    processDeepLink(userSession.getDeepLinkUri());
                } else {
                    Logger.debug("setUpPacksOther", "dataManager null");
                }

            }
        }
    }

    /**
     * Hides the list during loading. hideLoading does not show it again; the show callbacks decide
     * the list's visibility.
     */
    @Override
    public void showLoading() {
        if (isAdded() && getView() != null) {
            if (shopProgressBar.getVisibility() != View.VISIBLE) {
                shopProgressBar.setVisibility(View.VISIBLE);
            }
            rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFlexiplan(int status, Flexiplan flexiplan) {
        if (isAdded()) {
            final View rootView = getView();
        }
    }

    /**
     * A null or empty message falls back to a generic "Failed!" toast.
     */
    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)){
            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getActivity(),"Failed!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the pending pack first, whatever the outcome. Success means buyPack and its data
     * attribute are non-null, and buyPack.getData() itself must then be non-null. On success, a
     * purchase event is logged with amount and shopId, and the switch-plan dialog follows only
     * when both title and message are non-empty. On failure, a failed event is logged and a toast
     * is shown.
     */
    @Override
    public void onBuyPackResult(Pack pack, BuyPack buyPack, String type, Double amount, String shopId) {

        userSession.setPendingPack(null);

        if(buyPack!=null&&buyPack.getData().getAttribute()!=null){
            Bundle args = new Bundle();
            args.putString("status", "success");
            if(userSession!=null&&userSession.getUserId()!=null){
                args.putInt("user_id",userSession.getUserId());
            }
            args.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Buy_Pack");
            args.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MMK");
            args.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, shopId);
            AnalyticsTracker.logPurchase(getAnalytics(), getEventLogger(), args,"MMK",amount, "Buy_Pack");

            if(!TextUtils.isEmpty(buyPack.getData().getAttribute().getTitle())&&!TextUtils.isEmpty(buyPack.getData().getAttribute().getMessage())){
                showSwitchPlanDialog(buyPack.getData().getAttribute().getTitle(),buyPack.getData().getAttribute().getMessage());
            }
        }else{
            Bundle args = new Bundle();
            args.putString("status", "failed");
            if(userSession!=null&&userSession.getUserId()!=null){
                args.putInt("user_id",userSession.getUserId());
            }
            AnalyticsTracker.logEvent(getAnalytics(), getEventLogger(), args, "Buy_Pack");
            Toast.makeText(getActivity(),"Failed!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The user id is added to the view event only when the session has one.
        Bundle args = new Bundle();
        if(userSession!=null&&userSession.getUserId()!=null){
            args.putInt("user_id",userSession.getUserId());
        }
        AnalyticsTracker.logEvent(getAnalytics(), getEventLogger(), args, "Packs_View");
        Logger.debug("ShopPacksFragment", "onActivityCreated");
        // The presenter must be created and attached before any load below, since every select and
        // load path uses it.
        presenter = new ShopPacksPresenter(userSession);
        presenter.attachView(this);
        presenter.loadFlexiplan("flexiplan", callback);
        setToolbarTitle(getResources().getString(R.string.shop));

        // The layout manager is set here, before any callback can attach an adapter.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Postpaid users, and sessions with no subscription type, lose the promo and exclusive
        // chips and start on Data. Prepaid users lose only Exclusive and start on Promo through
        // loadAllPacks.
        if(userSession!=null&&userSession.getSubscriptionType()!=null){
            if(userSession.getSubscriptionType().equalsIgnoreCase("postpaid")){
                tvExclusive.setVisibility(View.GONE);
                tvPromo.setVisibility(View.GONE);
                currentTab = "data";
                highlightTab(tvData);
                presenter.reset();
                presenter.refresh();
                presenter.loadPacksOther(currentTab, callback);
            }else{
                tvExclusive.setVisibility(View.GONE);
                highlightTab(tvPromo);
                presenter.loadAllPacks(callback,"promo");
            }
        }else{
            tvExclusive.setVisibility(View.GONE);
            tvPromo.setVisibility(View.GONE);
            currentTab = "data";
            highlightTab(tvData);
            presenter.reset();
            presenter.refresh();
            presenter.loadPacksOther(currentTab, callback);
        }

        // A "view" argument overrides the start tab chosen above: "voice", "international", and
        // Data for any other non-empty value. The load started above is still in flight, and its
        // response is dropped because currentTab has changed.
        if(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString("view"))){
            String view = getArguments().getString("view");
            switch (view) {
                case "voice":
                    currentTab = "voice";
                    highlightTab(tvVoice);
                    presenter.reset();
                    presenter.refresh();
                    presenter.loadPacksOther(currentTab, callback);
                    break;
                case "international":
                    currentTab = "international";
                    highlightTab(tvInternational);
                    presenter.reset();
                    presenter.refresh();
                    presenter.loadPacksOther(currentTab, callback);
                    break;
                default:
                    currentTab = "data";
                    highlightTab(tvData);
                    presenter.reset();
                    presenter.refresh();
                    presenter.loadPacksOther(currentTab, callback);
                    break;
            }
        }else{
            // Deep links are handled only when there is no "view" argument. For postpaid users,
            // only a "shop" link with a type other than "promo" switches tabs, because the promo
            // chip is hidden, and a promo link is discarded. A link without a "shop" segment or a
            // type stays in the session until a show callback's processDeepLink clears it.
            if (userSession != null && userSession.getDeepLinkUri() != null) {

                if(userSession!=null&&userSession.getSubscriptionType()!=null&&userSession.getSubscriptionType().equalsIgnoreCase("postpaid")){
                    if (userSession.getDeepLinkUri().getLastPathSegment().equals("shop") && userSession.getDeepLinkUri().getQueryParameter("type") != null) {
                        if (!userSession.getDeepLinkUri().getQueryParameter("type").equals("promo")) {
                            handleShopDeepLink(userSession.getDeepLinkUri());
                        } else {
                            userSession.setDeepLinkUri(null);
                        }
                    }

                }else{
                    handleShopDeepLink(userSession.getDeepLinkUri());
                }



            }
        }
    }

    /**
     * Each select*Tab already highlights its chip. The final highlightTab call marks the tapped
     * view again.
     */
    @OnClick({R.id.tvPromo, R.id.tvExclusive, R.id.tvData, R.id.tvVoice, R.id.tvOther, R.id.tvInternational})
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.tvPromo:
                selectPromoTab();
                break;
            case R.id.tvExclusive:
                selectExclusiveTab();
                break;
            case R.id.tvData:
                selectDataTab();
                break;
            case R.id.tvVoice:
                selectVoiceTab();
                break;
            case R.id.tvOther:
                selectOtherTab();
                break;
            case R.id.tvInternational:
                selectInternationalTab();
                break;
        }
        highlightTab((TextView) v);
    }

    /**
     * Dropping the session link here keeps a pending link from being applied by a later instance
     * of this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        userSession.setDeepLinkUri(null);
    }

    /**
     * After the views are unbound, late presenter callbacks are stopped by the getView() checks in
     * the view methods.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
    }

    /**
     * Refreshes presenter state each time the screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPackEvent(String type, String packName) {

    }

    /**
     * Expects a last path segment of "shop" with the query parameters action, id and type all
     * non-empty. Example: action=packdetailbuy, type=data, id=1203 leads to
     * processPackDetailsDeeplink("1203", "data", true). The session link is cleared before
     * dispatching, so the loads started by select*Tab do not run it again.
     */
    public void processDeepLink(Uri uri) {
        Logger.debug("processDeepLinkUri", "processDeepLinkUri" + uri.getLastPathSegment());
        Logger.debug("processDeepLinkUri", "processDeepLinkUri" + uri.getEncodedPath());
        switch (uri.getLastPathSegment()) {
            case "shop":
                userSession.setDeepLinkUri(null);
                if (uri.getQueryParameter("action") != null && uri.getQueryParameter("id") != null && uri.getQueryParameter("type") != null) {
                    String id = uri.getQueryParameter("id");
                    String type = uri.getQueryParameter("type");
                    String action = uri.getQueryParameter("action");
                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
                        Logger.debug("packDetail-id", id);
                        Logger.debug("packDetail-type", type);
                        Logger.debug("packDetail-action", action);
                        if (action.equals("buypack")) {
                            processBuyPackDeeplink(id, type);
                        } else if (action.equals("packdetail")) {
                            processPackDetailsDeeplink(id, type, false);
                        } else if (action.equals("packdetailbuy")) {
                            processPackDetailsDeeplink(id, type, true);
                        }
                    }
                }

                break;
            default:
                userSession.setDeepLinkUri(null);
                break;
        }
    }

    /**
     * Only switches to the tab named by type and starts its load. For a "shop" link the session
     * URI is deliberately kept, so the show callback for that load can call processDeepLink and
     * act on the id. The id parameter is required to be present but is not read here.
     */
    public void handleShopDeepLink(Uri uri) {
        switch (uri.getLastPathSegment()) {
            case "shop":
                if (uri.getQueryParameter("id") != null && uri.getQueryParameter("type") != null) {
                    String type = uri.getQueryParameter("type");
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("other")) {
                            currentTab = "other";
                            selectOtherTab();
                        } else if (type.equals("promo")) {
                            currentTab = "promo";
                            selectPromoTab();
                        } else if (type.equals("voice")) {
                            currentTab = "voice";
                            selectVoiceTab();
                        } else if (type.equals("data")) {
                            currentTab = "data";
                            selectDataTab();
                        }else if (type.equals("international")) {
                            currentTab = "international";
                            selectInternationalTab();
                        }
                    }
                }
                break;
            default:
                userSession.setDeepLinkUri(null);
                break;
        }
    }

    /**
     * Accepts a response only while currentTab is "promo". Example: after goForward's reload, the
     * response is ignored if the user has moved to Data.
     */
    @Override
    public void showAllPacks(Packs packs) {


        if (isAdded() && getView() != null) {
            llPacksType.setVisibility(View.VISIBLE);
            Logger.debug("currentClick", currentTab);
              if (!currentTab.equals("promo"))
            {
                return;
            }
            Logger.debug("currentClick2", currentTab);


            // packs.data.attribute is read without a null check, and an empty list shows the empty
            // state.
            if (packs == null || packs.data.attribute.isEmpty()) {
                rvList.setVisibility(View.GONE);
                showEmptyState(true);
            } else {
                showEmptyState(false);
                // Stored before the adapter is built, so getPromoPacks below and the deep-link
                // lookup read this response.
                this.packs = packs;
                // Buy and details taps pass through canProceed() first and use type "special".
                adapter = new PacksListAdapter(getActivity(), new PacksListAdapter.OnPackActionListener() {

                    @Override
                    public void onSelectClick(Pack pack, String type) {
                    }

                    @Override
                    public void onBuyClick(Pack pack, String type) {

                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }
                        AnalyticsTracker.logAction(getAnalytics(), "Buy_Pack");
                        showBuyPackDialog(pack, "special");
                    }

                    @Override
                    public void onDetailsClick(Pack pack, String type) {
                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }
                        Logger.debug("PacksListAdapter", "onRecyclerViewActionClick");
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().q();
                        PackDetailsFragment fragment = PackDetailsFragment.newInstance(pack, "special");
                        fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                    }


                });
                rvList.setAdapter(adapter);
                rvList.setVisibility(View.VISIBLE);

                if (getPromoPacks() != null) {
                    Logger.debug("getAllPacksPromoOrExclusive", new JsonSerializer().toJson(getPromoPacks()));
                }
                adapter.setPacks(this.packs, getPromoPacks());
                // As in showPacksOther, the pending link is resolved only after the promo list is
                // stored.
                if (userSession != null && userSession.getDeepLinkUri() != null) {
                    processDeepLink(userSession.getDeepLinkUri());
                } else {
                    Logger.debug("setUpPacksPromo", "dataManager null");
                }

            }
        }
    }

    /**
     * Showing the empty state also discards the pending deep link, since no pack exists to match
     * it.
     */
    @Override
    public void showEmptyState(boolean shouldShowNoPackAvailableBox) {
        if (isAdded() && getView() != null) {
            Logger.debug("shouldShowNoPackAvailableBox", shouldShowNoPackAvailableBox + "");
            if (shouldShowNoPackAvailableBox) {
                userSession.setDeepLinkUri(null);
                rvList.setVisibility(View.GONE);
                appPacksEmpty.setVisibility(View.VISIBLE);
            } else {
                appPacksEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Exclusive responses are stored in the same packs field as promo and read back with
     * getPromoPacks. Unlike showAllPacks, this callback does not resolve pending deep links.
     */
    @Override
    public void showExclusivePacks(Packs packs) {
        if (isAdded() && getView() != null) {
            llPacksType.setVisibility(View.VISIBLE);
            Logger.debug("currentClick", currentTab);
            if (!currentTab.equals("exclusive")) {
                return;
            }
            Logger.debug("currentClick2", currentTab);


            // packs.data.attribute is read without a null check, and a list of size 0 shows the
            // empty state.
            if (packs == null || packs.data.attribute.size() < 1) {
                rvList.setVisibility(View.GONE);
                showEmptyState(true);
            } else {
                showEmptyState(false);
                this.packs = packs;
                adapter = new PacksListAdapter(getActivity(), new PacksListAdapter.OnPackActionListener() {

                    @Override
                    public void onSelectClick(Pack pack, String type) {
                    }

                    @Override
                    public void onBuyClick(Pack pack, String type) {

                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }

                        AnalyticsTracker.logAction(getAnalytics(), "Buy_Pack");
                        showBuyPackDialog(pack, "special");
                    }

                    @Override
                    public void onDetailsClick(Pack pack, String type) {
                        if(userSession!=null){
                            if(!userSession.canProceed()){
                                return;
                            }
                        }
                        Logger.debug("PacksListAdapter", "onRecyclerViewActionClick");
                        setBackButtonVisible(true);
                        setBottomNavigationHidden(true);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().q();
                        PackDetailsFragment fragment = PackDetailsFragment.newInstance(pack, "special");
                        fragmentTransaction.c(R.id.container, fragment, PackDetailsFragment.class.getSimpleName());
                        fragmentTransaction.h(null);
                        fragmentTransaction.j();
                    }


                });
                rvList.setAdapter(adapter);
                rvList.setVisibility(View.VISIBLE);

                if (getPromoPacks() != null) {
                    Logger.debug("getAllPacksPromoOrExclusive", new JsonSerializer().toJson(getPromoPacks()));
                }
                adapter.setPacks(this.packs, getPromoPacks());

            }
        }

    }
}
