/*
 * Shows the subscriber's main balance, an optional postpaid share value and a tabbed list of
 * active packs, and opens the top-up, usage history, pack shop, QR scanner and bill payment
 * screens. onActivityCreated builds the BalancePresenter, then either draws the balance passed in
 * the arguments or asks the presenter to load it, and in both cases also asks for rate-cutter
 * data. The presenter answers through the BalanceView callbacks. updateBalance stores the pack
 * data and handleRateCutter stores the rate-cutter data, and both rebuild the list in
 * populatePacks, so the two results may arrive in either order. Unsubscribe confirmations go to
 * the presenter, and a successful result reloads data through refreshAfterAction.
 */
package mm.cws.telenor.app.mvp.view.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import ch.PacksAdapter;

import dn.AnalyticsTracker;
import dn.FormatUtils;
import dn.Logger;

import fj.BalancePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jd.JsonSerializer;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.UserType;
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan;
import mm.cws.telenor.app.mvp.model.balance.HomeBalance;
import mm.cws.telenor.app.mvp.model.balance.HomebalancePacksPieDataPacksPieData;
import mm.cws.telenor.app.mvp.model.balance.HomebalancePacksPieDataPacksPieDataData;
import mm.cws.telenor.app.mvp.model.balance.PacksPieList;
import mm.cws.telenor.app.mvp.model.home.rate_cutter.RateCutter;
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity;
import mm.cws.telenor.app.mvp.view.home.pay_bill.PayBillFragment;
import mm.cws.telenor.app.mvp.view.home.topup.TopUpFragment;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;
import mm.cws.telenor.app.mvp.view.menu.usage_history.UsageHistoryFragment;
import mm.cws.telenor.app.mvp.view.shop.pack_revamp.PacksRevampFragment;

import nk.BalanceView;

/**
 * Implements BalanceView so that the presenter attached in onActivityCreated can deliver balance,
 * rate-cutter, switch-plan, pay-bill and error results to this fragment.
 */
public class AllBalancesFragment extends MvpBaseFragment implements BalanceView {
    /**
     * Log tag used by this class's Logger calls; onActivityResult logs under its own literal tags
     * instead.
     */
    private final String tag = "AllBalancesFragment";

    @BindView
    LinearLayout llAllBalancesMain;

    @BindView
    LinearLayout llBalanceView;
    @BindView
    TextView tvBalanceText;

    @BindView
    TextView tvBalanceAmount;

    @BindView
    TextView tvCurrency;

    @BindView
    NestedScrollView scrollView;

    @BindView
    RecyclerView recyclerViewPackList;

    /**
     * Empty-state view for packs. updateBalance makes it visible when the balance has no pack
     * data, and populatePacks hides it as soon as at least one tab exists; nothing in this class
     * makes it visible again afterwards.
     */
    @BindView
    View appAllBalanceNoPacks;

    /**
     * Share-value row. It is shown or hidden together with viewDividerCreditLimit, by
     * showShareValue or by the else branch in showMainBalance.
     */
    @BindView
    LinearLayout llBalanceViewShareValue;

    @BindView
    TextView tvBalanceAmountShareValue;

    @BindView
    TextView tvCurrencyShareValue;

    @BindView
    View viewDividerCreditLimit;

    @BindView
    Button btnTopUp;

    /**
     * Created lazily on the first setupPacksList call and reused for every later data refresh.
     */
    PacksAdapter packsAdapter;

    /**
     * Request code passed to startActivityForResult for the QR scanner; onActivityResult acts only
     * on results carrying this same value.
     */
    private final int requestCode = 4;
    private int pendingTabIndex = 0;

    private BalancePresenter presenter;
    /**
     * Pack data from the latest updateBalance; populatePacks merges it with rateCutter.
     */
    private HomebalancePacksPieDataPacksPieData packsData;
    /**
     * Set only by handleRateCutter, and only with a non-null value, so a later empty response
     * never clears an earlier one.
     */
    private RateCutter rateCutter;

    /**
     * A null balance leaves the fragment without arguments, so onActivityCreated asks the
     * presenter to load the balance instead of drawing it directly.
     */
    public static AllBalancesFragment newInstance(HomeBalance balance) {
        AllBalancesFragment fragment = new AllBalancesFragment();
        if (balance != null) {
            Bundle args = new Bundle();
            args.putSerializable("HOME_BALANCE_KEY", balance);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Callback handed to every presenter load call. Only goForward does work, and it asks for the
     * balance again with this same callback; the maintenance and remote-failure hooks only log.
     */
    MyTmSergeantCallBack balanceCallBack = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOff() {
            Logger.debug(tag, "onMaintananceModeOff");
        }

        @Override
        public void onMaintananceModeOn() {
            Logger.debug(tag, "onMaintananceModeOn");

        }

        @Override
        public void onRemoteFailed() {
            Logger.debug(tag, "onRemoteFailed");
        }

        @Override
        public void goForward() {
            presenter.loadBalance(balanceCallBack);
        }
    };

    @OnClick
    @Optional
    void imgQrScan() {
        // Scanning needs a session that is logged in; a null session returns here as well.
        if (userSession != null) {
            if (!userSession.isLoggedIn()) return;
        } else return;


        // When no balance is cached, the presenter is asked for it with the "qr" tag and no
        // scanner opens from this call.
        if (userSession.getHomeBalance() == null) {
            presenter.requestHomeBalance("qr");
        } else {
            HomeBalance balance = userSession.getHomeBalance();
            // The bill amount and currency are passed to the scanner only when both exist. For
            // example, an amount with a null currency opens the scanner with no prefilled values.
            if (balance != null && balance.getData() != null && balance.getData().getAttribute().getCurrentMonthBill() != null && balance.getData().getAttribute().getCurrentMonthBill().getAmount() != null) {
                if (balance.getData().getAttribute().getCurrentMonthBill().getCurrency() != null) {
                    openQrScanner(balance.getData().getAttribute().getCurrentMonthBill().getAmount(), balance.getData().getAttribute().getCurrentMonthBill().getCurrency());
                } else {
                    openQrScanner(null, null);
                }
            } else {
                openQrScanner(null, null);
            }
        }
    }

    @OnClick
    @Optional
    void btnTopUp() {
        // Unlike imgQrScan, a null session does not block this action; only a session that exists
        // and is logged out stops it.
        if (userSession != null && !userSession.isLoggedIn()) return;

        openTopUp();
    }

    @OnClick
    @Optional
    void tvViewBalanceHistory() {
        if (userSession != null && !userSession.isLoggedIn()) return;

        // Builds a fragment transaction on the container view with UsageHistoryFragment, tagged
        // with its simple class name.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.ViewIds.container, UsageHistoryFragment.newInstance(), UsageHistoryFragment.class.getSimpleName());
        ft.h(null);
        ft.j();
    }

    @OnClick
    @Optional
    void tvBuyPacks() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        // The shop screen is tagged "ShopPacksSubFragment" rather than with its own class name.
        ft.c(R.ViewIds.container, PacksRevampFragment.newInstance(), "ShopPacksSubFragment");
        ft.h(null);
        ft.j();
    }

    @Override
    public void updateBalance(HomeBalance data) {
        // Presenter results can arrive after the fragment is detached or its view is destroyed, so
        // bound views are touched only while both are present.
        if (!isAdded() || getView() == null) {
            return;
        }

        // Main balance and packs are handled independently: a balance without packs still shows
        // its amount, and the reverse also holds.
        if (data.getData().getAttribute().getMainBalance() != null) {
            showMainBalance(data);
        }

        // When pack data is missing, the empty state is shown and populatePacks is not called; a
        // later rate-cutter result can still fill the list and hide the empty state.
        if (data.getData().getAttribute().getPacksPieData() != null) {
            packsData = data.getData().getAttribute().getPacksPieData();
            Logger.debug(tag, "Packs Other");
            populatePacks();
        } else {
            appAllBalanceNoPacks.setVisibility(View.VISIBLE);
        }
        llAllBalancesMain.requestFocus();
    }

    private void showMainBalance(HomeBalance data) {
        if (!isAdded() || getView() == null) {
            return;
        }
        tvBalanceText.setText(getActivity().getResources().getString(R.string.your_balance));

        // Colours and backgrounds change only when the low-balance flag is present; without it the
        // views keep their previous styling.
        if (data.getData().getAttribute().getMainBalance().getIsBalanceLow() != null) {

            // The bottom padding is read before setBackground because a new background drawable
            // can change the view's padding. It is then reapplied to all four sides.
            int padding = llBalanceView.getPaddingBottom();

            if (data.getData().getAttribute().getMainBalance().getIsBalanceLow()) {
                //Low Balance
                if (UserType.PREPAID.toString().equals(userSession.getUserType())) {
                    llBalanceView.setBackground(getResources().getDrawable(R.drawable.bg_home_balance_low));
                } else {//POSTPAID
                    // For postpaid users with a share value, which is the same condition that
                    // shows the share-value row at 267 minus the user-type check, a separate
                    // low-balance drawable is used.
                    if (data.getData() != null && data.getData().getAttribute() != null && data.getData().getAttribute().getPacksPieData() != null && data.getData().getAttribute().getPacksPieData().getShareValue() != null)
                        llBalanceView.setBackground(getResources().getDrawable(R.drawable.bg_light_red_corner_top_6dp_all_shadow));
                    else {
                        llBalanceView.setBackground(getResources().getDrawable(R.drawable.bg_home_balance_low));
                    }
                }
                tvBalanceAmount.setTextColor(getResources().getColor(R.color.colorText_Red));
                tvCurrency.setTextColor(getResources().getColor(R.color.colorText_Red));

                llBalanceView.setPadding(padding, padding, padding, padding);
                btnTopUp.setBackground(getResources().getDrawable(R.drawable.all_borders_red_fill_white));
                btnTopUp.setTextColor(getResources().getColor(R.color.colorText_Red));
            } else {
                //Normal Balance
                if (UserType.PREPAID.toString().equals(userSession.getUserType())) {
                    llBalanceView.setBackground(getResources().getDrawable(R.drawable.bg_light_blue_corner_6dp_all_shadow));
                } else {//POSTPAID
                    // The same choice as in the low-balance branch, using the blue drawables for a
                    // normal balance.
                    if (data.getData() != null && data.getData().getAttribute() != null && data.getData().getAttribute().getPacksPieData() != null && data.getData().getAttribute().getPacksPieData().getShareValue() != null)
                        llBalanceView.setBackground(getResources().getDrawable(R.drawable.bg_light_blue_corner_top_6dp_all_shadow));
                    else {
                        llBalanceView.setBackground(getResources().getDrawable(R.drawable.bg_light_blue_corner_6dp_all_shadow));
                    }
                }
                btnTopUp.setBackground(getResources().getDrawable(R.drawable.all_borders_blue_fill_white));
                btnTopUp.setTextColor(getResources().getColor(R.color.colorText_Black));
                tvBalanceAmount.setTextColor(getResources().getColor(R.color.colorText_Black));
                tvCurrency.setTextColor(getResources().getColor(R.color.colorText_Black));
                llBalanceView.setPadding(padding, padding, padding, padding);
            }
        }

        // A missing value shows "...." as a placeholder. The currency label is overwritten only
        // with non-empty text, so an empty currency keeps the earlier label.
        if (data.getData().getAttribute().getMainBalance().getValue() != null) {
            tvBalanceAmount.setText(FormatUtils.formatAmount(data.getData().getAttribute().getMainBalance().getValue()));
            if (!TextUtils.isEmpty(data.getData().getAttribute().getMainBalance().getCurrency())) {
                tvCurrency.setText(data.getData().getAttribute().getMainBalance().getCurrency());
            }
        } else {
            tvBalanceAmount.setText("....");
        }
        // The share-value row appears only for postpaid users whose pack data includes a share
        // value; all others get the row and its divider hidden.
        if (userSession.getUserType() != null && userSession.getUserType().equals(UserType.POSTPAID.toString()) && data.getData() != null && data.getData().getAttribute() != null && data.getData().getAttribute().getPacksPieData() != null && data.getData().getAttribute().getPacksPieData().getShareValue() != null) {

            showShareValue(data.getData().getAttribute().getPacksPieData().getShareValue());
        } else {
            llBalanceViewShareValue.setVisibility(View.GONE);
            viewDividerCreditLimit.setVisibility(View.GONE);
        }

    }

    /**
     * On the first call this sets up the vertical layout manager, the adapter and its click
     * listener. Nested scrolling is turned off so the list scrolls with the surrounding
     * NestedScrollView. Later calls only push new data.
     */
    private void setupPacksList(Map<String, ArrayList<PacksPieList>> packsList, ArrayList<String> packsType) {
        if (packsAdapter == null) {
            LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewPackList.setLayoutManager(lm);
            recyclerViewPackList.setNestedScrollingEnabled(false);
            // Pack taps open the pack screen for that tab, and unsubscribe taps open a
            // confirmation dialog. Both receive the tab key that populatePacks used.
            packsAdapter = new PacksAdapter(getActivity(), userSession, new PacksAdapter.Listener() {
                @Override
                public void onPackClick(PacksPieList pieList, String tab) {
                    openPacksView(pieList, tab);
                }

                @Override
                public void onUnsubscribeClick(PacksPieList pieList, String tab) {
                    showUnsubscribeDialog(pieList, tab);
                }
            });
            recyclerViewPackList.setAdapter(packsAdapter);
            recyclerViewPackList.setFocusable(false);
        }
        // The adapter receives a map keyed by tab name plus the ordered list of those keys, which
        // sets the tab order.
        packsAdapter.updatePacks(packsList, packsType);
    }

    /**
     * Rebuilds the tab list from packsData and rateCutter. The tab order is Data, Voice, Ett,
     * Special Rate, Sms, VAS, and a tab is added only when its list is non-empty. For example,
     * Data and Sms packs plus a VAS list from the rate cutter give ["Data", "Sms", "VAS"].
     */
    private void populatePacks() {
        Logger.debug(tag, "initPacksListItem called");
        if (!isAdded() || getView() == null) {
            return;
        }
        Map<String, ArrayList<PacksPieList>> packsList = new HashMap<>();
        ArrayList<String> packsType = new ArrayList<>();
        if (packsData != null) {
            if (packsData.getData() != null && packsData.getData().getPacksList() != null && !packsData.getData().getPacksList().isEmpty()) {
                packsType.add("Data");
                packsList.put("Data", packsData.getData().getPacksList());
            }
            if (packsData.getVoice() != null && packsData.getVoice().getPacksList() != null && !packsData.getVoice().getPacksList().isEmpty()) {
                packsType.add("Voice");
                packsList.put("Voice", packsData.getVoice().getPacksList());
            }
            if (packsData.getEtt() != null && packsData.getEtt().getPacksList() != null && !packsData.getEtt().getPacksList().isEmpty()) {
                packsType.add("Ett");
                packsList.put("Ett", packsData.getEtt().getPacksList());
            }
            // Special Rate comes from the rate cutter's attribute list and sits between Ett and
            // Sms.
            if (rateCutter != null && rateCutter.getData().getAttribute() != null && !rateCutter.getData().getAttribute().isEmpty()) {
                packsType.add("Special Rate");
                packsList.put("Special Rate", rateCutter.getData().getAttribute());
            }
            if (packsData.getSms() != null && packsData.getSms().getPacksList() != null && !packsData.getSms().getPacksList().isEmpty()) {
                packsType.add("Sms");
                packsList.put("Sms", packsData.getSms().getPacksList());
            }
            // VAS comes from the rate cutter's mVas list and is always last.
            if (rateCutter != null && rateCutter.getData().getmVas() != null && !rateCutter.getData().getmVas().isEmpty()) {
                packsType.add("VAS");
                packsList.put("VAS", rateCutter.getData().getmVas());
            }

        } else { //when no normal packs available
            // Without pack data, only the rate-cutter tabs can appear, in the order Special Rate
            // then VAS.
            if (rateCutter != null && rateCutter.getData().getAttribute() != null && !rateCutter.getData().getAttribute().isEmpty()) {
                packsType.add("Special Rate");
                packsList.put("Special Rate", rateCutter.getData().getAttribute());
            }
            if (rateCutter != null && rateCutter.getData().getmVas() != null && !rateCutter.getData().getmVas().isEmpty()) {
                packsType.add("VAS");
                packsList.put("VAS", rateCutter.getData().getmVas());
            }
        }

        // When no tab is found, the adapter still gets empty collections and the empty-state view
        // keeps whatever visibility it had.
        if (!packsType.isEmpty()) {
            appAllBalanceNoPacks.setVisibility(View.GONE);
        }
        setupPacksList(packsList, packsType);
    }

    /**
     * Only the tab reaches openFragment, lower-cased under the key "view". For example, "Special
     * Rate" becomes "special rate"; Locale.ENGLISH keeps the result the same whatever the device
     * language.
     */
    private void openPacksView(PacksPieList packsPieList, String tab) {
        Bundle in = new Bundle();
        in.putString("view", tab.toLowerCase(Locale.ENGLISH));
        openFragment(in);
    }


    /**
     * Storing the data and then rebuilding merges the rate-cutter tabs with any packs that are
     * already loaded.
     */
    private void handleRateCutter(RateCutter data) {
        rateCutter = data;

        Logger.debug(tag, "Rate Cutter");

        populatePacks();
    }

    /**
     * Makes the row visible before any text is set, so a null remaining value shows the row with
     * its earlier text.
     */
    private void showShareValue(HomebalancePacksPieDataPacksPieDataData homebalancePacksPieDataPacksPieDataData) {
        llBalanceViewShareValue.setVisibility(View.VISIBLE);
        viewDividerCreditLimit.setVisibility(View.VISIBLE);
        if (homebalancePacksPieDataPacksPieDataData.getRemaining() != null) {
            // When FormatUtils.toInteger returns a value, the integer format is used; otherwise
            // the remaining value is shown with the decimal format.
            Integer i = FormatUtils.toInteger(homebalancePacksPieDataPacksPieDataData.getRemainingDouble());
            if (i != null) {
                tvBalanceAmountShareValue.setText(FormatUtils.formatInteger(i));
            } else {
                tvBalanceAmountShareValue.setText(FormatUtils.formatDecimal(homebalancePacksPieDataPacksPieDataData.getRemainingDouble()));

            }
            if (!TextUtils.isEmpty(homebalancePacksPieDataPacksPieDataData.getUnit())) {
                tvCurrencyShareValue.setText(homebalancePacksPieDataPacksPieDataData.getUnit());
            }
        }
    }

    /**
     * Prefill extras are added only when the amount is non-null and the currency is non-empty. The
     * amount is sent as String.valueOf of a Double, so 15000 arrives as "15000.0".
     */
    private void openQrScanner(Double payAmount, String payCurrency) {
        Intent intent = new Intent(getActivity(), QrCodeScannerActivity.class);
        if (payAmount != null && !TextUtils.isEmpty(payCurrency)) {
            intent.putExtra("amount", String.valueOf(payAmount));
            intent.putExtra("unit", payCurrency);
        }
        // Started for a result, so the scanned code comes back through onActivityResult; the slide
        // animation is applied after the start call.
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openTopUp() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.ViewIds.container, TopUpFragment.newInstance(), TopUpFragment.class.getSimpleName());
        ft.h(null);
        ft.j();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("HomeFragment", "onActivityResult");


        // Acts only on this fragment's request code, a RESULT_OK result and a non-null intent;
        // cancelled scans are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {

            if (data.getStringExtra("QR_CODE") != null) {
                Logger.debug("QR_CODE", data.getExtras().getString("QR_CODE"));
                // Every character that is not a digit is removed before the code is passed on. For
                // example, "AB-12 34" becomes "1234", which TopUpFragment receives under the key
                // "code".
                String code = data.getExtras().getString("QR_CODE").replaceAll("[^0-9]", "");
                Bundle b = new Bundle();
                b.putString("code", code);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
                ft.c(R.ViewIds.container, TopUpFragment.newInstanceWithArgs(b), TopUpFragment.class.getSimpleName());
                ft.h(null);
                ft.j();
            }
        }
    }


    @Override
    public void onBalanceLoaded(HomeBalance data) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // A loaded balance goes straight to the postpaid bill check, which either requests the
        // balance again or shows the payment dialog.
        checkPostpaidBill(data);

    }

    /**
     * Confirmation dialog for unsubscribing. It is cancelable, and the pack title is appended to
     * the prompt only when it is non-empty.
     */
    private void showUnsubscribeDialog(PacksPieList mPack, String tab) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_rate_cutter_unsubscribe, null, false);
        TextView tvTitle = (TextView) dialogView.findViewById(R.ViewIds.tvTitle);
        TextView tvDescription = (TextView) dialogView.findViewById(R.ViewIds.tvDescription);
        if (!TextUtils.isEmpty(mPack.getTitle())) {
            tvDescription.setText(getString(R.string.unsubscribe_rate_cutter_confirm) + " " + mPack.getTitle());
        } else {
            tvDescription.setText(getString(R.string.unsubscribe_rate_cutter_confirm));
        }
        tvTitle.setText(getString(R.string.unsubscribe));
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView).setCancelable(true).show();
        dialogView.findViewById(R.ViewIds.imgDismissDialog).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialogView.findViewById(R.ViewIds.btnOK).setOnClickListener(view -> {
            dialog.dismiss();
            // The tab string picks the presenter call, so these cases must match the keys from
            // populatePacks. VAS and Special Rate have their own calls, while Data, Voice, Ett and
            // Sms fall to unsubscribePack.
            switch (tab) {
                case "VAS":
                    presenter.unsubscribeVas(mPack.getOfferId(), mPack);
                    break;
                case "Special Rate":
                    presenter.unsubscribeRateCutter(mPack.getOfferId(), true);
                    break;
                default:
                    presenter.unsubscribePack(mPack);
            }

        });

    }

    /**
     * Only a successful switch is handled here. A result dialog needs both a title and a message;
     * otherwise a toast is shown and the data reloads at once.
     */
    @Override
    public void onSwitchPlanResult(boolean isSwitched, SwitchPlan switchPlan, int pendingTabIndex, PacksPieList mPack) {
        if (!isAdded() || getView() == null) {
            return;
        }
        if (isSwitched) {
            if (switchPlan != null && switchPlan.getData() != null && switchPlan.getData().getAttribute() != null) {
                if (!TextUtils.isEmpty(switchPlan.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(switchPlan.getData().getAttribute().getMessage())) {
                    showResultDialog(pendingTabIndex, switchPlan.getData().getAttribute().getTitle(), switchPlan.getData().getAttribute().getMessage());
                } else {
                    Toast.makeText(getActivity(), "Successful", Toast.LENGTH_SHORT).show();
                    refreshAfterAction(pendingTabIndex);
                }

            } else {
                Toast.makeText(getActivity(), "Successful", Toast.LENGTH_SHORT).show();
                refreshAfterAction(pendingTabIndex);
            }

        }

    }

    /**
     * Calls resetRequests before loading. An index above 1 reloads the balance, and 0 or 1 reloads
     * the rate cutter, so a pendingTabIndex of 2 calls loadBalance.
     */
    private void refreshAfterAction(int pendingTabIndex) {
        presenter.resetRequests();
        if (pendingTabIndex > 1) {
            presenter.loadBalance(balanceCallBack);
        } else {
            presenter.loadRateCutter(balanceCallBack);
        }
    }

    @Override
    public void onError(String message) {
        if (!isAdded() || getView() == null) {
            return;
        }
        Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog cannot be cancelled, so the reload happens only through its two buttons, and both
     * of them trigger it.
     */
    private void showResultDialog(int pendingTabIndex, String title, String message) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_common_two, null, false);
        TextView tvTitle = (TextView) dialogView.findViewById(R.ViewIds.tvTitle);
        TextView tvDescription = (TextView) dialogView.findViewById(R.ViewIds.tvDescription);
        tvTitle.setText(title);
        tvDescription.setText(message);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView).setCancelable(false).show();
        dialogView.findViewById(R.ViewIds.imgDismissDialog).setOnClickListener(view -> {
            dialog.dismiss();
            refreshAfterAction(pendingTabIndex);
        });
        dialogView.findViewById(R.ViewIds.btnOK).setOnClickListener(view -> {
            dialog.dismiss();
            refreshAfterAction(pendingTabIndex);
        });

    }

    /**
     * With no balance, one is requested with the "dialog" tag. With a current-month bill, the
     * payment dialog opens, and it reads its bill from userSession rather than from this argument.
     */
    private void checkPostpaidBill(HomeBalance data) {

        if (data == null) {
            presenter.requestHomeBalance("dialog");
        } else {
            if (data.getData() != null && data.getData().getAttribute().getCurrentMonthBill() != null) {
                showPayBillDialog();
            }

        }

    }

    @Override
    public void onRateCutterLoaded(RateCutter data) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // A null rate cutter is ignored, which keeps the tabs from the earlier one.
        if (data == null) {
            return;
        }

        handleRateCutter(data);

    }

    @Override
    public void onPayBillRequested(HomeBalance balance) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // Same prefill rule as imgQrScan: the amount and currency are used only when both are
        // present.
        if (balance != null && balance.getData() != null && balance.getData().getAttribute().getCurrentMonthBill() != null && balance.getData().getAttribute().getCurrentMonthBill().getAmount() != null) {
            if (balance.getData().getAttribute().getCurrentMonthBill().getCurrency() != null) {
                openQrScanner(balance.getData().getAttribute().getCurrentMonthBill().getAmount(), balance.getData().getAttribute().getCurrentMonthBill().getCurrency());
            } else {
                openQrScanner(null, null);
            }
        } else {
            openQrScanner(null, null);
        }
    }

    /**
     * Builds the bill payment dialog from the session's cached balance. If there is no current
     * bill amount, it skips the dialog and opens top-up directly. The message joins the
     * make_payment_for text, the formatted amount, the currency and a full stop.
     */
    public void showPayBillDialog() {
        if (userSession.getHomeBalance().getData().getAttribute().getCurrentMonthBill() != null && userSession.getHomeBalance().getData().getAttribute().getCurrentMonthBill().getAmount() != null) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_pay_bill_postpaid, null, false);
            ImageView imgDismissDialog = (ImageView) dialogView.findViewById(R.ViewIds.imgDismissDialog);
            TextView tvMessage = (TextView) dialogView.findViewById(R.ViewIds.tvDescription);
            Button btnPayWithTPay = (Button) dialogView.findViewById(R.ViewIds.btnPayWithTPay);
            // The TPay button is made visible only when the app settings report the postpaid TPay
            // feature as exactly 1.
            if (userSession.getHomeBalance() != null && userSession.getAppConfig() != null && userSession.getAppConfig().getData().getAppSettings() != null && userSession.getAppConfig().getData().getAppSettings().getTpayPostpaidFeature() != null && userSession.getAppConfig().getData().getAppSettings().getTpayPostpaidFeature() == 1) {
                btnPayWithTPay.setVisibility(View.VISIBLE);
            }

            tvMessage.setText(getActivity().getResources().getString(R.string.make_payment_for) + " " + FormatUtils.formatAmount(userSession.getHomeBalance().getData().getAttribute().getCurrentMonthBill().getAmount()) + " " + userSession.getHomeBalance().getData().getAttribute().getCurrentMonthBill().getCurrency() + ".");
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(dialogView).setCancelable(true).show();
            imgDismissDialog.setOnClickListener(view -> {
                dialog.dismiss();
            });

            // Pays by QR with the current month's amount and currency, under the same prefill rule
            // as openQrScanner.
            dialogView.findViewById(R.ViewIds.btnPayWithQr).setOnClickListener(view -> {
                if (userSession != null && !userSession.isLoggedIn()) return;

                dialog.dismiss();
                openQrScanner(userSession.getHomeBalance().getData().getAttribute().getCurrentMonthBill().getAmount(), userSession.getHomeBalance().getData().getAttribute().getCurrentMonthBill().getCurrency());

            });
            dialogView.findViewById(R.ViewIds.btnPayWithVoucher).setOnClickListener(view -> {
                if (userSession != null && !userSession.isLoggedIn()) return;

                dialog.dismiss();
                Bundle b = new Bundle();

                // The voucher path passes the whole cached balance to PayBillFragment as JSON
                // under the key "homeBalance".
                b.putString("homeBalance", new JsonSerializer().toJson(userSession.getHomeBalance()));
                FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
                ft.c(R.ViewIds.container, PayBillFragment.newInstance(b), PayBillFragment.class.getSimpleName());
                ft.h(null);
                ft.j();


            });
            dialogView.findViewById(R.ViewIds.btnPayWithTPay).setOnClickListener(view -> {
                if (userSession != null && !userSession.isLoggedIn()) return;

                // check last month bill
                HomeBalance balance = userSession.getHomeBalance();
                // The TPay path needs a last-month bill amount. Without one the tap does nothing
                // and the dialog stays open; with one, the amount is sent as text under the same
                // "homeBalance" key, but to TopUpFragment.
                if (balance != null && balance.getData() != null && balance.getData().getAttribute() != null && balance.getData().getAttribute().getLastMonthBill() != null && balance.getData().getAttribute().getLastMonthBill().getAmount() != null) {

                    dialog.dismiss();
                    Bundle b = new Bundle();

                    b.putString("homeBalance", balance.getData().getAttribute().getLastMonthBill().getAmount().toString());
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
                    ft.c(R.ViewIds.container, TopUpFragment.newInstanceWithArgs(b), TopUpFragment.class.getSimpleName());

                    ft.h(null);
                    ft.j();
                }


            });
        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
            ft.c(R.ViewIds.container, TopUpFragment.newInstance(), TopUpFragment.class.getSimpleName());
            ft.h(null);
            ft.j();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created and attached here, so every click handler and callback that
        // uses it depends on this having already run.
        presenter = new BalancePresenter(userSession);
        presenter.attachView(this);
        Bundle params = new Bundle();
        // The user id is added to the analytics event only when the session has one.
        if (userSession != null && userSession.getUserId() != null)
            params.putInt("user_id", userSession.getUserId());
        AnalyticsTracker.logEvent(getContextCompat(), getScreenName(), params, "All_Balances_View");

        // A balance passed in the arguments is drawn immediately without a network load; otherwise
        // the presenter loads it with balanceCallBack.
        if (getArguments() != null && getArguments().getSerializable("HOME_BALANCE_KEY") != null) {
            HomeBalance balance = (HomeBalance) getArguments().getSerializable("HOME_BALANCE_KEY");
            if (balance != null) {
                updateBalance(balance);
            }

        } else {
            presenter.loadBalance(balanceCallBack);
        }

        // Rate-cutter data is requested on every creation, independent of the balance, and
        // populatePacks merges the two results in whichever order they come.
        presenter.loadRateCutter(balanceCallBack);
    }

    @Override
    public void onResume() {

        super.onResume();
        setTitle(getActivity().getResources().getString(R.string.all_balance));
        setToolbarVisible(true);
        setBottomNavVisible(true);
        setMenuEnabled(true);
        // resetRequests is called on every resume, just as refreshAfterAction calls it before
        // reloading.
        presenter.resetRequests();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_balances;
    }

}
