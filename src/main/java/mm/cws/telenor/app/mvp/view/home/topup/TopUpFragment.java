/*
 * Runs the mobile top-up screen. The user refills a phone number either with a voucher code, typed
 * or read from a QR scan, or in "Other" mode with a chosen amount paid through a Tpay service
 * list. isVoucherMode is the shared switch: the radio-button listeners flip it, and btnTopUpClick
 * reads it to send the code to TopUpPresenter or to open the Tpay payment dialog. Meanwhile the
 * text watchers and setTopUpButtonState use the field contents to enable the button.
 * onActivityCreated must create the presenter, set isPrepaid and load denominations before
 * setupViews, because the watchers that setupViews registers call the presenter as soon as it
 * writes text into the fields. Results come back through the TopUpView callbacks, which log
 * analytics and show success, KyoThone or failure dialogs, most of whose buttons end with goBack.
 */
package mm.cws.telenor.app.mvp.view.home.topup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import utils.AnalyticsTracker;
import utils.FormatUtils;
import utils.Logger;
import utils.ScreenTracker;

import loading.LoadingIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.JsonSerializer;

import presenter.TopUpPresenter;

import mm.com.atom.store.R;
import mm.cws.telenor.app.card.CardRedesignFragment;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.UserType;
import mm.cws.telenor.app.mvp.model.balance.HomeBalanceDataAttributeLastMonthBill;
import mm.cws.telenor.app.mvp.model.dashboard.HomeDashboard;
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign;
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThone;
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCall;
import mm.cws.telenor.app.mvp.model.home.top_up.TopUp;
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity;
import mm.cws.telenor.app.mvp.view.home.balance_transfer_view.BalanceTransferFragment;
import mm.cws.telenor.app.mvp.view.shop.pack_revamp.PacksRevampFragment;

import views.TopUpView;

import tpay.TpayAdapter;
import tpay.TpayPaymentDialog;
import tpay.TpayViewModel;

import mapper.TpayListUtil;

/**
 * onTopUpResult, onKyoThoneResult and showError check isAdded and getView before touching views,
 * so a presenter result that reaches a fragment without a view is dropped.
 */
public class TopUpFragment extends BaseMvpFragment implements TopUpView {

    /**
     * Hidden for non-prepaid users in onActivityCreated, at the same point where the number field
     * is locked for them.
     */
    @BindView
    LinearLayout llChooseContact;
    /**
     * etCode shows the voucher code with display spaces, so every reader strips spaces before
     * checking its length or sending it. The length filter of etUserNumber is rewritten by
     * isValidNumber on every call.
     */
    @BindView
    EditText etAmount, etUserNumber, etCode;

    /**
     * Not relied on to exclude rbUseVoucher by itself: each of the two listeners in setupViews
     * unchecks the other button explicitly.
     */
    @BindView
    RadioButton rbOther;

    @BindView
    RadioButton rbUseVoucher;

    /**
     * llVoucher stays visible in both modes. llOther is visible only in Other mode, and the number
     * watcher and the contact result test that visibility to decide whether a valid number alone
     * may enable the button.
     */
    @BindView
    LinearLayout llVoucher, llOther;

    @BindView
    Button btnTopUp;
    /**
     * Filled by addAmountChips with one chip per denomination, and emptied when voucher mode is
     * chosen again.
     */
    @BindView
    LinearLayout llAmountOptions;
    /**
     * Shows last month's outstanding bill, and only for non-prepaid users whose home balance
     * carries bill data.
     */
    @BindView
    RelativeLayout llOutstanding;

    @BindView
    LinearLayout llPayOptions;
    /**
     * Made visible only once the Tpay service list arrives non-empty, and hidden when the tpay
     * feature flag is not 1.
     */
    @BindView
    LinearLayout llPayOptionsOther;

    @BindView
    TextView tvOustandingText, tvOustandingAmount;

    /**
     * Shown by setTopUpButtonState only while the button is enabled for a different number; hidden
     * again whenever the button is disabled.
     */
    @BindView
    LinearLayout llBalanceTransfer;

    /**
     * Built by computeLayoutParams with the same height, top margin and right gravity; the two
     * differ only in width.
     */
    private LinearLayout.LayoutParams mParamsMatchParent, mParamsWrapContent;
    /**
     * Set in onActivityCreated from the user type. It decides whether the number can be edited,
     * whether the outstanding bill shows, and how the amount is parsed.
     */
    private boolean isPrepaid;
    /**
     * Created in onActivityCreated. Both text watchers dereference it, so no watcher may fire
     * before it exists.
     */
    private TopUpPresenter topUpPresenter;
    /**
     * The offer the user accepted in the KyoThone dialog, stored just before confirmKyoThone is
     * requested.
     */
    private KyoThone pendingKyoThone;

    /**
     * Visible only when the home main balance flags KyoThone.
     */
    @BindView
    RelativeLayout rlViewKyoThone;

    /**
     * Holds the TpayAdapter. openTpayPayment reads its items, so an absent or empty list quietly
     * stops an Other-mode payment.
     */
    @BindView
    RecyclerView rvTPay;

    /**
     * setupTpayList calls loadServices and getServices on it, so it must be set before the tpay
     * feature flag leads there.
     */
    TpayViewModel tpayViewModel;

    /**
     * Container of a child CardRedesignFragment, which refreshCards feeds with the dashboard
     * cards.
     */
    @BindView
    FragmentContainerView llCardsView;

    @BindView
    TextView tvPhoneNumberText;

    /**
     * Fallback toast text for showError when the presenter passes an empty or null message.
     */
    private final String errorMessage= "Failed";


    /**
     * Logs "Top_Up_Failed" with the user id when known and an "action" of Voucher or Other taken
     * from isVoucherMode. It also buckets the main balance, so 2500 gives "Less than 3000", and
     * sends an empty string when no home balance is cached.
     */
    private void trackTopUpFailed() {
        Bundle params = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            params.putInt("user_id", userSession.getUserId());
        }

        Double balanceBefore = null;
        if (userSession != null && userSession.getHomeBalance() != null) {
            balanceBefore = userSession.getHomeBalance().getData().getAttribute().getMainBalance().getValue();
        }

        String actionValue;
        if (isVoucherMode) {
            actionValue = "Voucher";
        } else {
            actionValue = "Other";
        }

        params.putString("action", actionValue);
        params.putString("Balance_before_top_up", balanceBefore != null ? balanceBucket(balanceBefore) : "");
        AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), params, "Top_Up_Failed");
    }

    /**
     * Reformats the code after every edit into its spaced groups and then recomputes the button.
     * The button is enabled only when the number field has more than four characters, passes
     * isValidNumber, and the presenter accepts the space-free code length.
     */
    private final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(
                CharSequence s,
                int start,
                int count,
                int after) {

        }

        @Override
        public void onTextChanged(
                CharSequence s,
                int start,
                int before,
                int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // setCodeText calls setText, which would re-enter this method. The watcher is detached
            // around it and attached again right after, so the reformat does not loop.
            etCode.removeTextChangedListener(this);
            String raw =
                    s.toString()
                            .replaceAll(" ", "");

            // setCodeText ignores an empty string, so deleting the whole code leaves the field
            // empty rather than formatted.
            setCodeText(raw);

            etCode.addTextChangedListener(this);

            boolean validNumber =
                    etUserNumber.getText().length() > 4
                            &&
                            isValidNumber(
                                    etUserNumber.getText().toString()
                            );

            // raw has its spaces removed, so "12 3456" counts as six characters here.
            boolean validCode =
                    topUpPresenter.isValidCodeLength(
                            raw.length()
                    );

            setTopUpButtonState(
                    validNumber && validCode
            );
        }
    };

    /**
     * Works in onTextChanged. A valid number plus an accepted code length enables the button;
     * otherwise a valid number enables it only in Other mode. Four characters or fewer always
     * disable it. Each keystroke also runs isValidNumber, which rewrites the field's length
     * filter.
     */
    private final TextWatcher numberWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(
                CharSequence s,
                int start,
                int count,
                int after) {

        }

        @Override
        public void onTextChanged(
                CharSequence s,
                int start,
                int before,
                int count) {

            boolean validLength =
                    s.length() > 4;

            boolean validNumber =
                    validLength &&
                            isValidNumber(
                                    s.toString()
                            );

            if (validNumber &&
                    topUpPresenter.isValidCodeLength(
                            etCode.getText()
                                    .toString()
                                    .replaceAll(" ", "")
                                    .length()
                    )) {

                setTopUpButtonState(
                        true
                );

            } else {

                boolean enable =
                        s.length() > 4
                                &&
                                isValidNumber(
                                        s.toString()
                                )
                                && llOther.getVisibility() == View.VISIBLE;

                setTopUpButtonState(
                        enable
                );
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Caps etCode at the presenter's maximum code length plus the spaces formatCode inserts: one
     * after the first two characters and one before each later group of four. For a maximum of 16:
     * 1 + 13/4 = 1 + 3 = 4 spaces, so the cap is 20, matching "12 3456 7890 1234 56".
     */
    private void applyCodeLengthFilter() {

        // minLength starts from getMax(), the upper end of the accepted range, and ends as the
        // character cap.
        int minLength =
                topUpPresenter.getCodeLengthRange()
                        .getMax();
        // Leave room for the spaces inserted between the code groups
        if (minLength > 2) {

            int cursorJump = 1;

            int digitsAfterCode = minLength - 3;

            if (digitsAfterCode > 0) {

                cursorJump +=
                        (digitsAfterCode / 4);
            }
            minLength += cursorJump;
        }

        // Only setFilters needs the view. This guard covers a dashboard result that reaches the
        // fragment after its view is gone.
        if (!isAdded() || getView() == null || etCode == null) {
            return;
        }

        etCode.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(minLength)}
        );
    }

    /**
     * Amounts for the chips. loadDenominations either points this at the app-config list itself or
     * appends the four defaults.
     */
    ArrayList<Integer> denominations = new ArrayList<>();
    private final int maxAttempts = 3;

    /**
     * Starts true to match rbUseVoucher being checked in setupViews. switchToOtherMode sets it
     * false and the voucher listener sets it true again. btnTopUpClick and both analytics methods
     * read it.
     */
    private boolean isVoucherMode = true;


    public static TopUpFragment newInstance() {
        return new TopUpFragment();
    }

    /**
     * A "code" string in the bundle prefills the voucher field. If that code is submitted
     * unchanged, btnTopUpClick sends it with type "qrcode".
     */
    public static TopUpFragment createWithArgs(Bundle bundle) {
        TopUpFragment fragment = new TopUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the chosen chip's trimmed text into etAmount; that text is the formatted amount,
     * which is why btnTopUpClick strips non-digits later. It restyles every chip in the list,
     * marking only the chip at index as selected.
     */
    private void selectAmountChip(
            int index,
            ArrayList<TextView> chips) {

        for (int i = 0; i < chips.size(); i++) {

            if (i == index) {

                etAmount.setText(
                        chips.get(i)
                                .getText()
                                .toString()
                                .trim()
                );

                chips.get(i)
                        .setBackground(
                                getActivity()
                                        .getResources()
                                        .getDrawable(
                                                R.drawable.bg_chips_voice_data_selected
                                        )
                        );

                chips.get(i)
                        .setTextColor(
                                getActivity()
                                        .getResources()
                                        .getColor(
                                                R.color.colorWhite
                                        )
                        );
            } else {

                chips.get(i)
                        .setBackground(
                                getActivity()
                                        .getResources()
                                        .getDrawable(
                                                R.drawable.bg_chips_voice_data_normal
                                        )
                        );

                chips.get(i)
                        .setTextColor(
                                getActivity()
                                        .getResources()
                                        .getColor(
                                                R.color.colorText_Black
                                        )
                        );
            }
        }
    }

    /**
     * Voucher mode logs "TopUp_Success_voucher" and then "Top_Up_Success" with Action Voucher.
     * Other mode logs "TopUp_Success_Tpay" and then "Top_Up_Success" with Action Other and the
     * balance bucket.
     */
    private void trackTopUpSuccess() {
        if (isVoucherMode) {
            AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), null, "TopUp_Success_voucher");

            Double balanceBefore = null;
            if (userSession != null && userSession.getHomeBalance() != null) {
                balanceBefore =
                        userSession.getHomeBalance().getData()
                                .getAttribute()
                                .getMainBalance()
                                .getValue();
            }

            Bundle params = new Bundle();
            if (userSession != null && userSession.getUserId() != null) {
                params.putInt("user_id", userSession.getUserId());
            }

            params.putString("Action", "Voucher");
            params.putString("Balance_before_top_up", balanceBefore != null ? balanceBucket(balanceBefore) : "");
            AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), params, "Top_Up_Success");
        } else {
            AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), null, "TopUp_Success_Tpay");
            Double balance = null;
            if (userSession != null && userSession.getHomeBalance() != null) {
                balance =
                        userSession.getHomeBalance().getData().getAttribute()
                                .getMainBalance()
                                .getValue();
            }
            // Only digits are kept, so a field reading "10,000" gives Top_Up_Denomination 10000.
            // Long.valueOf needs at least one digit in etAmount.
            String amountNumbersOnly = etAmount.getText().toString().replaceAll("[^0-9]", "");
            Bundle params = new Bundle();
            if (userSession != null && userSession.getUserId() != null) {
                params.putInt(
                        "user_id",
                        userSession.getUserId()
                );
            }
            params.putString("Action", "Other");
            params.putString(
                    "Balance_before_top_up",
                    balance != null ? balanceBucket(balance) : ""
            );

            params.putLong("Top_Up_Denomination", Long.valueOf(amountNumbersOnly));
            AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), params, "Top_Up_Success");
        }
    }

    /**
     * A message from the presenter is shown as is; an empty or null one falls back to
     * errorMessage.
     */
    @Override
    public void showError(
            String message) {
        if(!isAdded() || getView() == null) {
            return;
        }

        if(!TextUtils.isEmpty(message)) {
            Toast.makeText(
                    getActivity(),
                    message,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            Toast.makeText(
                    getActivity(),
                    errorMessage,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Enabling styles the button white on the ripple background, and disabling turns it grey and
     * restores the plain "top up" label. On enabling, the label names the typed number only when
     * that number differs from the session number; a matching number keeps whatever label the
     * button already had.
     */
    private void setTopUpButtonState(
            boolean enable) {

        if (enable) {

            btnTopUp.setClickable(true);
            btnTopUp.setEnabled(true);

            btnTopUp.setTextColor(
                    getActivity()
                            .getResources()
                            .getColor(
                                    R.color.colorWhite
                            )
            );

            btnTopUp.setBackground(
                    getActivity()
                            .getResources()
                            .getDrawable(
                                    R.drawable.button_clicl_ripple_v21
                            )
            );

            String currentNumber =
                    etUserNumber.getText().toString();

            // Both sides go through normalizeNumber, so the session number with a leading "0" and
            // the same number typed with "+95" each reduce to the part starting "97" and count as
            // unchanged. A missing session number always counts as changed.
            boolean numberChanged =
                    userSession == null ||
                            TextUtils.isEmpty(
                                    userSession.getMsisdn()
                            ) ||
                            !Objects.equals(
                                    normalizeNumber(
                                            userSession.getMsisdn()
                                    ),
                                    normalizeNumber(
                                            currentNumber
                                    )
                            );

            if (numberChanged) {

                btnTopUp.setText(
                        getActivity()
                                .getResources()
                                .getString(
                                        R.string.top_up_for
                                )
                                + " "
                                + currentNumber
                );

                // The balance-transfer panel appears only for prepaid users whose main balance has
                // non-null KyoThone and low-balance flags that are both false, and only if it is
                // not already visible.
                if (isPrepaid &&
                        userSession.getHomeBalance() != null &&
                        userSession.getHomeBalance().getData()
                                .getAttribute() != null &&
                        userSession.getHomeBalance().getData()
                                .getAttribute()
                                .getMainBalance()
                                .getIsKyoThone() != null &&
                        !userSession.getHomeBalance().getData()
                                .getAttribute()
                                .getMainBalance()
                                .getIsKyoThone() &&
                        userSession.getHomeBalance().getData()
                                .getAttribute()
                                .getMainBalance()
                                .getIsBalanceLow() != null &&
                        !userSession.getHomeBalance().getData()
                                .getAttribute()
                                .getMainBalance()
                                .getIsBalanceLow() &&
                        llBalanceTransfer.getVisibility() !=
                                View.VISIBLE) {

                    llBalanceTransfer.setVisibility(
                            View.VISIBLE
                    );
                }
            }

        } else {

            btnTopUp.setClickable(false);
            btnTopUp.setEnabled(false);

            btnTopUp.setBackground(
                    getActivity()
                            .getResources()
                            .getDrawable(
                                    R.drawable.button_bg_grey
                            )
            );

            btnTopUp.setTextColor(
                    getActivity()
                            .getResources()
                            .getColor(
                                    R.color.colorButtonDisable
                            )
            );

            btnTopUp.setText(
                    getActivity()
                            .getResources()
                            .getString(
                                    R.string.top_up
                            )
            );

            if (llBalanceTransfer.getVisibility() ==
                    View.VISIBLE) {

                llBalanceTransfer.setVisibility(
                        View.GONE
                );
            }
        }
    }

    /**
     * Returns silently, without analytics, when the credit or the service charge is missing.
     * Otherwise it logs "Kyo_Thone" with status success and shows a cancelable dialog with credit,
     * charge and total payback.
     */
    private void showKyoThoneDialog(final KyoThone kyoThone) {

        // The data and attribute objects are not null-checked here; onKyoThoneResult has already
        // checked them before calling.
        if (kyoThone == null ||
                kyoThone.getData()
                        .getAttribute()
                        .getKyoThoneServiceCharge() == null ||
                kyoThone.getData()
                        .getAttribute()
                        .getKyoThoneCredit() == null) {
            return;
        }

        Bundle params = new Bundle();

        if (userSession != null &&
                userSession.getUserId() != null) {

            params.putInt(
                    "user_id",
                    userSession.getUserId()
            );
        }

        params.putString(
                "status",
                "success"
        );

        AnalyticsTracker.logEvent(
                getAnalytics(),
                getAnalyticsContext(),
                params,
                "Kyo_Thone"
        );

        View v =
                getLayoutInflater()
                        .inflate(
                                R.layout.dialog_layout_kyo_thone_confirm,
                                null,
                                false
                        );

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(
                        getActivity(),
                        R.style.AlertDialogTransparent
                );

        dialogBuilder.setView(v);

        final AlertDialog dialog =
                dialogBuilder
                        .setCancelable(true)
                        .show();

        TextView tvCreditAmount =
                v.findViewById(
                        R.id.tvCreditAmount
                );

        TextView tvCreditAmountUnit =
                v.findViewById(
                        R.id.tvCreditAmountUnit
                );

        TextView tvServiceChargeAmount =
                v.findViewById(
                        R.id.tvServiceChargeAmount
                );

        TextView tvServiceChargeAmountUnit =
                v.findViewById(
                        R.id.tvServiceChargeAmountUnit
                );

        TextView tvTotalPayback =
                v.findViewById(
                        R.id.tvTotalPayback
                );

        TextView tvCreditText =
                v.findViewById(
                        R.id.tvCreditText
                );

        TextView tvServiceChargeText =
                v.findViewById(
                        R.id.tvServiceChargeText
                );

        TextView tvTotalPaybackText =
                v.findViewById(
                        R.id.tvTotalPaybackText
                );

        tvCreditText.setText(
                getActivity()
                        .getResources()
                        .getString(
                                R.string.credit
                        )
                        + ":"
        );

        tvServiceChargeText.setText(
                getActivity()
                        .getResources()
                        .getString(
                                R.string.service_charge
                        )
                        + ":"
        );

        tvTotalPaybackText.setText(
                getActivity()
                        .getResources()
                        .getString(
                                R.string.total_payback
                        )
                        + ":"
        );

        tvCreditAmount.setText(
                FormatUtils.formatAmount(
                        kyoThone.getData()
                                .getAttribute()
                                .getKyoThoneCredit()
                )
        );

        tvCreditAmountUnit.setText(
                " Ks"
        );

        // The service charge is shown with toString, while the credit and total go through
        // FormatUtils.formatAmount.
        tvServiceChargeAmount.setText(
                kyoThone.getData()
                        .getAttribute()
                        .getKyoThoneServiceCharge()
                        .toString()
        );

        tvServiceChargeAmountUnit.setText(
                " Ks"
        );

        // The total adds the intValue of credit and charge, so fractions are dropped before
        // formatting. For example, credit 1000 and charge 100 show 1100 formatted, followed by "
        // Ks".
        tvTotalPayback.setText(
                FormatUtils.formatAmount(
                        kyoThone.getData()
                                .getAttribute()
                                .getKyoThoneCredit()
                                .intValue()
                                +
                                kyoThone.getData()
                                        .getAttribute()
                                        .getKyoThoneServiceCharge()
                                        .intValue()
                ) + " Ks"
        );

        View imgDismissDialog =
                v.findViewById(
                        R.id.imgDismissDialog
                );

        imgDismissDialog.setOnClickListener(
                view -> dialog.dismiss()
        );

        View btnConfirm =
                v.findViewById(
                        R.id.btnConfirm
                );

        // When clicks are not allowed the dialog stays open and nothing is requested. Otherwise
        // the dialog closes, the offer is remembered, "KyoThone_Confirm" is logged and the
        // presenter is asked to confirm.
        btnConfirm.setOnClickListener(
                v1 -> {

                    if (userSession != null &&
                            !userSession.isClickAllowed()) {
                        return;
                    }

                    dialog.dismiss();

                    pendingKyoThone =
                            kyoThone;

                    AnalyticsTracker.logEvent(
                            getAnalytics(),
                            getAnalyticsContext(),
                            null,
                            "KyoThone_Confirm"
                    );

                    topUpPresenter.confirmKyoThone(
                            topUpCallback
                    );


                }
        );
    }

    /**
     * Clears and disables the code field and shows both panels. It also unchecks the voucher
     * radio, whose listener ignores unchecks.
     */
    private void switchToOtherMode() {
        isVoucherMode = false;

        // Clearing etCode runs codeWatcher, which sets the button from the empty code's length
        // check. The delayed block below then recomputes the button for Other mode.
        etCode.setText(null);
        etCode.setClickable(false);
        etCode.setEnabled(false);
        llVoucher.setVisibility(LinearLayout.VISIBLE);
        llOther.setVisibility(LinearLayout.VISIBLE);

        rbUseVoucher.setChecked(false);

        // After 200 ms the chips are rebuilt, and the first chip fills etAmount. The button is
        // enabled for a valid number longer than five characters. The guard skips all of this if
        // the fragment lost its view during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || getView() == null) {
                    return;
                }

                addAmountChips();

                setTopUpButtonState(
                        !TextUtils.isEmpty(etUserNumber.getText().toString()) &&
                                etUserNumber.getText().length() > 5 &&
                                isValidNumber(etUserNumber.getText().toString())
                );
            }
        }, 200);
    }

    /**
     * Converts each dimension from px to dp and back with the same density, so margin and height
     * end up as the dimension's pixel size cut to an int. At density 2, a 30 px margin_15 gives 15
     * dp and then 30 px; a 45.5 px value would become 45.
     */
    private void computeLayoutParams() {
        float px, dp;
        px = getActivity().getResources().getDimension(R.dimen.margin_15);
        dp = px / getActivity().getResources().getDisplayMetrics().density;
        int margin = (int) (dp * getActivity().getResources().getDisplayMetrics().density);

        px = getActivity().getResources().getDimension(R.dimen.margin_40);
        dp = px / getActivity().getResources().getDisplayMetrics().density;
        int height = (int) (dp * getActivity().getResources().getDisplayMetrics().density);

        mParamsMatchParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        mParamsWrapContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);

        mParamsMatchParent.setMargins(
                0,
                margin,
                0,
                0);
        mParamsWrapContent.setMargins(
                0,
                margin,
                0,
                0);

        mParamsMatchParent.gravity = Gravity.RIGHT;
        mParamsWrapContent.gravity = Gravity.RIGHT;
    }

    /**
     * Buckets are upper-exclusive: 499.9 gives "Less than 500", exactly 500 gives "Less than
     * 1000", and everything from 7000 up to 9999.99 falls in the single "Less than 10000" bucket.
     */
    private String balanceBucket(Double value) {
        if (value < 500) {
            return "Less than 500";
        } else if (value < 1000) {
            return "Less than 1000";
        } else if (value < 2000) {
            return "Less than 2000";
        } else if (value < 3000) {
            return "Less than 3000";
        } else if (value < 4000) {
            return "Less than 4000";
        } else if (value < 5000) {
            return "Less than 5000";
        } else if (value < 6000) {
            return "Less than 6000";
        } else if (value < 7000) {
            return "Less than 7000";
        } else if (value < 10000) {
            return "Less than 10000";
        } else {
            return "10000 and above";
        }
    }

    /**
     * Needs at least four characters before trimming. It then removes spaces and accepts an
     * optional prefix "+95", "0095", "95", "0" or "00", followed by "97", a digit from 4 to 9 and
     * exactly seven digits. For example, "0" + "97" + "5" + seven digits, eleven characters in
     * all, is valid.
     */
    private boolean isValidNumber(
            String number) {

        boolean valid = false;

        if (!TextUtils.isEmpty(number)) {

            if(number.length() >= 4) {

                // The filter is rewritten on etUserNumber whatever string was passed. A valid
                // result caps the field at its own current length; an invalid one resets the cap
                // to 14. Once capped, only deleting a character, which makes the number invalid,
                // lifts the cap again.
                if (
                        number.trim()
                                .replaceAll(" ", "")
                                .matches("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$")
                ) {
                    valid = true;

                    // Lock the input to the length of the valid number
                    etUserNumber.setFilters(
                            new InputFilter[]{
                                    new InputFilter.LengthFilter(
                                            etUserNumber.getText().length()
                                    )
                            }
                    );

                } else {

                    etUserNumber.setFilters(
                            new InputFilter[]{
                                    new InputFilter.LengthFilter(14)
                            }
                    );
                }
            }
        }

        return valid;
    }

    // Groups the code as its first two digits followed by blocks of four
    private String formatCode(
            String input) {

        StringBuilder formatted = new StringBuilder();

        // A code of two characters or fewer is returned unchanged. Longer ones keep the first two
        // and then add a space before each block of up to four, so "1234567890" becomes "12 3456
        // 7890" and "12345" becomes "12 345".
        if(input.length() <= 2) {
            formatted.append(input);
        } else {

            formatted.append(
                    input.substring(0, 2)
            );

            for(
                    int i = 2;
                    i < input.length();
                    i += 4) {

                String segment =
                        input.substring(
                                i,
                                Math.min(input.length(), i + 4)
                        );

                formatted.append(" ").append(segment);
            }
        }

        return formatted.toString();
    }

    // Strips the "00", "0", "+" and "95" prefixes from a number
    private String normalizeNumber(
            String number) {

        // Returns null for empty input or fewer than four characters. setTopUpButtonState then
        // compares that null through Objects.equals.
        if (
                TextUtils.isEmpty(number)
                        || number.length() < 4
        ) {
            return null;
        }

        Logger.debug("baseNumber1", number);

        String zeroFormat = number.substring(0, 2);

        // "00" is tested before the single "0", so "0095" followed by the "97" number loses "00"
        // here and "95" below. A single leading "0" or "+" is removed next.
        if (zeroFormat.equals("00")) {
            number = number.substring(2);
        }

        String format = number.substring(0, 1);

        if (
                format.equals("0")
                        || format.equals("+")
        ) {
            number = number.substring(1);
        }

        Logger.debug("baseNumber2", number);

        String normalizedFormat =
                number.substring(0, 2);

        Logger.debug(
                "mNumkberBaseFromat",
                normalizedFormat
        );

        // After the prefixes are stripped, a leading "95" is dropped too. Anything else, including
        // a leading "97", is returned as it stands.
        if (normalizedFormat.equals("95")) {

            number =
                    number.substring(2);

            Logger.debug("baseNumber3", number);

        } else if (
                normalizedFormat.equals("97")
        ) {
            // already correct
        }

        return number;
    }

    /**
     * Checks the click throttle and validates the digits-only number, showing a toast when it is
     * invalid. It stores the normalized number in normalizedPhone. Then it branches on
     * isVoucherMode: voucher mode sends the code to the presenter, and Other mode opens the Tpay
     * payment dialog.
     */
    @OnClick
    void btnTopUpClick() {
        ScreenTracker.INSTANCE.onUserInteraction();
        if(userSession != null && !userSession.isClickAllowed()) {
            return;
        }

        String number = etUserNumber.getText()
                .toString()
                .replaceAll("[^0-9]", "");


        if(!isValidNumber(number)) {
            Toast.makeText(
                    getActivity(),
                    getActivity()
                            .getResources()
                            .getString(R.string.please_insert_valid_number),
                    Toast.LENGTH_SHORT
            ).show();

            return;
        }

        normalizedPhone =
                normalizeNumber(number);


        if(isVoucherMode) {
            // Emptiness is tested on the raw field text, before spaces are stripped.
            if(etCode.getText().toString().equals("")) {
                Toast.makeText(
                        getActivity(),
                        getActivity()
                                .getResources()
                                .getString(R.string.please_insert_code),
                        Toast.LENGTH_SHORT
                ).show();

                return;
            }

            String code = etCode.getText()
                    .toString()
                    .trim()
                    .replaceAll(" ", "");

            Logger.debug("btnTopUpClick- nnumber",normalizeNumber(number));

            String type;
            // "qrcode" is chosen only when the space-free code equals the "code" argument, which
            // comes from createWithArgs or from a QR scan result. Editing the code after a scan
            // therefore sends it as "vcode".
            if (getArguments() != null &&
                    getArguments().getString("code") != null &&
                    getArguments().getString("code")
                            .replaceAll(" ", "")
                            .equals(code)) {
                type = "qrcode";
            } else {
                type = "vcode";
            }
            Logger.debug("type", type);

            topUpPresenter.topUp(
                    normalizeNumber(number),
                    code,
                    type,
                    topUpCallback
            );

        } else {
            // Non-digits are stripped so that formatted chip text parses as a number; non-prepaid
            // parsing keeps the decimal point.
            String amountText =
                    etAmount.getText()
                            .toString()
                            .replaceAll("[^0-9]", "");

            Integer amountValue;

            // Prepaid parsing keeps digits only, so "1,000" gives 1000 but "15.5" gives 155. Other
            // users keep the point and round up, so "1500.5" gives 1501.
            if (isPrepaid) {
                amountValue =
                        Integer.valueOf(amountText);
            } else {
                amountValue =
                        (int) Math.ceil(
                                Double.parseDouble(
                                        etAmount.getText()
                                                .toString()
                                                .replaceAll("[^0-9.]", ""))
                        );
            }

            openTpayPayment(normalizedPhone, amountValue);

        }
    }

    /**
     * Hands the number exactly as typed, not normalized, to BalanceTransferFragment as "msisdn".
     * It replaces the container and adds to the back stack, so Back returns to this screen.
     */
    @OnClick
    void btnTransferClick() {
        if(userSession != null && !userSession.isClickAllowed()) {
            return;
        }

        Bundle bundle = new Bundle();

        bundle.putString(
                "msisdn",
                etUserNumber.getText().toString()
        );

        FragmentTransaction fragmentManager =
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction();

        fragmentManager.replace(
                R.id.container,
                BalanceTransferFragment.newInstance(bundle),
                "BalanceTransferFragment"
        );

        fragmentManager.addToBackStack(null);
        fragmentManager.commit();
    }

    /**
     * An offer with data and attribute opens the confirmation dialog, which may still return
     * silently if credit or charge is missing. Any other result logs "Kyo_Thone" with status
     * failed and shows nothing to the user.
     */
    @Override
    public void onKyoThoneResult(
            KyoThone kyoThone) {

        if(!isAdded() || getView() == null) {
            return;
        }

        if(kyoThone != null &&
                kyoThone.getData() != null &&
                kyoThone.getData()
                        .getAttribute() != null) {

            Logger.debug("showDialogKyoThone","showKyoThoneDialog");

            showKyoThoneDialog(kyoThone);
        } else {
            Bundle bundle = new Bundle();

            if(userSession != null && userSession.getUserId() != null) {
                bundle.putInt(
                        "user_id",
                        userSession.getUserId()
                );
            }

            bundle.putString(
                    "status",
                    "failed"
            );

            AnalyticsTracker.logEvent(
                    getAnalytics(),
                    getAnalyticsContext(),
                    bundle,
                    "Kyo_Thone"
            );
        }
    }

    /**
     * Has no view guard. A null result, a result with neither data nor a complete error response,
     * or an error response lacking a title or message shows the generic "Failed" dialog.
     */
    @Override
    public void onKyoThoneCall(KyoThoneCall kyoThoneCall) {

        if (kyoThoneCall == null) {

            showFailureDialog("Failed", "Please try again");
            return;
        }

        if (kyoThoneCall.getData() != null &&
                kyoThoneCall.getData().getAttribute() != null) {
            // The received flag is only logged; it does not choose the branch. An unboxed null
            // flag is not guarded here.
            if (kyoThoneCall.getData().getAttribute().getKyoThoneReceived()) {
                Logger.debug("kyoThone","Success");
            } else {
                Logger.debug("kyoThone","Failed");
            }

            // A response carrying both title and message is shown in the failure dialog even when
            // the KyoThone was received. Without one, the cached balance is dropped and the screen
            // closes directly.
            if (kyoThoneCall.getData().getAttribute().getResponse() != null) {
                if (!TextUtils.isEmpty(kyoThoneCall.getData().getAttribute().getResponse().getTitle()) &&
                        !TextUtils.isEmpty(kyoThoneCall.getData().getAttribute().getResponse().getMessage())) {

                    showFailureDialog(
                            kyoThoneCall.getData().getAttribute().getResponse().getTitle(),
                            kyoThoneCall.getData().getAttribute().getResponse().getMessage()
                    );
                } else {
                    userSession.setCachedBalance(null);
                    goBack();
                }
            } else {
                userSession.setCachedBalance(null);
                goBack();
            }

        } else if (kyoThoneCall.getErrors() != null &&
                kyoThoneCall.getErrors().getMessage() != null &&
                kyoThoneCall.getErrors().getMessage().getResponse() != null) {

            if (!TextUtils.isEmpty(kyoThoneCall.getErrors().getMessage().getResponse().getTitle()) &&
                    !TextUtils.isEmpty(kyoThoneCall.getErrors().getMessage().getResponse().getMessage())) {

                showFailureDialog(
                        kyoThoneCall.getErrors().getMessage().getResponse().getTitle(),
                        kyoThoneCall.getErrors().getMessage().getResponse().getMessage()
                );
            } else {
                showFailureDialog("Failed", "Please try again");
            }
        } else {
            showFailureDialog("Failed", "Please try again");
        }
    }

    /**
     * Success is judged only by a non-null message in the attribute. A missing link anywhere in
     * that chain logs the failure event and shows no dialog or toast from here.
     */
    @Override
    public void onTopUpResult(TopUp topUp) {
        if(!isAdded() || getView() == null) {
            return;
        }

        if(topUp == null
                || topUp.getData() == null
                || topUp.getData().getAttribute() == null
                || topUp.getData().getAttribute().getMessage() == null
        ) {
            trackTopUpFailed();
            return;
        }

        trackTopUpSuccess();
        showSuccessDialog(topUp);
    }

    /**
     * Appends without clearing, so the list only holds exactly these four amounts when it started
     * empty.
     */
    private void addDefaultDenominations() {
        denominations.add(1000);
        denominations.add(3000);
        denominations.add(5000);
        denominations.add(10000);
    }

    /**
     * Falls back to the defaults when the config, its data, its attributes or its denominator list
     * is missing or empty. Otherwise the field points at the config's own list, so the chips
     * follow its order.
     */
    private void loadDenominations() {

        if (userSession == null ||
                userSession.getAppConfig() == null ||
                userSession.getAppConfig().getData() == null) {

            addDefaultDenominations();
            return;
        }

        if (userSession.getAppConfig().getData()
                .getAttributes() == null ||
                userSession.getAppConfig().getData()
                        .getAttributes()
                        .getTpayDenominators() == null) {

            addDefaultDenominations();
            return;
        }

        if (userSession.getAppConfig().getData()
                .getAttributes()
                .getTpayDenominators()
                .isEmpty() ||
                userSession.getAppConfig().getData()
                        .getAttributes()
                        .getTpayDenominators()
                        .size() <= 0) {

            addDefaultDenominations();
            return;
        }

        denominations =
                userSession.getAppConfig().getData()
                        .getAttributes()
                        .getTpayDenominators();
    }

    /**
     * Clears and rebuilds the chip row from denominations, giving each chip its index as view id.
     * The first chip is selected at once, which writes its amount into etAmount; an empty list
     * selects nothing and leaves etAmount as it was.
     */
    private void addAmountChips() {

        Logger.debug("addAmountChips", "called");

        LoadingIndicator.dismiss(loadingView);

        llAmountOptions.removeAllViews();

        ArrayList<TextView> chips = new ArrayList<>();

        for (int i = 0; i < denominations.size(); i++) {

            View chipView =
                    getLayoutInflater()
                            .inflate(
                                    R.layout.textview_amount,
                                    null,
                                    false
                            );

            TextView tvChip =
                    chipView.findViewById(
                            R.id.tvChip
                    );

            tvChip.setId(i);

            tvChip.setText(
                    FormatUtils.formatAmount(
                            denominations.get(i)
                    )
            );

            chips.add(tvChip);

            int itemIndex = i;

            // The lambda shares the chips list, which holds every chip by the time the user taps.
            // The immediate selection of chip 0 only restyles the one chip present at that moment.
            tvChip.setOnClickListener(view ->
                    selectAmountChip(itemIndex, chips)
            );

            llAmountOptions.addView(
                    chipView
            );

            if (i == 0) {
                selectAmountChip(i, chips);
            }
        }
    }

    /**
     * Each call adds another pair of listeners. setupViews calls it once per onActivityCreated.
     */
    private void registerTextWatchers(){
        etCode.addTextChangedListener(codeWatcher);
        etUserNumber.addTextChangedListener(numberWatcher);
    }

    /**
     * Sets the KyoThone and outstanding-bill panels and registers the watchers. It then wires the
     * QR tap, prefills the code and number, and attaches the two radio listeners.
     */
    private void setupViews(){
        if(this.userSession.getHomeBalance() != null
                && this.userSession.getHomeBalance().getData() != null
                && this.userSession.getHomeBalance().getData().getAttribute() != null
                && this.userSession.getHomeBalance().getData().getAttribute().getMainBalance() != null
                && this.userSession.getHomeBalance().getData().getAttribute().getMainBalance().getIsKyoThone() != null
                && this.userSession.getHomeBalance().getData().getAttribute().getMainBalance().getIsKyoThone()) {

            rlViewKyoThone.setVisibility(View.VISIBLE);
        } else {
            rlViewKyoThone.setVisibility(View.GONE);
        }

        // The title keeps the layout text when empty. An amount of 12000 with no currency shows
        // "12000 Ks", and a null amount shows " Ks". For non-prepaid users without bill data the
        // panel's visibility is left untouched.
        if (!isPrepaid) {
            if(userSession.getHomeBalance() != null
                    && userSession.getHomeBalance().getData() != null
                    && userSession.getHomeBalance().getData().getAttribute() != null
                    && userSession.getHomeBalance().getData().getAttribute().getLastMonthBill() != null) {
                HomeBalanceDataAttributeLastMonthBill lastMonthBill = userSession.getHomeBalance().getData().getAttribute().getLastMonthBill();
                llOutstanding.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(lastMonthBill.getTitle())) {
                    tvOustandingText.setText(lastMonthBill.getTitle());
                }

                String amount = lastMonthBill.getAmount() != null
                        ? lastMonthBill.getAmount().toString()
                        : "";

                if(!TextUtils.isEmpty(lastMonthBill.getCurrency())) {
                    amount += " " + lastMonthBill.getCurrency();
                } else {
                    amount += " Ks";
                }
                tvOustandingAmount.setText(amount);
            }
        } else {
            llOutstanding.setVisibility(View.GONE);
        }

        // The watchers are registered before the code and number are filled below. Those setText
        // calls therefore run the watchers and may enable the button straight away.
        registerTextWatchers();

        // Disabled directly rather than through setTopUpButtonState, so the label and colours stay
        // as the layout defines them.
        btnTopUp.setClickable(false);
        btnTopUp.setEnabled(false);

        // A tap on the right-hand drawable opens the QR scanner
        etCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. A release at or
                    // beyond the field's right edge minus that drawable's width opens the scanner
                    // with request code 3, which onActivityResult handles.
                    if (event.getRawX() >= (etCode.getRight() - etCode.getCompoundDrawables()[2].getBounds().width())) {
                        Logger.debug("etCode", "QR code clicked");

                        Intent intent = new Intent(getActivity(), QrCodeScannerActivity.class);
                        startActivityForResult(intent, 3);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }
                }

                return false;
            }
        });

        if(getArguments() != null && getArguments().getString("code") != null) {
            String code = getArguments().getString("code").replaceAll(" ", "");

            setCodeText(code);
        }

        if(userSession != null && userSession.getMsisdn() != null) {
            etUserNumber.setText(userSession.getMsisdn());
        }

        Logger.debug("userType", userSession.getUserType());

        // Checked before any radio listener is attached, so no listener runs for this initial
        // state; isVoucherMode is already true.
        rbUseVoucher.setChecked(true);


        rbOther.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    switchToOtherMode();
                }
            }
        });

        // The button is disabled here directly. The code field was emptied when Other mode began,
        // so the user must enter or scan a code again.
        rbUseVoucher.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    isVoucherMode = true;

                    setTopUpButtonState(false);

                    llAmountOptions.removeAllViews();
                    LoadingIndicator.dismiss(loadingView);
                    llVoucher.setVisibility(LinearLayout.VISIBLE);
                    llOther.setVisibility(LinearLayout.GONE);

                    rbOther.setChecked(false);
                    etCode.setClickable(true);
                    etCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Handed to every presenter request; each callback only logs, so this fragment takes no action
     * on forward, remote-failure or maintenance signals.
     */
    MyTmSergeantCallBack topUpCallback = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            Logger.debug("TopUpFragment","goForward");
        }

        @Override
        public void onRemoteFailed() {
            Logger.debug("TopUpFragment","onRemoteFailed");
        }

        @Override
        public void onMaintananceModeOff() {
            Logger.debug("TopUpFragment","onMaintananceModeOff");
        }

        @Override
        public void onMaintananceModeOn() {
            Logger.debug("TopUpFragment","onMaintananceModeOn");
        }
    };
    /**
     * Set by btnTopUpClick on each valid click and passed as the phone number to the Tpay payment
     * dialog.
     */
    private String normalizedPhone = null;

    String selectedCode = "";

    int selectedIndex = 0;

    /**
     * Formats and writes the code, with the cursor at the end. Text already in the formatted form
     * is not written again, which keeps setText from firing the watchers needlessly. For example,
     * "123456" becomes "12 3456".
     */
    private void setCodeText(String codeText){
        if (!isAdded() || getView() == null) {
            return;
        }

        if (codeText.isEmpty()) {
            return;
        }

        String formatted = formatCode(codeText);
        if (!formatted.equals(etCode.getText().toString())) {
            etCode.setText(formatted);
        }

        etCode.setSelection(etCode.length());
    }

    /**
     * The position is ignored. Checking rbOther runs switchToOtherMode through its listener, and
     * an already checked button is left alone, so tapping another service does not rebuild the
     * chips.
     */
    private void selectOtherOption(int position) {

        if(!rbOther.isChecked()) {
            rbOther.setChecked(true);
        }
    }

    /**
     * An empty list leaves the options panel and the adapter as they were.
     */
    private void onServiceListLoaded(
            TpayAdapter adapter,
            List serviceList
    ) {

        Logger.debugFormat(
                "ServiceList: %s",
                serviceList
        );

        if(!serviceList.isEmpty()) {
            llPayOptionsOther.setVisibility(
                    View.VISIBLE
            );

            adapter.setItems(serviceList);
        }
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed. LiveData
     * hands an active observer its latest value, including a list that loaded before the observer
     * was attached.
     */
    private void setupTpayList() {
        TpayAdapter adapter = new TpayAdapter();

        adapter.setOnItemClickListener(
                this::selectOtherOption
        );

        if(rvTPay != null) {
            rvTPay.setAdapter(adapter);
        }

        tpayViewModel.loadServices();

        tpayViewModel.getServices().observe(
                getViewLifecycleOwner(),
                serviceList ->
                        onServiceListLoaded(adapter, serviceList)
        );
    }

    /**
     * Logs two view events with the same params and creates and attaches the presenter. It then
     * loads denominations, decides prepaid or not, configures Tpay from the feature flag, asks for
     * the dashboard and finally builds the views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle params = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            params.putInt("user_id", userSession.getUserId());
        }
        AnalyticsTracker.logEvent(getAnalytics(), getAnalyticsContext(), params, "Top_Up_View");
        AnalyticsTracker.logEvent(
                getAnalytics(),
                getAnalyticsContext(),
                params,
                "TopUp_Page"
        );

        topUpPresenter = new TopUpPresenter(userSession);
        topUpPresenter.attachView(this);

        loadDenominations();

        // Prepaid only when the user type string equals UserType.PREPAID. A null or any other type
        // locks the number field and hides the contact chooser.
        if (userSession.getUserType() != null && userSession.getUserType().equals(UserType.PREPAID.toString())) {
            isPrepaid = true;

        } else {

            isPrepaid = false;
            etUserNumber.setEnabled(false);
            etUserNumber.setClickable(false);
            llChooseContact.setVisibility(View.GONE);
        }

        // When app settings are missing, the Tpay panel is neither set up nor hidden.
        if(userSession.getAppConfig() != null
                && userSession.getAppConfig().getData() != null
                && userSession.getAppConfig().getData().getAppSettings() != null) {

            Integer tpayFeature = userSession.getAppConfig()
                    .getData()
                    .getAppSettings()
                    .getTpayFeature();

            if(tpayFeature != null
                    && tpayFeature.intValue() == 1) {

                setupTpayList();
            } else {
                llPayOptionsOther.setVisibility(View.GONE);
            }
        }

        // The code length filter is applied only when the dashboard result comes back in
        // onDashboardLoaded, so etCode is uncapped until then.
        topUpPresenter.loadDashboard();

        computeLayoutParams();

        setupViews();

        ScreenTracker.INSTANCE.onScreenLoaded();
    }

    @Override
    public void onResume() {

        super.onResume();

        setToolbarTitle(getActivity().getResources().getString(R.string.top_up_title));
        setToolbarVisible(true);
        setBackButtonVisible(true);
        setTitleVisible(true);
        Logger.debug("TopupFragment", "onAttach");

    }

    /**
     * A cancelled result returns early for every request code. Code 1 reads a picked contact's
     * first phone number, and code 3 takes a scanned QR code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("TopUpFragment","onActivityResult");
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    if (!isAdded() || getView() == null) {
                        return;
                    }

                    Uri uri = data.getData();

                    Cursor cursor =
                            getActivity()
                                    .getContentResolver()
                                    .query(uri, null, null, null, null);

                    // Every early return closes the cursor first.
                    if (cursor == null || cursor.getCount() <= 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        return;
                    }

                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }

                    String contactId = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    String hasPhone = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    cursor.close();

                    // HAS_PHONE_NUMBER must be "1". Contacts without a number are ignored, leaving
                    // the field unchanged.
                    if (Integer.valueOf(hasPhone) != 1) {
                        return;
                    }

                    Cursor phones = getActivity()
                            .getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{contactId},
                                    null
                            );

                    if (phones != null && phones.moveToNext()) {

                        String number =
                                phones.getString(
                                        phones.getColumnIndex(
                                                ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Keeps only digits, so a contact number stored with "+", spaces or dashes
                        // becomes plain digits.
                        number = number.replaceAll("\\D+", "").replaceAll(" ", "");

                        Logger.debug("PICK_CONTACT", number);

                        // The cap goes back to 14 before setText. An earlier valid number may have
                        // locked the field at a shorter length, which would truncate the picked
                        // number.
                        etUserNumber.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(14)
                        });

                        etUserNumber.setText(number);
                        // The filter may cut the text to 14 characters, so the cursor position is
                        // capped the same way.
                        int length = Math.min(number.length(), 14);

                        etUserNumber.setSelection(length);


                        // The code counts when the presenter accepts its length with spaces
                        // removed.
                        boolean validFormat =
                                isValidNumber(number) &&
                                        topUpPresenter.isValidCodeLength(
                                                etCode.getText().toString().replaceAll(" ", "").length());

                        // A valid number alone also enables the button in Other mode, mirroring
                        // the number watcher's second path.
                        setTopUpButtonState(
                                validFormat || (
                                        isValidNumber(number) && llOther.getVisibility() == View.VISIBLE
                                )
                        );

                    }

                    if (phones != null) {
                        phones.close();
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("QR_CODE") != null) {
                    if (!isAdded() || getView() == null) {
                        return;
                    }

                    Logger.debug("QR_CODE", data.getExtras().getString("QR_CODE"));

                    // Only digits are kept. The fragment's arguments are replaced with just this
                    // code, so a later unchanged submit is sent as "qrcode".
                    String qrCode = data.getExtras().getString("QR_CODE").replaceAll("[^0-9]", "");

                    Bundle bundle = new Bundle();
                    bundle.putString("code", qrCode);
                    this.setArguments(bundle);

                    setCodeText(qrCode);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy.
        FormatUtils.hideKeyboard(getActivity());

        super.onDestroy();
    }

    /**
     * Checks the click throttle, logs "KyoThone_GetKyoThone" and asks the presenter for a KyoThone
     * offer.
     */
    @OnClick
    void onGetKyoThonButtonClick() {
        if(userSession != null && !userSession.isClickAllowed()){
            return;
        }

        AnalyticsTracker.logEvent(
                getAnalytics(),
                getAnalyticsContext(),
                null,
                "KyoThone_GetKyoThone"
        );

        topUpPresenter.requestKyoThone(topUpCallback);
    }

    @OnClick
    void tvChooseContact() {
        if(userSession != null && !userSession.isClickAllowed()){
            return;
        }
        Logger.debug("BalanceTransferFragment", "tvChooseContact Clicked");

        requestContactPick();
    }

    /**
     * Only request code 2 is handled: a granted first permission opens the contact picker, and an
     * empty or denied result shows a toast. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Logger.debug("onRequestPermissionsResult", "TopUP " + new JsonSerializer().toJson(grantResults));

        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openContactPicker();
                } else {

                    Toast.makeText(getActivity(), "No permission for contacts", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
    }

    /**
     * The dialog cannot be cancelled. Both of its buttons drop the cached balance and call goBack,
     * so every failure shown here closes the screen.
     */
    public void showFailureDialog(String title, String packVoiceTotals) {

        View layout = getLayoutInflater().inflate(R.layout.dialog_layout_common_with_title, null, false);
        ImageView imgDismissDialog = layout.findViewById(R.id.imgDismissDialog);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvDescription = layout.findViewById(R.id.tvDescription);
        tvTitle.setText(title);
        tvDescription.setText(packVoiceTotals);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent);
        dialogBuilder.setView(layout);
        final AlertDialog alertDialog = dialogBuilder.setCancelable(false).show();

        imgDismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                userSession.setCachedBalance(null);
                goBack();
            }
        });

        layout.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                userSession.setCachedBalance(null);
                goBack();
            }
        });

    }

    /**
     * The cached balance is dropped before the dialog appears. The close and dismiss buttons
     * refresh the balance and go back, while "All packs" opens the packs screen on the back stack
     * without going back.
     */
    public void showSuccessDialog(TopUp topUp) {

        userSession.setCachedBalance(null);

        View layout = getLayoutInflater().inflate(R.layout.dialog_layout_top_up_success, null, false);
        ImageView imgDismissDialog = layout.findViewById(R.id.imgDismissDialog);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvDescription = layout.findViewById(R.id.tvDescription);

        fillPackDetails(layout, topUp);

        tvTitle.setText(topUp.getData().getAttribute().getTitle());
        tvDescription.setText(topUp.getData().getAttribute().getMessage());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent);
        dialogBuilder.setView(layout);
        final AlertDialog alertDialog = dialogBuilder.setCancelable(false).show();

        imgDismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                userSession.refreshBalance();
                goBack();

            }
        });

        layout.findViewById(R.id.btnAllPacs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userSession != null && !userSession.isClickAllowed()){
                    return;
                }
                alertDialog.dismiss();

                FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.container, PacksRevampFragment.newInstance(), "ShopPacksSubFragment");
                fragmentManager.addToBackStack(null);
                fragmentManager.commit();
            }
        });

        layout.findViewById(R.id.btnDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                userSession.refreshBalance();
                goBack();
            }
        });

    }

    /**
     * Fills at most three pack rows, one per entry at index 0, 1 and 2; further entries are
     * ignored. A pack with volume 1, unit "GB", price 500 and currency "Ks" reads "1 GB/500 Ks",
     * and without the volume pair it reads "500 Ks".
     */
    private void fillPackDetails(View dialogLayout, TopUp topUp) {

        LinearLayout llPackOne = dialogLayout.findViewById(R.id.llPackOne);
        LinearLayout llPackTwo = dialogLayout.findViewById(R.id.llPackTwo);
        LinearLayout llPackThree = dialogLayout.findViewById(R.id.llPackThree);

        TextView tvPackOneTitle = dialogLayout.findViewById(R.id.tvPackOneTitle);
        TextView tvPackTwoTitle = dialogLayout.findViewById(R.id.tvPackTwoTitle);
        TextView tvPackThreeTitle = dialogLayout.findViewById(R.id.tvPackThreeTitle);

        TextView tvPackOneOffer = dialogLayout.findViewById(R.id.tvPackOneOffer);
        TextView tvPackTwoOffer = dialogLayout.findViewById(R.id.tvPackTwoOffer);
        TextView tvPackThreeOffer = dialogLayout.findViewById(R.id.tvPackThreeOffer);

        if (topUp.getData().getAttribute().getData() != null &&
                !topUp.getData().getAttribute().getData().isEmpty() &&
                topUp.getData().getAttribute().getData().size() > 0) {

            for (int i = 0; i < topUp.getData().getAttribute().getData().size(); i++) {

                if (i == 0) {

                    llPackOne.setVisibility(View.VISIBLE);

                    if (topUp.getData().getAttribute().getData().get(i).getTitle() != null) {

                        tvPackOneTitle.setText(topUp.getData().getAttribute().getData().get(i).getTitle());
                    }

                    String packOneVolOffer = "";

                    if (topUp.getData().getAttribute().getData().get(i).getVolume() != null &&
                            topUp.getData().getAttribute().getData().get(i).getVoumeUnit() != null) {

                        packOneVolOffer = topUp.getData().getAttribute().getData().get(i).getVolume() + " " +
                                topUp.getData().getAttribute().getData().get(i).getVoumeUnit();
                    }

                    if (topUp.getData().getAttribute().getData().get(i).getOfferPrice() != null &&
                            topUp.getData().getAttribute().getData().get(i).getOfferCurrency() != null) {

                        if (TextUtils.isEmpty(packOneVolOffer)) {

                            packOneVolOffer = topUp.getData().getAttribute().getData().get(i).getOfferPrice() + " " +
                                    topUp.getData().getAttribute().getData().get(i).getOfferCurrency();
                        } else {

                            packOneVolOffer = packOneVolOffer + "/" + topUp.getData().getAttribute().getData().get(i).getOfferPrice() + " " +
                                    topUp.getData().getAttribute().getData().get(i).getOfferCurrency();
                        }
                    }

                    tvPackOneOffer.setText(packOneVolOffer);
                }

                if (i == 1) {

                    llPackTwo.setVisibility(View.VISIBLE);

                    if (topUp.getData().getAttribute().getData().get(i).getTitle() != null) {

                        tvPackTwoTitle.setText(topUp.getData().getAttribute().getData().get(i).getTitle());
                    }

                    String packTwoVolOffer = "";

                    if (topUp.getData().getAttribute().getData().get(i).getVolume() != null &&
                            topUp.getData().getAttribute().getData().get(i).getVoumeUnit() != null) {

                        packTwoVolOffer = topUp.getData().getAttribute().getData().get(i).getVolume() + " " +
                                topUp.getData().getAttribute().getData().get(i).getVoumeUnit();
                    }

                    if (topUp.getData().getAttribute().getData().get(i).getOfferPrice() != null &&
                            topUp.getData().getAttribute().getData().get(i).getOfferCurrency() != null) {

                        if (TextUtils.isEmpty(packTwoVolOffer)) {

                            packTwoVolOffer = topUp.getData().getAttribute().getData().get(i).getOfferPrice() + " " +
                                    topUp.getData().getAttribute().getData().get(i).getOfferCurrency();
                        } else {

                            packTwoVolOffer = packTwoVolOffer + "/" + topUp.getData().getAttribute().getData().get(i).getOfferPrice() + " " +
                                    topUp.getData().getAttribute().getData().get(i).getOfferCurrency();
                        }
                    }


                    tvPackTwoOffer.setText(packTwoVolOffer);

                }

                if (i == 2) {

                    llPackThree.setVisibility(View.VISIBLE);

                    if (topUp.getData().getAttribute().getData().get(i).getTitle() != null) {

                        tvPackThreeTitle.setText(topUp.getData().getAttribute().getData().get(i).getTitle());
                    }

                    String packThreeVolOffer = "";

                    if (topUp.getData().getAttribute().getData().get(i).getVolume() != null &&
                            topUp.getData().getAttribute().getData().get(i).getVoumeUnit() != null) {

                        packThreeVolOffer = topUp.getData().getAttribute().getData().get(i).getVolume() + " " +
                                topUp.getData().getAttribute().getData().get(i).getVoumeUnit();
                    }

                    if (topUp.getData().getAttribute().getData().get(i).getOfferPrice() != null &&
                            topUp.getData().getAttribute().getData().get(i).getOfferCurrency() != null) {

                        if (TextUtils.isEmpty(packThreeVolOffer)) {

                            packThreeVolOffer = topUp.getData().getAttribute().getData().get(i).getOfferPrice() + " " +
                                    topUp.getData().getAttribute().getData().get(i).getOfferCurrency();
                        } else {

                            packThreeVolOffer = packThreeVolOffer + "/" + topUp.getData().getAttribute().getData().get(i).getOfferPrice() + " " +
                                    topUp.getData().getAttribute().getData().get(i).getOfferCurrency();
                        }
                    }

                    tvPackThreeOffer.setText(packThreeVolOffer);
                }
            }
        }
    }

    /**
     * Passes the redesign cards to the child card fragment and only then caps the code field.
     */
    @Override
    public void onDashboardLoaded(HomeDashboard homeDashboard) {
        refreshCards(
                homeDashboard.getData()
                        .getAttributes()
                        .getGetCardsReDesign()
        );
        applyCodeLengthFilter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topup;
    }

    /**
     * Looks up the child fragment inside llCardsView by the container id and casts it to
     * CardRedesignFragment.
     */
    private void refreshCards(
            ArrayList<GetCardsReDesignGetCardsReDesign> list) {

        if(llCardsView == null) {
            return;
        }

        FragmentManager fm =
                getChildFragmentManager();

        CardRedesignFragment fragment =
                (CardRedesignFragment) fm.findFragmentById(
                        llCardsView.getId()
                );

        fragment.setCards(list);
    }

    /**
     * Logs "Tpay_click" even when no payment follows. Without an adapter or with no items it
     * returns silently; otherwise it shows the payment dialog with the number, amount and mapped
     * service items.
     */
    private void openTpayPayment(
            String phoneNumber,
            int amount) {

        trackEvent("Tpay_click");

        RecyclerView.Adapter adapter =
                rvTPay != null
                        ? rvTPay.getAdapter()
                        : null;

        if(adapter == null ||
                adapter.getItemCount()
                        <= 0) {

            return;
        }

        TpayAdapter tpayAdapter =
                (TpayAdapter) adapter;

        TpayPaymentDialog.show(
                getParentFragmentManager(),
                phoneNumber,
                amount,
                TpayListUtil.map(tpayAdapter.getItems())
        );

    }
}
