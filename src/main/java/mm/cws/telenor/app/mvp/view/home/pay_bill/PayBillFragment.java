/*
 * Shows last month's bill, read from a JSON balance in the fragment arguments, and collects an
 * 18-digit payment code written as groups of 2, 4, 4, 4 and 4 digits separated by spaces, 22
 * characters in all. onActivityCreated builds the presenter and then calls loadHomeBalance, which
 * fills the amount, may prefill the code and only then installs the text watcher. The watcher and
 * formatCode keep the spacing in place and enable the pay button only at 22 characters. Paying
 * strips the spaces and hands the code and its type to the presenter. As PayBillView, the fragment
 * reports results through toasts in showMessage and onPaymentSuccess.
 */
package mm.cws.telenor.app.mvp.view.home.pay_bill;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.balance.HomeBalance;
import mm.cws.telenor.app.mvp.model.home.top_up.TopUp;
import unnamed.FacebookFirebaseTracker;
import unnamed.AndroidUtils;
import unnamed.AppLogger;
import unnamed.MvpBaseFragment;

import unnamed.PayBillPresenter;

import unnamed.PayBillView;

public class PayBillFragment extends MvpBaseFragment implements PayBillView {

    private final String TAG = "PayBillFragment";
    /**
     * These views are assigned by PayBillFragment_ViewBinding and set to null on unbind, so they
     * can be used only between binding and unbind.
     */
    TextView tvAmount;
    TextView tvAmountUnit;
    EditText etCode;
    LinearLayout llVoucherView;
    LinearLayout llBalanceView;
    RelativeLayout llOutStandingBalanceView;
    TextView tvOutstandingBalanceFor;
    TextView tvAmountOutStanding;
    TextView tvAmountUnitOutStanding;
    Button btnPayNow;
    RelativeLayout llSimBarred;


    /**
     * Parsed in loadHomeBalance from the "homeBalance" argument and stays null when that argument
     * is absent.
     */
    HomeBalance homeBalance;
    private PayBillPresenter presenter;
    /**
     * Holds the code length after the last watcher pass, and comparing it with the new length
     * tells typing from deleting. It is still 0 after a prefill, so the first edit after a prefill
     * always counts as typing.
     */
    int previousLength = 0;
    /**
     * Passed to presenter.pay; each of its events is only logged under TAG.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {
            AppLogger.logTaggedText(TAG, "onMaintananceModeOn");
        }
        @Override
        public void onMaintananceModeOff() {
            AppLogger.logTaggedText(TAG, "onMaintananceModeOff");
        }
        @Override
        public void onRemoteFailed() {
            AppLogger.logTaggedText(TAG, "onRemoteFailed");
        }
        @Override
        public void goForward() {
            AppLogger.logTaggedText(TAG, "goForward");
        }

    };

    // Splits the code into space-separated groups and updates the pay button state
    private void formatCode(String number) {
        // The number must come without spaces, because its characters are regrouped from scratch.
        Editable code = etCode.getText();

        if (code.equals("")) {
            return;
        }
        String formatString = "";
        final List<Object> sequence = new ArrayList<>();

        // A space goes before characters 2, 6, 10 and 14, so "123456789012345678" becomes "12 3456
        // 7890 1234 5678", 22 characters.
        for (int i = 0; i < number.length(); i++) {

            if (i == 2 || i == 6 || i == 10 || i == 14) {
                sequence.add(" ");
            }
            sequence.add(String.valueOf(number.charAt(i)));
        }
        for (int k = 0; k < sequence.size(); k++) {
            formatString = formatString + sequence.get(k);
        }
        // Once the watcher is installed, this setText re-runs afterTextChanged. The prefill call
        // from loadHomeBalance comes before that point.
        etCode.setText(formatString);
        // Together these tests mean exactly 22 characters, which is 18 digits plus four spaces;
        // any other digit count leaves the button disabled.
        if (etCode.getText().length() > 4 && etCode.getText().length() == 22) {

            btnPayNow.setClickable(true);
            btnPayNow.setEnabled(true);
            btnPayNow.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            btnPayNow.setBackground(getActivity().getResources().getDrawable(R.drawable.button_clicl_ripple_v21));

        } else {

            btnPayNow.setClickable(false);
            btnPayNow.setEnabled(false);
            btnPayNow.setBackground(getActivity().getResources().getDrawable(R.drawable.button_bg_grey));
            btnPayNow.setTextColor(getActivity().getResources().getColor(R.color.colorButtonDisable));

        }
    }

    /**
     * The nested setText calls in the callback re-run afterTextChanged, and each such run stops
     * without editing again. The lengths they produce (3, 8, 13, 18, the deletion results 1, 6,
     * 11, 16, and 22) are never trigger lengths.
     */
    private void addCodeTextWatcher() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Adds a separator while typing and removes it while deleting
                if (previousLength <= etCode.getText().toString().length()) {
                    // Lengths 2, 7, 12 and 17 mark a group that has just filled, so typing "12"
                    // becomes "12 " with the cursor moved to the end.
                    if ((etCode.getText().toString().length() == 2 || etCode.getText().toString().length() == 7
                            || etCode.getText().toString().length() == 12 || etCode.getText().toString().length() == 17)) {
                        etCode.setText(etCode.getText().toString() + " ");
                        int pos = etCode.getText().length();
                        etCode.setSelection(pos);
                    }
                } else if (previousLength >= etCode.getText().toString().length()) {
                    // Reaching a trigger length by deleting removes one more character.
                    // Backspacing "12 " gives "12", which then becomes "1".
                    if ((etCode.getText().toString().length() == 2 || etCode.getText().toString().length() == 7
                            || etCode.getText().toString().length() == 12 || etCode.getText().toString().length() == 17)) {
                        etCode.setText(etCode.getText().toString().substring(0, etCode.getText().toString().length() - 1));
                        int pos = etCode.getText().length();
                        etCode.setSelection(pos);
                    }
                }
                previousLength = etCode.getText().toString().length();

                if (etCode.getText().length() > 4 && etCode.getText().length() == 22) {
                    setPayButtonEnabled(true);
                } else {
                    // Text that has 18 digits but not the 22-character layout, such as a pasted
                    // "123456789012345678", is reformatted through formatCode and the button is
                    // then enabled.
                    if (etCode.getText().toString().replaceAll(" ", "").length() == 18) {

                        formatCode(etCode.getText().toString().replaceAll(" ", ""));

                        setPayButtonEnabled(true);

                    } else {
                        setPayButtonEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Without a "homeBalance" argument, nothing is shown or prefilled, but the watcher is still
     * installed.
     */
    private void loadHomeBalance() {
        if (getArguments() != null) {
            if (getArguments().getString("homeBalance") != null) {
                homeBalance = new Gson().fromJson(getArguments().getString("homeBalance"), HomeBalance.class);

                // The amount and currency are set only when every link of this chain is non-null;
                // otherwise the views keep their current text.
                if (homeBalance != null && homeBalance.getData() != null && homeBalance.getData().getAttribute() != null && homeBalance.getData().getAttribute().getLastMonthBill() != null && homeBalance.getData().getAttribute().getLastMonthBill().getAmount() != null) {
                    tvAmount.setText(AndroidUtils.formatDecimal(homeBalance.getData().getAttribute().getLastMonthBill().getAmount()));
                    tvAmountUnit.setText(homeBalance.getData().getAttribute().getLastMonthBill().getCurrency());
                }

                // A non-empty "code" argument is prefilled in spaced form. It is read only inside
                // the "homeBalance" branch.
                if (getArguments().getString("code") != null && !TextUtils.isEmpty(getArguments().getString("code"))) {
                    formatCode(getArguments().getString("code"));

                }
            }
        }
        // Installed after the prefill so that formatCode's setText there runs no watcher logic.
        addCodeTextWatcher();

    }

    /**
     * The Bundle carries the JSON balance under "homeBalance" and, optionally, the raw code under
     * "code". loadHomeBalance and btnPayNowClick read both keys later.
     */
    public static PayBillFragment newInstance(Bundle data) {
        final PayBillFragment fragment = new PayBillFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Enabling gives the white text and ripple background, and disabling gives the grey ones.
     * Resources come through getActivity(), so the fragment must be attached.
     */
    private void setPayButtonEnabled(Boolean status) {
        if (status) {
            btnPayNow.setClickable(true);
            btnPayNow.setEnabled(true);
            btnPayNow.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            btnPayNow.setBackground(getActivity().getResources().getDrawable(R.drawable.button_clicl_ripple_v21));
        } else {
            btnPayNow.setClickable(false);
            btnPayNow.setEnabled(false);
            btnPayNow.setBackground(getActivity().getResources().getDrawable(R.drawable.button_bg_grey));
            btnPayNow.setTextColor(getActivity().getResources().getColor(R.color.colorButtonDisable));
        }
    }

    @Override
    public void showMessage(String meesage) {
        // Results that arrive after the fragment is detached or its view is gone are ignored. An
        // empty message shows "Failed".
        if (!isAdded() || this.getView() == null) return;
        if (!TextUtils.isEmpty(meesage)) {
            Toast.makeText(getActivity(), meesage, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This handler and btnRetryClick both just call refreshData.
     */
    void btnPayBillClick() {
        this.refreshData();
    }

    void btnPayNowClick() {
        if (userSession != null && !userSession.isClickAllowed()) {
            return;
        }
        //enter the code successfully
        if (!etCode.getText().toString().equals("")) {

            // type is "qrcode" only when the stripped code equals the "code" argument, as with a
            // prefilled code paid unchanged; typed or edited codes are "vcode". The argument is
            // compared as given, so it matches only if it has no spaces.
            String code = etCode.getText().toString().replaceAll(" ", "");
            String type;
            if (getArguments() != null && getArguments().getString("code") != null && getArguments().getString("code").equals(code)) {
                type = "qrcode";
            } else {
                type = "vcode";
            }
            AppLogger.logTaggedText("type", type);

            // The balance check time is zeroed before the request here and again in
            // onPaymentSuccess.
            userSession.setBalanceCheckTime(0L);
            presenter.pay(userSession.getStoredAuthKey(), code, type, callBack);

        } else {
            Toast.makeText(getActivity(), "Code empty !", Toast.LENGTH_SHORT).show();
        }
    }

    void btnRetryClick() {
        this.refreshData();
    }

    @Override
    public void onPaymentSuccess(TopUp response) {
        // The TopUp response is not read; only the session reset and the toast follow.
        if (!isAdded() || this.getView() == null) return;
        userSession.setBalanceCheckTime(0L);
        Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // user_id is added only when the session and its id exist, and the event is sent in either
        // case.
        final Bundle bundle = new Bundle();
        if (userSession != null && userSession.getUserId() != null)
            bundle.putInt("user_id", userSession.getUserId());
        FacebookFirebaseTracker.dispatchEvent(
                this.getAnalyticsContext(),
                this.getScreenName(),
                bundle,
                "Pay_Bill"

        );

        // btnPayNowClick uses presenter without a null check, so the presenter is created here and
        // given this view before the screen data is loaded.
        presenter = new PayBillPresenter(userSession);
        presenter.setView(this);

        this.loadHomeBalance();

    }

    @Override
    public void onDestroy() {
        AndroidUtils.hideSoftKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title, toolbar, back button and navigation are set on every resume, so they are restored
        // when this screen comes back.
        this.setToolbarTitle(getActivity().getResources().getString(R.string.pay_bill));
        this.setToolbarVisible(true);
        this.setBackButtonVisible(true);
        this.setNavigationVisible(true);

    }


    @Override
    protected int getLayoutId() {
        // The ids looked up in PayBillFragment_ViewBinding must exist in this layout.
        return R.layout.fragment_pay_bill_postpaid;
    }
}
