/*
 * Shows one flexi plan combination handed in through the fragment arguments and lets the user buy
 * it for their own number or as a gift, switching between the base combination and an optional
 * upsell through a checkbox. onViewCreated wires the text watchers, then onActivityCreated
 * attaches the Presenter, applies gift mode and binds the plan; clicks go to the Presenter, whose
 * results come back through the FlexiplanView callbacks on this fragment. Gift purchases can
 * require a four-digit OTP, typed into four boxes or filled from a received SMS, with a resend
 * countdown driven by a Handler. A result with status 200 and a request id opens a shake dialog
 * that submits the stored shake request on a shake or on a timer. Shared state is the details
 * object, the gift flag, the OTP request id and type, and the upsell checkbox, whose checked state
 * picks the combination for every request, summary and history record.
 */
package mm.cws.telenor.app.mvp.view.shop;

import a6.h_2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import contracts.FlexiplanView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.balance.BalancePrepaidDataAttributeMainBalance;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistory;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistoryRepository;
import mm.cws.telenor.app.mvp.model.flexiplan.DetailsCombination;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.BuyFlexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;
import mm.cws.telenor.app.mvp.view.home.topup.TopUpFragment;
import presenters.Presenter;
import utils.AnalyticsTracker;
import utils.FormatUtils;
import utils.Logger;
import utils.ScreenTracker;
import utils.Session;
import utils.ViewAnimator;

/**
 * Implements FlexiplanView so the Presenter made in onActivityCreated can deliver its results
 * here, and gf.a_2.a_3, whose t0 callback ends the shake dialog; shakeDetector is constructed with
 * this fragment for that purpose.
 */
public class FlexiplanFragment extends MvpBaseFragment implements FlexiplanView, gf.a_2.a_3 {

    @BindView
    RelativeLayout containerViewService;
    @BindView
    View containerViewServiceSeparator;
    @BindView
    EditText etGiftNumber;
    @BindView
    Button btnFlexiBuyNow;
    @BindView
    TextView tvBonousText;
    @BindView
    RelativeLayout rlTermsAndCon;
    @BindView
    TextView tvFlexiBonous;
    @BindView
    TextView tvFlexiDiscount;
    @BindView
    TextView tvDiscountText;
    /**
     * Starts false, so the first tap on the terms icon expands the text; it is flipped only by
     * imgViewTermsAndCOnClick.
     */
    boolean tncExpanded;
    @BindView
    ImageView imgViewTermsAndCOn;
    @BindView
    TextView tvTermsAndCondition;
    @BindView
    TextView tvFlexiOfferSummary;
    @BindView
    RelativeLayout rlGiftBox;
    @BindView
    TextView tvSelectedItemSMS;
    @BindView
    TextView tvSelectedItemSavings;
    @BindView
    TextView tvSelectedItemService;
    @BindView
    TextView tvSelectedItemTotalPrice;
    @BindView
    TextView tvTotalPrice;
    @BindView
    TextView tvVoice;
    @BindView
    TextView tvSelectedItemVoice;
    @BindView
    LinearLayout llCheckBoxUpsaling;
    @BindView
    TextView tvSelectedItemValidity;
    @BindView
    TextView tvUptoText;
    @BindView
    TextView tvSelectedItemInternet;
    @BindView
    Button btnGetOtp;
    @BindView
    LinearLayout viewOtpValidation;
    @BindView
    EditText etOtp1;
    @BindView
    EditText etOtp2;
    @BindView
    EditText etOtp3;
    @BindView
    EditText etOtp4;
    /**
     * Holds the dialog built in showShakeAndWinDialog; autoDismissRunnable and t0 look it up here
     * to dismiss it only while it is still showing.
     */
    AlertDialog balanceDialog;
    @BindView
    TextView tvFlexiTax;
    @BindView
    TextView tvDontGetOtp;
    @BindView
    TextView tvResendOtp;

    /**
     * These five strings mirror the text written into the matching "selected item" views by
     * applyPlanSelection and applyUpsalingSelection, and keep their last value when a field of the
     * new selection is empty.
     */
    private String selectedInternet;
    private String selectedVoice;
    private String selectedValidity;
    private String selectedSms;
    private String selectedService;

    /**
     * Listener attached in loadDetailsCombination; the box is hidden when giftEnable is 0, so gift
     * mode can then come only from the arguments.
     */
    @BindView
    CheckBox cbGift;

    /**
     * Its checked state decides, in every place that reads it, whether the upsell combination or
     * the base one is bought, requested for OTP, saved to history and used for the shake bonus
     * labels.
     */
    @BindView
    CheckBox checkBoxUpsaling;

    @BindView
    TextView tvOtpSent;
    @BindView
    TextView tvSentNumber;
    @BindView
    TextView tvUserNumber;


    /**
     * Filled only when the session holds a complete main balance with currency and amount;
     * otherwise it keeps its layout text.
     */
    @BindView
    TextView tvBalance;
    @BindView
    TextView tvGiftText;
    @BindView
    TextView tvFlexiPrice;

    private SensorManager sensorManager;
    /**
     * Created in onActivityCreated with this fragment as its callback; b(sensorManager) is called
     * when the shake dialog opens and c() on each path that closes it and in onDestroyView, so c()
     * may run more than once for one dialog.
     */
    private gf.a_2 shakeDetector;

    /**
     * Used both as the dialog title for failed purchases without a server title and as the toast
     * text when onError gets an empty message.
     */
    final private String failureTitle = "Failed";
    /**
     * Holds the one receiver this fragment may have registered; registerSmsReceiver unregisters
     * the previous one before replacing it, and onDestroy unregisters the last.
     */
    private SmsReceiver smsReceiver;

    /**
     * Set only by loadDetailsCombination; the click handlers, binders, history writer and shake
     * bonus code all dereference it, so they rely on the detailsCombination argument having been
     * present.
     */
    DetailsCombination details;

    Presenter presenter;

    /**
     * 0 shows the savings percentage only; any other value shows the bonus text plus the discount.
     * giftEnable must be 1 for gift purchase to be offered at all.
     */
    int shakeNwinMode = 0;
    int giftEnable = 0;


    /**
     * Keeps the Get OTP button usable only while the field holds a valid number; empty or invalid
     * text disables it and hides and clears the OTP row, so digits typed for an earlier number are
     * dropped.
     */
    TextWatcher giftNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString();
            if (!TextUtils.isEmpty(input)) {
                if (isValidMsisdn(input)) {
                    enableGetOtpButton();
                } else {
                    disableGetOtpButton();
                    hideOtpValidation();
                }
            } else {
                disableGetOtpButton();
                hideOtpValidation();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Clearing the four boxes fires their watchers with length 0, which do nothing, so hiding the
     * row never moves focus or enables the Buy button.
     */
    private void hideOtpValidation() {
        viewOtpValidation.setVisibility(View.GONE);
        etOtp1.setText("");
        etOtp2.setText("");
        etOtp3.setText("");
        etOtp4.setText("");
    }

    /**
     * Joins the four boxes in order and skips empty ones, so the result is only four characters
     * long when every box holds one; for example "5", "", "7", "2" gives "572", which every length
     * check here rejects.
     */
    private String getOtpInput() {
        String newOtpNUmber = "";
        if (!TextUtils.isEmpty(etOtp1.getText().toString())) {
            newOtpNUmber = etOtp1.getText().toString();
        }
        if (!TextUtils.isEmpty(etOtp2.getText().toString())) {
            newOtpNUmber += etOtp2.getText().toString();
        }
        if (!TextUtils.isEmpty(etOtp3.getText().toString())) {
            newOtpNUmber += etOtp3.getText().toString();
        }
        if (!TextUtils.isEmpty(etOtp4.getText().toString())) {
            newOtpNUmber += etOtp4.getText().toString();
        }
        return newOtpNUmber;
    }

    /**
     * Each OTP box holds one digit; when the first box receives one, focus moves to the second,
     * and if all four boxes together now give four characters the keyboard is hidden and Buy is
     * enabled.
     */
    TextWatcher otp1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only a box going to exactly one character counts; deleting a digit gives length 0,
            // so focus stays put and Buy keeps whatever enabled state it already had.
            if (charSequence.length() == 1) {
                etOtp2.requestFocus();
                String otp = getOtpInput();
                if (!TextUtils.isEmpty(otp)) {
                    // Example: boxes two to four already hold "3", "8", "1" and the user types "6"
                    // here; getOtpInput returns "6381", length 4, so Buy is enabled at once.
                    if (otp.length() == 4) {
                        FormatUtils.hideKeyboard(requireActivity());
                        btnFlexiBuyNow.setEnabled(true);
                    }
                }


            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same rule as the first box: a single digit moves focus to the third box, and a complete
     * four-digit code hides the keyboard and enables Buy.
     */
    TextWatcher otp2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() == 1) {
                etOtp3.requestFocus();
                String otp = getOtpInput();
                if (!TextUtils.isEmpty(otp)) {
                    if (otp.length() == 4) {
                        FormatUtils.hideKeyboard(getActivity());
                        btnFlexiBuyNow.setEnabled(true);
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same rule again, moving focus to the last box when a digit arrives.
     */
    TextWatcher otp3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() == 1) {
                etOtp4.requestFocus();
                String otp = getOtpInput();
                if (!TextUtils.isEmpty(otp)) {
                    if (otp.length() == 4) {
                        FormatUtils.hideKeyboard(getActivity());
                        btnFlexiBuyNow.setEnabled(true);
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * The last box has no next box, so it hides the keyboard as soon as it gets a digit and
     * enables Buy only if the other three boxes are also filled.
     */
    TextWatcher otp4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() == 1) {
                FormatUtils.hideKeyboard(getActivity());
                String otp = getOtpInput();
                if (!TextUtils.isEmpty(otp)) {
                    if (otp.length() == 4) {
                        btnFlexiBuyNow.setEnabled(true);
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Seconds left before the resend link appears; starts at 30, is replaced by the server value
     * in onOtpRequested, reset to 30 in onBalanceTransferResult, and decremented once per tick by
     * tickCountdown.
     */
    private Integer resendInterval = 30;

    /**
     * A non-null countdownHandler means a countdown chain is running; startResendCountdown uses
     * that as its guard, and tickCountdown sets it back to null when the count reaches zero.
     */
    private Runnable countdownRunnable = null;
    private Handler countdownHandler = null;
    private boolean isGiftPurchase = false;


    /**
     * Both come from the OTP request response; resending needs both, while confirming a gift
     * purchase needs only requestId, so neither works before onOtpRequested has run.
     */
    private Integer requestId = null;
    private String requestType = null;

    /**
     * Request codes kept apart so onRequestPermissionsResult and onActivityResult can tell the
     * contacts permission reply from the contact picker result.
     */
    protected final int contactsPermissionRequestCode = 2;
    protected final int pickContactRequestCode = 1;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Presenter exists only from here on, so every click handler and callback that uses it
        // assumes this method has already run.
        presenter = new Presenter<>(userSession);
        presenter.attachView(this);


        if (getArguments() != null) {
            // Missing keys fall back to 0, which turns off both shake mode and gift purchase.
            shakeNwinMode = getArguments().getInt("isflexiShakeNwin", 0);
            giftEnable = getArguments().getInt("isflexiGiftEnable", 0);
            // Gift purchase needs both flags; for example isFromFlexiGift true with
            // isflexiGiftEnable 0 gives a normal purchase for the user's own number.
            isGiftPurchase = (getArguments().getBoolean("isFromFlexiGift", false) && giftEnable == 1);
            // Runs before loadDetailsCombination attaches the gift checkbox listener, and it sets
            // the gift layout without changing cbGift's checked state.
            toggleGiftMode(isGiftPurchase);
            Logger.log("checkDisabled", "shalshake - "+shakeNwinMode+", GiftEnable - "+giftEnable);
            // Without this argument details stays null and no plan data is bound to the views.
            if (getArguments().getString("detailsCombination") != null) {
                loadDetailsCombination();
            }
            // The row is hidden when there is no terms text; imgViewTermsAndCOnClick checks the
            // same argument again before expanding.
            if (getArguments().getString("tnc") == null) {
                rlTermsAndCon.setVisibility(View.GONE);
            }
        }


        // Kept for later: the sensor manager is handed to shakeDetector.b only when the shake
        // dialog opens.
        sensorManager =
                (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        shakeDetector = new gf.a_2(this);

    }

    /**
     * Only starts a new chain when none is running; the first tick is posted with no delay so the
     * label changes at once. If a chain already runs, a new resendInterval set by the caller is
     * simply picked up by its next tick.
     */
    private void startResendCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new Handler();
            countdownRunnable = () -> tickCountdown();
            countdownHandler.postDelayed(countdownRunnable, 0);
        }
    }

    /**
     * Each tick shows the remaining seconds, decrements the count and reposts itself after 1000
     * ms; starting at 30, the ticks show 30 down to 1 and the tick about 30 seconds later finds 0
     * and shows the resend link.
     */
    private void tickCountdown() {


        // Returning without reposting ends the chain when the view is gone, so no view is touched
        // after destruction.
        if (!isAdded() || getView() == null) return;
        if (resendInterval > 0) {
            tvResendOtp.setClickable(false);
            tvResendOtp.setEnabled(false);
            tvResendOtp.setVisibility(View.GONE);
            // Pads one-digit counts with a zero: 12 shows "00:12" and 7 shows "00:07"; values of
            // 60 or more are printed as they are after "00:".
            if (resendInterval > 9) {
                tvDontGetOtp.setText("Don’t get OTP? 00:" + resendInterval);
            } else {
                tvDontGetOtp.setText("Don’t get OTP? 00:0" + resendInterval);
            }
            resendInterval = resendInterval - 1;

            countdownHandler.postDelayed(countdownRunnable, 1000);
        } else {
            tvResendOtp.setClickable(true);
            tvResendOtp.setEnabled(true);
            tvResendOtp.setVisibility(View.VISIBLE);
            tvDontGetOtp.setText("Don’t get OTP?");
            // Setting the handler to null lets the next startResendCountdown call begin a fresh
            // chain.
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
        }

    }

    @OnClick
    void tvResendOtpClick() {
        // Both ids exist only after an OTP request has answered; the link is made unclickable
        // until tickCountdown enables it again.
        if (requestType != null && requestId != null) {
            tvResendOtp.setClickable(false);
            presenter.resendOtp(requestType, requestId);
        }
    }

    /**
     * Arguments read later are isflexiShakeNwin, isflexiGiftEnable, isFromFlexiGift,
     * detailsCombination and tnc.
     */
    public static FlexiplanFragment newInstance(Bundle bundle) {
        FlexiplanFragment fragment = new FlexiplanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Handles only the contact picker result: it reads the chosen contact, then its first phone
     * row, and puts that number into the gift field if it is valid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("TopUpFragment", "onActivityResult");
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == pickContactRequestCode) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (isAdded() && getView() != null) {
                        Uri contactData = data.getData();
                        @SuppressLint("Recycle") Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
                        if (c == null) return;
                        if (c.getCount() > 0) {
                            if (c.moveToFirst()) {
                                String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                                String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                // HAS_PHONE_NUMBER equal to 1 means the contact has at least one
                                // phone row to query.
                                int num = Integer.valueOf(hasNumber);
                                if (num == 1) {
                                    Cursor numbers = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
                                    // Both cursors are closed on this early return, and numbers is
                                    // closed after the loop, while c is closed once the outer
                                    // checks end.
                                    if (numbers == null) { c.close(); return; }
                                    while (numbers.moveToNext()) {
                                        // Strips every non-digit, so a stored "+95 9-123 456"
                                        // becomes "959123456" before validation.
                                        String phone = numbers.getString(numbers.getColumnIndex("data1")).replaceAll("\\D+", "").replaceAll(" ", "");
                                        Logger.log("PICK_CONTACT", phone);
                                        if (isValidMsisdn(phone)) {
                                            // Caps the gift field at 14 characters; setting the
                                            // text then fires giftNumberWatcher, which enables Get
                                            // OTP for the valid number.
                                            etGiftNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                                            etGiftNumber.setText(phone);
                                            etGiftNumber.setSelection(phone.length());
                                        } else {
                                            Toast.makeText(getActivity(), "Invalid Number", Toast.LENGTH_SHORT).show();
                                        }
                                        // Only the first phone row of the contact is tried, valid
                                        // or not; other numbers of the same contact are never
                                        // looked at.
                                        break;
                                    }
                                    numbers.close();
                                }
                            }
                        }
                        c.close();
                    }
                }
            }
        }
    }


    /**
     * Builds details from the detailsCombination argument, shows the user's own number in local
     * form, wires both checkboxes, binds the base plan, and decides whether the upsell offer
     * appears.
     */
    public void loadDetailsCombination() {
        details = new jd.e_2().h(getArguments().getString("detailsCombination"), DetailsCombination.class);
        Logger.log("detailsCombination", new jd.e_2().q(details));
        if (!TextUtils.isEmpty(userSession.getMsisdn())) {
            tvUserNumber.setText(normalizeMsisdn(userSession.getMsisdn()));
        }
        if (giftEnable == 0) {
            tvGiftText.setVisibility(View.GONE);
            cbGift.setVisibility(View.GONE);
        }
        // Gift mode can be toggled from here on; the handler updates isGiftPurchase and the gift
        // layout together.
        cbGift.setOnCheckedChangeListener(this::onGiftCheckChanged);
        checkBoxUpsaling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switching happens only when both upsell data and an upsell combination exist;
                // otherwise checking the box leaves the base plan shown, although the buy and OTP
                // handlers apply the same test before using the upsell.
                if (details.getUpSalingDetailsData() != null && !TextUtils.isEmpty(details.getUpsalingCombination())) {
                    if (b) {
                        applyUpsalingSelection();
                        bindUpsalingPlanDetails();
                    } else {
                        applyPlanSelection();
                        bindPlanDetails();
                    }
                }
            }
        });
        // The screen always starts on the base combination, matching the unchecked upsell box.
        applyPlanSelection();
        bindPlanDetails();
        // The upsell row is shown only when upsell is flagged available and its data text is
        // non-empty; in mode 0 the label ends in the upsell discount with "%", otherwise in the
        // upsell bonus text.
        if (details.isUpsalingAvailable() && !TextUtils.isEmpty(details.getTvDataUpsaling())) {
            llCheckBoxUpsaling.setVisibility(View.VISIBLE);
            String text;
            if (shakeNwinMode == 0) {
                text = getString(R.string.buy) + " " + details.getTvDataUpsaling() + " and get chance to win up to " + details.getUpSalingDetailsData().getDiscount() + "%";
            } else {
                text = getString(R.string.buy) + " " + details.getTvDataUpsaling() + " and get chance to win up to " + details.getBonousUpsaling();
            }
            checkBoxUpsaling.setText(text);
        } else {
            llCheckBoxUpsaling.setVisibility(View.GONE);
        }
    }


    /**
     * Copies each non-empty base field into its "selected item" view; an empty field leaves the
     * previous text, so after switching back from the upsell a field the base plan lacks still
     * shows the upsell value.
     */
    private void applyPlanSelection() {
        if (!TextUtils.isEmpty(details.getTvData())) {
            tvSelectedItemInternet.setText(details.getTvData());
            selectedInternet = details.getTvData();
        }
        if (!TextUtils.isEmpty(details.getTvVoice())) {
            // Type "O" picks the telenor_telenor label, any other non-empty type picks
            // any_nnumber_single_line, and an empty type leaves the voice label unchanged.
            if (!TextUtils.isEmpty(details.getType())) {
                if (details.getType().equals("O")) {
                    tvVoice.setText(getString(R.string.voice) + "(" + getString(R.string.telenor_telenor) + ")");
                } else {
                    tvVoice.setText(getString(R.string.voice) + "(" + getString(R.string.any_nnumber_single_line) + ")");
                }
            }
            tvSelectedItemVoice.setText(details.getTvVoice());
            selectedVoice = details.getTvVoice();
        }
        if (!TextUtils.isEmpty(details.getTvValidity())) {
            tvSelectedItemValidity.setText(details.getTvValidity());
            selectedValidity = details.getTvValidity();
        }
        if (!TextUtils.isEmpty(details.getTvSms())) {
            tvSelectedItemSMS.setText(details.getTvSms());
            selectedSms = details.getTvSms();
        }
        if (!TextUtils.isEmpty(details.getTvService())) {
            tvSelectedItemService.setText(details.getTvService());
            selectedService = details.getTvService();
        }
        // getDetailsData is dereferenced without a null test, so the base combination must always
        // carry detail data.
        if (details.getDetailsData().getDiscount() != null) {
            tvSelectedItemSavings.setText(details.getDetailsData().getDiscount() + "%");
        }
    }

    /**
     * Upsell counterpart of applyPlanSelection with the same skip-empty rule, reading the Upsaling
     * fields and the upsell detail data.
     */
    private void applyUpsalingSelection() {
        Logger.log("setPlanDetailsUpsaling", "Called");
        if (!TextUtils.isEmpty(details.getTvDataUpsaling())) {
            tvSelectedItemInternet.setText(details.getTvDataUpsaling());
            selectedInternet = details.getTvDataUpsaling();

        }
        if (!TextUtils.isEmpty(details.getTvVoiceUpsaling())) {
            if (!TextUtils.isEmpty(details.getTypeUpsaling())) {
                if (details.getTypeUpsaling().equals("O")) {
                    tvVoice.setText(getString(R.string.voice) + "(" + getString(R.string.telenor_telenor) + ")");
                } else {
                    tvVoice.setText(getString(R.string.voice) + "(" + getString(R.string.any_nnumber_single_line) + ")");
                }
            }
            tvSelectedItemVoice.setText(details.getTvVoiceUpsaling());
            selectedVoice = details.getTvVoiceUpsaling();
        }
        if (!TextUtils.isEmpty(details.getTvValidityUpsaling())) {
            tvSelectedItemValidity.setText(details.getTvValidityUpsaling());
            selectedValidity = details.getTvValidityUpsaling();
        }
        if (!TextUtils.isEmpty(details.getTvSmsUpsaling())) {
            tvSelectedItemSMS.setText(details.getTvSmsUpsaling());
            selectedSms = details.getTvSmsUpsaling();
        }
        if (!TextUtils.isEmpty(details.getTvServiceUpsaling())) {
            tvSelectedItemService.setText(details.getTvServiceUpsaling());
            selectedService = details.getTvServiceUpsaling();
        }
        if (details.getUpSalingDetailsData().getDiscount() != null) {
            tvSelectedItemSavings.setText(details.getUpSalingDetailsData().getDiscount() + "%");
        }
    }


    /**
     * Fills price, tax, coloured offer summary, savings or bonus and balance for the base plan,
     * then blocks the purchase when the balance is too low.
     */
    private void bindPlanDetails() {
        if (!TextUtils.isEmpty(details.getDetailsData().getUnit()) && details.getDetailsData().getPrice() != null) {
            // When FormatUtils.toWholeNumber yields a value it is shown with formatAmount;
            // otherwise the raw price goes through formatPrice. Both price views get the same
            // text.
            Integer amp = FormatUtils.toWholeNumber(details.getDetailsData().getPrice());
            if (amp != null) {
                tvFlexiPrice.setText(details.getDetailsData().getUnit() + " " + FormatUtils.formatAmount(amp));
                tvSelectedItemTotalPrice.setText(details.getDetailsData().getUnit() + " " + FormatUtils.formatAmount(amp));
            } else {
                tvFlexiPrice.setText(details.getDetailsData().getUnit() + " " + FormatUtils.formatPrice(details.getDetailsData().getPrice()));
                tvSelectedItemTotalPrice.setText(details.getDetailsData().getUnit() + " " + FormatUtils.formatPrice(details.getDetailsData().getPrice()));
            }
        }
        if (!TextUtils.isEmpty(details.getDetailsData().getTax())) {
            tvFlexiTax.setText("(" + details.getDetailsData().getTax() + ")");
        }
        if (!TextUtils.isEmpty(details.getDetailsData().getOfferSummary())) {
            // The summary is split on "|" into internet, voice, SMS and an optional service part;
            // each part gets its own colour and each bar the default colour.
            String[] split = details.getDetailsData().getOfferSummary().split("\\|");
            if (split != null) {
                SpannableString ss;
                // Example "1GB|100Min|50SMS", part lengths 3, 6, 5: internet spans 0–3, bar 3–4,
                // voice 4–10, bar 10–11, SMS 11–16, the full length of the rebuilt string.
                if (split.length <= 3) {
                    ss = new SpannableString(split[0] + "|" + split[1] + "|" + split[2]);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_internet)), 0, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), split[0].length(), (split[0]).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_voice)), (split[0]).length() + 1, (split[0]).length() + 1 + (split[1].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), (split[0]).length() + (split[1].length()) + 1, ((split[0].length()) + (split[1].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_sms)), ((split[0].length()) + (split[1].length()) + 1) + 1, ((split[0].length()) + (split[1].length()) + (split[2].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // With four or more parts only the first four are shown; adding "Svc" to the
                    // example above colours the bar 16–17 and the service 17–20.
                    ss = new SpannableString(split[0] + "|" + split[1] + "|" + split[2] + "|" + split[3]);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_internet)), 0, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), split[0].length(), (split[0]).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_voice)), (split[0]).length() + 1, (split[0]).length() + 1 + (split[1].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), (split[0]).length() + (split[1].length()) + 1, ((split[0].length()) + (split[1].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_sms)), ((split[0].length()) + (split[1].length()) + 1) + 1, ((split[0].length()) + (split[1].length()) + (split[2].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), ((split[0].length()) + (split[1].length()) + 1) + (split[2].length()) + 1, ((split[0].length()) + (split[1].length()) + 1) + (split[2].length()) + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_flexi_service)), ((split[0].length()) + (split[1].length()) + 1) + (split[2].length()) + 1 + 1, ((split[0].length()) + (split[1].length()) + (split[2].length()) + (split[3].length()) + 1) + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvFlexiOfferSummary.setText(ss);
            }
        }

        // Mode 0 hides the discount and "up to" views and labels the bonus view as savings with
        // the discount percentage; other modes put the bonus text there and the percentage in the
        // discount view.
        if (shakeNwinMode == 0) {
            tvDiscountText.setVisibility(View.GONE);
            tvFlexiDiscount.setVisibility(View.GONE);
            tvUptoText.setVisibility(View.GONE);
            tvBonousText.setText(getString(R.string.savings));

            if (details.getDetailsData().getDiscount() != null) {
                tvFlexiBonous.setText(details.getDetailsData().getDiscount() + "%");
            }
        } else {
            if (!TextUtils.isEmpty(details.getBonous())) {
                tvFlexiBonous.setText(details.getBonous());
            }


            if (details.getDetailsData().getDiscount() != null) {
                tvFlexiDiscount.setText(details.getDetailsData().getDiscount() + "%");
            }

        }


        // Tax is tested for null here but for emptiness above, so an empty tax still produces
        // "(…)" with nothing inside in the total label.
        if (details.getDetailsData().getTax() != null) {
            tvTotalPrice.setText(getString(R.string.total) + " (" + details.getDetailsData().getTax() + ")");
        }


        // Every link of the balance chain is checked before use; when any is missing, no balance
        // is shown and the purchase is not blocked.
        if (userSession.getBalance() != null && userSession.getBalance().getData() != null && userSession.getBalance().getData().getAttribute() != null && userSession.getBalance().getData().getAttribute().getMainBalance() != null) {
            BalancePrepaidDataAttributeMainBalance balancePrepaidDataAttributeMainBalance = userSession.getBalance().getData().getAttribute().getMainBalance();
            if (balancePrepaidDataAttributeMainBalance.getCurrency() != null && balancePrepaidDataAttributeMainBalance.getAvailableTotalBalance() != null) {
                String balanceText = balancePrepaidDataAttributeMainBalance.getCurrency() + " " + FormatUtils.formatAmount(balancePrepaidDataAttributeMainBalance.getAvailableTotalBalance());
                tvBalance.setText(balanceText);

                // intValue drops the balance's fraction: price 3000 against 2999.5 compares 3000 >
                // 2999, so Buy is disabled and the top-up dialog opens. This method runs again on
                // each upsell toggle, so the dialog can reappear.
                if (details.getDetailsData().getPrice() > balancePrepaidDataAttributeMainBalance.getAvailableTotalBalance().intValue()) {
                    btnFlexiBuyNow.setClickable(false);
                    btnFlexiBuyNow.setEnabled(false);
                    showTopUpDialog();
                }
            }
        }
    }

    /**
     * Upsell counterpart of bindPlanDetails: same formatting, colouring and balance rule, reading
     * the upsell detail data and getBonousUpsaling.
     */
    private void bindUpsalingPlanDetails() {
        if (!TextUtils.isEmpty(details.getUpSalingDetailsData().getUnit()) && details.getUpSalingDetailsData().getPrice() != null) {
            Integer amp = FormatUtils.toWholeNumber(details.getUpSalingDetailsData().getPrice());
            if (amp != null) {
                tvFlexiPrice.setText(details.getUpSalingDetailsData().getUnit() + " " + FormatUtils.formatAmount(amp));
                tvSelectedItemTotalPrice.setText(details.getUpSalingDetailsData().getUnit() + " " + FormatUtils.formatAmount(amp));
            } else {
                tvFlexiPrice.setText(details.getUpSalingDetailsData().getUnit() + " " + FormatUtils.formatPrice(details.getUpSalingDetailsData().getPrice()));
                tvSelectedItemTotalPrice.setText(details.getUpSalingDetailsData().getUnit() + " " + FormatUtils.formatPrice(details.getUpSalingDetailsData().getPrice()));
            }
        }
        if (!TextUtils.isEmpty(details.getUpSalingDetailsData().getTax())) {
            tvFlexiTax.setText("(" + details.getUpSalingDetailsData().getTax() + ")");
        }
        // The same split and span offsets as in bindPlanDetails apply to the upsell summary.
        if (!TextUtils.isEmpty(details.getUpSalingDetailsData().getOfferSummary())) {
            String[] split = details.getUpSalingDetailsData().getOfferSummary().split("\\|");
            if (split != null) {
                SpannableString ss;
                if (split.length <= 3) {
                    ss = new SpannableString(split[0] + "|" + split[1] + "|" + split[2]);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_internet)), 0, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), split[0].length(), (split[0]).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_voice)), (split[0]).length() + 1, (split[0]).length() + 1 + (split[1].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), (split[0]).length() + (split[1].length()) + 1, ((split[0].length()) + (split[1].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_sms)), ((split[0].length()) + (split[1].length()) + 1) + 1, ((split[0].length()) + (split[1].length()) + (split[2].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ss = new SpannableString(split[0] + "|" + split[1] + "|" + split[2] + "|" + split[3]);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_internet)), 0, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), split[0].length(), (split[0]).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_voice)), (split[0]).length() + 1, (split[0]).length() + 1 + (split[1].length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), (split[0]).length() + (split[1].length()) + 1, ((split[0].length()) + (split[1].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_sms)), ((split[0].length()) + (split[1].length()) + 1) + 1, ((split[0].length()) + (split[1].length()) + (split[2].length()) + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_flexi_switch_default)), ((split[0].length()) + (split[1].length()) + 1) + (split[2].length()) + 1, ((split[0].length()) + (split[1].length()) + 1) + (split[2].length()) + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_flexi_service)), ((split[0].length()) + (split[1].length()) + 1) + (split[2].length()) + 1 + 1, ((split[0].length()) + (split[1].length()) + (split[2].length()) + (split[3].length()) + 1) + 1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvFlexiOfferSummary.setText(ss);
            }
        }

        if (shakeNwinMode == 0) {
            tvDiscountText.setVisibility(View.GONE);
            tvFlexiDiscount.setVisibility(View.GONE);
            tvUptoText.setVisibility(View.GONE);
            tvBonousText.setText(getString(R.string.savings));

            if (details.getUpSalingDetailsData().getDiscount() != null) {
                tvFlexiBonous.setText(details.getUpSalingDetailsData().getDiscount() + "%");
            }
        } else {

            if (!TextUtils.isEmpty(details.getBonousUpsaling())) {
                tvFlexiBonous.setText(details.getBonousUpsaling());
            }

            if (details.getUpSalingDetailsData().getDiscount() != null) {
                tvFlexiDiscount.setText(details.getUpSalingDetailsData().getDiscount() + "%");
            }
        }

        if (details.getUpSalingDetailsData().getTax() != null) {
            tvTotalPrice.setText(getString(R.string.total) + " (" + details.getUpSalingDetailsData().getTax() + ")");
        }
        if (userSession.getBalance() != null && userSession.getBalance().getData() != null && userSession.getBalance().getData().getAttribute() != null && userSession.getBalance().getData().getAttribute().getMainBalance() != null) {
            BalancePrepaidDataAttributeMainBalance balancePrepaidDataAttributeMainBalance = userSession.getBalance().getData().getAttribute().getMainBalance();
            if (balancePrepaidDataAttributeMainBalance.getCurrency() != null && balancePrepaidDataAttributeMainBalance.getAvailableTotalBalance() != null) {
                String balanceText = balancePrepaidDataAttributeMainBalance.getCurrency() + " " + FormatUtils.formatAmount(balancePrepaidDataAttributeMainBalance.getAvailableTotalBalance());
                tvBalance.setText(balanceText);

                // The upsell price is what gets compared here, so a user who can afford the base
                // plan may still get the top-up dialog after checking the upsell box.
                if (details.getUpSalingDetailsData().getPrice() > balancePrepaidDataAttributeMainBalance.getAvailableTotalBalance().intValue()) {
                    btnFlexiBuyNow.setClickable(false);
                    btnFlexiBuyNow.setEnabled(false);
                    showTopUpDialog();
                }
            }
        }
    }


    /**
     * Toggles the terms text; the text is rebuilt from the tnc argument as HTML on each expansion
     * and web addresses in it are made clickable.
     */
    @OnClick
    void imgViewTermsAndCOnClick() {
        if (userSession != null) {
            // Returns early whenever userSession.isClickAllowed() is false, the same gate used by
            // the contact and buy clicks.
            if (!userSession.isClickAllowed()) return;
        }
        if (getArguments() != null) {
            if (getArguments().getString("tnc") != null) {
                if (tncExpanded) {
                    tncExpanded = false;
                    tvTermsAndCondition.setVisibility(View.GONE);
                    imgViewTermsAndCOn.setImageResource(R.drawable.icon_plus);
                } else {
                    tncExpanded = true;
                    tvTermsAndCondition.setVisibility(View.VISIBLE);
                    tvTermsAndCondition.setText(Html.fromHtml(getArguments().getString("tnc")));
                    Linkify.addLinks(tvTermsAndCondition, Linkify.WEB_URLS);
                    imgViewTermsAndCOn.setImageResource(R.drawable.icon_minus);
                }
            }
        }
    }

    /**
     * Leads either to the contact picker or to a permission request, whose reply arrives in
     * onRequestPermissionsResult.
     */
    @OnClick
    void ivContactClick() {
        if (userSession != null) {
            if (!userSession.isClickAllowed()) return;
        }
        requestContactAccess();
    }


    /**
     * Runs after a gift OTP request: it shows the OTP row when the session's gift OTP flag is on,
     * stores the request id and type, and starts the resend countdown from the server interval.
     */
    @Override
    public void onOtpRequested(RequestOtpResponse requestOtpResponse, int status) {
        if (requestOtpResponse != null && requestOtpResponse.getData() != null && requestOtpResponse.getData().getAttribute() != null) {
            if (userSession.getMsisdn() != null && !TextUtils.isEmpty(userSession.getMsisdn())) {
                if (userSession.isGiftOtpEnabled()) {
                    // Without the gift OTP flag the row stays hidden, but the request id and
                    // countdown are still stored and started below.
                    viewOtpValidation.setVisibility(View.VISIBLE);
                }
                tvOtpSent.setText("We have sent an OTP to");
                tvSentNumber.setText(userSession.getMsisdn());
            }
            // The server value replaces the default 30 before the countdown starts, so the first
            // tick shows it.
            resendInterval = requestOtpResponse.getData().getAttribute().getResendInterval();
            requestId = requestOtpResponse.getData().getAttribute().getRequestId();
            requestType = requestOtpResponse.getData().getAttribute().getRequestType();
            startResendCountdown();
        }
    }

    /**
     * Re-enables Buy and clears the four boxes so the user can enter a new code; returns early
     * once the view is gone.
     */
    @Override
    public void onPurchaseReset() {
        if (getView() == null) return;
        btnFlexiBuyNow.setEnabled(true);
        clearOtpFields();
    }


    /**
     * Reply to a submitted shake: a success carrying a message shows the win dialog, and any
     * failure, null response or missing message goes straight back.
     */
    @Override
    public void onShakePackResult(BuyPack buyPack, boolean isSuccess) {

        if (!isAdded() || getView() == null) return;
        if (!isSuccess || buyPack == null) {
            goBack();

        } else {
            if (buyPack.getData() != null && buyPack.getData().getAttribute() != null) {
                if (!TextUtils.isEmpty(buyPack.getData().getAttribute().getMessage())) {
                    showShakeWinDialog(buyPack.getData().getAttribute().getMessage());
                } else {
                    goBack();
                }

            } else {
                goBack();
            }
        }
    }

    /**
     * Decides what follows a buy or OTP-confirm reply: body status 0 is a failure dialog,
     * otherwise history is saved and the status argument picks plain success (202), the shake flow
     * (200) or plain success for any other value.
     */
    @Override
    public void onBuyFlexiplanResult(BuyFlexiplan buyFlexiplan, int status) {
        if (!isAdded() || getView() == null) return;
        if (buyFlexiplan != null) {

            // mStatus 0 inside the body marks failure whatever the status argument is; a null
            // mStatus counts as not failed.
            if (buyFlexiplan.getData() != null && buyFlexiplan.getData().getAttribute() != null && buyFlexiplan.getData().getAttribute().getmStatus() != null && buyFlexiplan.getData().getAttribute().getmStatus() == 0) {
                hideLoading();
                // Title and message from the server are used when both are present; with only a
                // message the fixed "Failed" title is used, and with neither a fixed failure text.
                if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                    showBalanceLowDialog(buyFlexiplan.getData().getAttribute().getTitle(), buyFlexiplan.getData().getAttribute().getMessage());
                } else {
                    if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                        showBalanceLowDialog(failureTitle, buyFlexiplan.getData().getAttribute().getMessage());
                    } else {
                        showBalanceLowDialog(failureTitle, "Your purchase failed. Please try again");
                    }
                }
            } else {
                // History is written only for responses that are not failures.
                saveFlexiHistory();

                // Status 202 is a success without the shake game, with the same title and message
                // fallbacks as the failure branch but titled "Success".
                if (status == 202) {
                    hideLoading();
                    if (buyFlexiplan.getData() != null && buyFlexiplan.getData().getAttribute() != null) {
                        if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                            showPurchaseSuccessDialog(buyFlexiplan.getData().getAttribute().getTitle(), buyFlexiplan.getData().getAttribute().getMessage());
                        } else {
                            if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                                showPurchaseSuccessDialog("Success", buyFlexiplan.getData().getAttribute().getMessage());
                            } else {
                                showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                            }
                        }
                    } else {
                        showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                    }


                } else if (status == 200) {
                    // Status 200 starts the shake game only when the response carries a request
                    // id, which is kept in the session for the later shake submission.
                    AnalyticsTracker.logEvent(getTrackingContext(), getTrackingScreen(), null, "FlexiPlan_Shake");
                    if (buyFlexiplan.getData() != null && buyFlexiplan.getData().getAttribute() != null && buyFlexiplan.getData().getAttribute().getRequestId() != null) {
                        userSession.setShakeRequestId(buyFlexiplan.getData().getAttribute().getRequestId());
                        // The delay is in seconds: 3 waits 3000 ms before the dialog opens, and
                        // the loading indicator stays up meanwhile.
                        if (buyFlexiplan.getData().getAttribute().getDelay() != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the fragment may have been removed
                                    // during the delay.
                                    if (!isAdded() || getView() == null) return;
                                    hideLoading();
                                    showShakeAndWinDialog();
                                }
                            }, buyFlexiplan.getData().getAttribute().getDelay() * 1000);
                        } else {
                            hideLoading();
                            showShakeAndWinDialog();
                        }
                    } else {
                        // A 200 without a request id falls back to a plain success, and Buy is
                        // enabled again.
                        hideLoading();
                        showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                        btnFlexiBuyNow.setEnabled(true);
                    }
                } else {
                    // Any status other than 200 or 202 with a non-failing body is still shown as a
                    // success dialog.
                    hideLoading();
                    if (buyFlexiplan.getData() != null && buyFlexiplan.getData().getAttribute() != null) {
                        if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                            showPurchaseSuccessDialog(buyFlexiplan.getData().getAttribute().getTitle(), buyFlexiplan.getData().getAttribute().getMessage());
                        } else {
                            if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                                showPurchaseSuccessDialog("Success", buyFlexiplan.getData().getAttribute().getMessage());
                            } else {
                                showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                            }
                        }
                    } else {
                        showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                    }

                    btnFlexiBuyNow.setEnabled(true);
                }
            }
        } else {
            // A null reply only removes the loading indicator; no dialog is shown.
            hideLoading();
        }
    }


    /**
     * Clears the OTP boxes and enables Buy so the user can retry, and shows the server text or
     * "Failed" when it is empty.
     */
    @Override
    public void onError(String error) {
        if (!isAdded() || getView() == null) return;
        clearOtpFields();
        btnFlexiBuyNow.setEnabled(true);
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), failureTitle, Toast.LENGTH_SHORT).show();
        }
    }


    private void clearOtpFields() {
        etOtp1.setText("");
        etOtp2.setText("");
        etOtp3.setText("");
        etOtp4.setText("");
    }

    /**
     * Three paths: gift with OTP confirms the typed code, gift without OTP validates the number
     * and buys with flag 1, and own purchase buys for the session number with flag 0; each
     * disables Buy before calling the Presenter.
     */
    @OnClick
    void btnFlexiBuyNowClick() {
        if (userSession != null) {
            if (!userSession.isClickAllowed()) return;
        }
        AnalyticsTracker.logEvent(getTrackingContext(), getTrackingScreen(), null, "FlexiPlan_Confirm_purchase");
        if (isGiftPurchase) {
            if (userSession.isGiftOtpEnabled()) {
                // A confirm needs a request id from an earlier OTP request, four digits and a
                // non-empty gift number; any one missing shows the empty-gift-number message.
                if (requestId != null && getOtpInput().length() == 4 && !etGiftNumber.getText().toString().isEmpty()) {
                    btnFlexiBuyNow.setEnabled(false);
                    presenter.confirmOtp(requestId, getOtpInput());
                } else {
                    Toast.makeText(requireContext(), R.string.msg_empty_gift_number, Toast.LENGTH_SHORT).show();
                }
            } else {
                String giftNumber = etGiftNumber.getText().toString();
                if (!TextUtils.isEmpty(giftNumber)) {
                    if (isValidMsisdn(giftNumber)) {
                        // The upsell is bought only when the box is checked and its combination
                        // and data both exist; otherwise the base combination and price are sent.
                        if (checkBoxUpsaling.isChecked() && !TextUtils.isEmpty(details.getUpsalingCombination()) && details.getUpSalingDetailsData() != null) {
                            btnFlexiBuyNow.setEnabled(false);
                            presenter.buyFlexiplan(details.getUpsalingCombination(), giftNumber, details.getUpSalingDetailsData().getPrice(), 1);
                        } else {
                            btnFlexiBuyNow.setEnabled(false);
                            presenter.buyFlexiplan(details.getCombination(), giftNumber, details.getDetailsData().getPrice(), 1);
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_insert_valid_gift_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.please_insert_valid_gift_number), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (checkBoxUpsaling.isChecked() && !TextUtils.isEmpty(details.getUpsalingCombination()) && details.getUpSalingDetailsData() != null) {
                btnFlexiBuyNow.setEnabled(false);
                presenter.buyFlexiplan(details.getUpsalingCombination(), userSession.getMsisdn(), details.getUpSalingDetailsData().getPrice(), 0);
            } else {
                btnFlexiBuyNow.setEnabled(false);
                presenter.buyFlexiplan(details.getCombination(), userSession.getMsisdn(), details.getDetailsData().getPrice(), 0);
            }
        }
    }

    /**
     * Requests an OTP for the gift number using the same upsell-or-base choice as the buy path,
     * and does nothing when the number is invalid.
     */
    @OnClick
    void btnGetOtpClick() {
        String giftNumber = etGiftNumber.getText().toString();
        if (isValidMsisdn(giftNumber)) {
            if (checkBoxUpsaling.isChecked() && !TextUtils.isEmpty(details.getUpsalingCombination()) && details.getUpSalingDetailsData() != null) {
                presenter.requestGiftOtp(details.getUpsalingCombination(), giftNumber, details.getUpSalingDetailsData().getPrice(), 1);
            } else {
                presenter.requestGiftOtp(details.getCombination(), giftNumber, details.getDetailsData().getPrice(), 1);
            }
            // The SMS listener is started only when FormatUtils.getPlayServicesVersion reports at
            // least 10200000; otherwise the code must be typed by hand.
            if (FormatUtils.getPlayServicesVersion(requireActivity()) >= 10200000) {
                startSmsRetriever4();
            }
            disableGetOtpButton();
            // Both checkboxes are locked after the request and are not re-enabled anywhere in this
            // class, so the gift mode and combination tied to the OTP stay fixed.
            cbGift.setEnabled(false);
            checkBoxUpsaling.setEnabled(false);
        }
    }


    /**
     * Enabling also hides and clears the OTP row, so every newly valid number needs a fresh OTP
     * request.
     */
    private void enableGetOtpButton() {
        ViewAnimator.enable(btnGetOtp);
        hideOtpValidation();
    }


    private void disableGetOtpButton() {
        ViewAnimator.disable(btnGetOtp, 0.3f);
    }

    /**
     * Attaches the gift and OTP watchers, then shows the service row only when the stored flexi
     * plan settings have isflexiServicesEnable equal to 1; null or any other value hides it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etGiftNumber.addTextChangedListener(giftNumberWatcher);
        etOtp1.addTextChangedListener(otp1Watcher);
        etOtp2.addTextChangedListener(otp2Watcher);
        etOtp3.addTextChangedListener(otp3Watcher);
        etOtp4.addTextChangedListener(otp4Watcher);


        // getData and getAttribute are dereferenced without checks, so the session must hold
        // complete flexi plan settings when the view is created.
        Flexiplan flexiplan = new jd.e_2().h(userSession.getFlexiplanJson(), Flexiplan.class);
        if (flexiplan.getData().getAttribute().getIsflexiServicesEnable() != null && flexiplan.getData().getAttribute().getIsflexiServicesEnable() == 1) {
            containerViewService.setVisibility(View.VISIBLE);
            containerViewServiceSeparator.setVisibility(View.VISIBLE);
        } else {
            containerViewService.setVisibility(View.GONE);
            containerViewServiceSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * The receiver is registered only after the SMS retriever task succeeds; on failure no
     * listener exists and the code must be typed.
     */
    private void startSmsRetriever4() {
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(getActivity());
        Task<Void> task = smsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener(result -> onSmsRetrieverSuccess(result));
    }

    private void onSmsRetrieverSuccess(Void result) {
        registerSmsReceiver();
    }

    /**
     * Returns when the view is gone; otherwise any previous receiver is unregistered first, so at
     * most one listens for SMS_RETRIEVED_ACTION.
     */
    private void registerSmsReceiver() {
        if (!isAdded() || getView() == null) return;
        IntentFilter intentFilter = new IntentFilter();
        unregisterSmsReceiver();
        smsReceiver = new SmsReceiver();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        requireActivity().registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Errors are swallowed, for example when the receiver is already unregistered or
     * requireActivity throws because the fragment is detached; the field is not cleared, so a
     * later call tries again harmlessly.
     */
    private void unregisterSmsReceiver() {
        try {
            if (smsReceiver != null) {
                requireActivity().unregisterReceiver(smsReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Inner class so that it can reach the fragment's OTP helpers; it ignores intents without
     * extras or a status.
     */
    public class SmsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                if (intent.getExtras() == null) {
                    return;
                }
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                if (status == null) {
                    return;
                }

                // TIMEOUT falls into the SUCCESS branch, but without a message extra nothing
                // happens, so a timeout leaves the boxes untouched.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                    case CommonStatusCodes.TIMEOUT:

                        if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {

                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            String otpNumber = extractOtp(message);
                            if (!TextUtils.isEmpty(otpNumber)) {
                                fillOtpFields(otpNumber);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Writing each box fires its watcher, so focus walks forward and, after the fourth digit, the
     * keyboard hides and Buy is enabled as if typed.
     */
    private void fillOtpFields(String otpNumber) {
        if (!isAdded() || getView() == null) return;
        // Only a code of exactly four characters is used; anything else leaves the boxes as they
        // are.
        if (otpNumber != null && otpNumber.length() == 4) {
            etOtp1.setText(String.valueOf(otpNumber.charAt(0)));
            etOtp2.setText(String.valueOf(otpNumber.charAt(1)));
            etOtp3.setText(String.valueOf(otpNumber.charAt(2)));
            etOtp4.setText(String.valueOf(otpNumber.charAt(3)));
        }
    }


    /**
     * Returns the first four consecutive digits in the message: "Your code 4821 is valid" gives
     * "4821", a longer run such as "123456" gives "1234", and a null message or no four-digit run
     * gives null.
     */
    private String extractOtp(String message) {
        String otpNumber = null;
        Pattern compile = Pattern.compile("(|^)\\d{4}");
        if (message != null) {
            Matcher matcher = compile.matcher(message);
            if (matcher.find()) {
                if (matcher.group().length() > 0) {
                    if (matcher.group(0) != null) {
                        otpNumber = matcher.group(0);
                    }
                }
            }
        }
        return otpNumber;
    }


    /**
     * Handles only the contacts permission request: a grant opens the picker, a denial or empty
     * result shows a toast; other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.log("onRequestPermissionsResult", "TopUP " + new jd.e_2().q(grantResults));
        switch (requestCode) {
            case contactsPermissionRequestCode: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                } else {
                    Toast.makeText(getActivity(), "No permission for contacts", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    /**
     * Shows the server message when present and restarts the resend countdown at 30 seconds; if a
     * chain is still running it continues from 30 instead of starting a second one.
     */
    @Override
    public void onBalanceTransferResult(BalanceTransfer balanceTransfer) {
        if (!isAdded() || getView() == null) return;
        if (balanceTransfer != null && balanceTransfer.getData() != null && balanceTransfer.getData().getAttribute() != null) {
            if (balanceTransfer.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(balanceTransfer.getData().getAttribute().getResponse().getMessage())) {
                Toast.makeText(getActivity(), balanceTransfer.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
            }
            resendInterval = 30;
            startResendCountdown();
        }
    }

    /**
     * From API 23 the contacts permission is checked at run time and requested when missing; on
     * older versions, or when already granted, the picker opens at once.
     */
    @Override
    protected void requestContactAccess() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                        contactsPermissionRequestCode);
            } else {
                openContactPicker();
            }
        } else {
            openContactPicker();
        }
    }

    /**
     * Gift on shows the gift box and focuses it; with gift OTP on, Buy stays disabled until four
     * digits are entered, without it Buy is enabled and the OTP row hidden. Gift off clears the
     * number, which through giftNumberWatcher also disables Get OTP and hides the OTP row.
     */
    private void toggleGiftMode(boolean isGiftPurchase) {
        if (isGiftPurchase) {
            setToolbarTitle(getString(R.string.flexi_gift));
            rlGiftBox.setVisibility(View.VISIBLE);
            etGiftNumber.requestFocus();
            if (userSession.isGiftOtpEnabled()) {
                btnFlexiBuyNow.setEnabled(false);
                btnGetOtp.setVisibility(View.VISIBLE);
            } else {
                btnFlexiBuyNow.setEnabled(true);
                btnGetOtp.setVisibility(View.GONE);
                viewOtpValidation.setVisibility(View.GONE);
            }


        } else {
            setToolbarTitle(getString(R.string.flexiplan));
            etGiftNumber.setText(null);
            rlGiftBox.setVisibility(View.GONE);
            btnFlexiBuyNow.setEnabled(true);
        }
    }

    /**
     * Keeps isGiftPurchase in step with the checkbox before the layout changes, since the buy
     * handler reads the flag rather than the box.
     */
    private void onGiftCheckChanged(CompoundButton buttonView, boolean isChecked) {
        isGiftPurchase = isChecked;
        toggleGiftMode(isChecked);
    }


    /**
     * Non-cancelable dialog offered when the balance is below the price: both close controls only
     * call j1 on the parent manager, while OK calls j1 and then commits a transaction adding
     * TopUpFragment into R.id.container.
     */
    private void showTopUpDialog() {
        if (getView() == null) return;
        View promptsView = getLayoutInflater().inflate(R.layout.dialog_layout_flexiplan_balance_low, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(promptsView).setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.show();
        promptsView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Checked after dismissing because the fragment may have left its manager while
                // the dialog was open, and getParentFragmentManager needs it attached.
                if (!isAdded()) return;
                getParentFragmentManager().j1();
            }
        });

        promptsView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!isAdded()) return;
                getParentFragmentManager().j1();
            }
        });
        promptsView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!isAdded()) return;
                FragmentManager fragmentManager = getParentFragmentManager();
                fragmentManager.j1();
                FragmentTransaction fragmentTransaction = fragmentManager.q();
                fragmentTransaction.c(R.id.container, TopUpFragment.newInstance(), "TopUpFragment");
                fragmentTransaction.h(null);
                fragmentTransaction.j();
            }
        });
    }


    /**
     * Reuses the balance layout with OK hidden to show a purchase failure; the dismiss icon calls
     * j1 on the activity's manager, while Close only dismisses and keeps this screen.
     */
    private void showBalanceLowDialog(String title, String description) {
        View promptsView = getLayoutInflater().inflate(R.layout.dialog_layout_flexiplan_balance_low, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(promptsView).setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.show();
        Button btnOK = promptsView.findViewById(R.id.btnOK);
        btnOK.setVisibility(View.GONE);
        TextView packTitle3 = promptsView.findViewById(R.id.tvTitle);
        TextView packDescription3 = promptsView.findViewById(R.id.tvPackDescription);
        packTitle3.setText(title);
        packDescription3.setText(Html.fromHtml(description));
        promptsView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().getSupportFragmentManager().j1();
            }
        });

        promptsView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Refreshes ScreenTracker and invalidates the Session before showing, so other screens reload
     * after a purchase; either button dismisses and leaves this screen through goBack.
     */
    private void showPurchaseSuccessDialog(String title, String description) {
        ScreenTracker.INSTANCE.refresh();
        Session.Companion.invalidate();
        View promptsView = getLayoutInflater().inflate(R.layout.dialog_layout_flexiplan_buy_success, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(promptsView).setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.show();

        ImageView imgQuestionMark = promptsView.findViewById(R.id.imgQuestionMark);
        imgQuestionMark.setVisibility(View.GONE);

        TextView packTitle3 = promptsView.findViewById(R.id.tvTitle);
        TextView packDescription3 = promptsView.findViewById(R.id.tvPackDescription);
        packTitle3.setText(title);
        packDescription3.setText(Html.fromHtml(description));

        promptsView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goBack();
            }
        });

        promptsView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goBack();
            }
        });
    }


    /**
     * Handler shared by the shake dialog's auto-dismiss timer; the runnable below dismisses the
     * dialog, stops the detector and submits the stored shake request.
     */
    Handler dialogHandler = new Handler();

    // Auto dismiss runnable
    private Runnable autoDismissRunnable = new Runnable() {
        @Override
        public void run() {
            // Auto close the dialog
            if (balanceDialog != null && balanceDialog.isShowing()) {
                balanceDialog.dismiss();
            }

            // Unregister shake detector
            if (shakeDetector != null) {
                shakeDetector.c();
            }

            // Remove any pending callbacks
            dialogHandler.removeCallbacks(autoDismissRunnable);

            // A timeout submits the stored shake request just as t0 does, so the request is sent
            // even when the device is never shaken.
            if (userSession.getShakeRequestId() != null) {
                presenter.submitShake(userSession.getShakeRequestId());

            }
        }
    };

    /**
     * Plays the start sound, starts shake detection, shows the non-cancelable dialog and arms the
     * auto-dismiss timer, then fills the bonus labels.
     */
    private void showShakeAndWinDialog() {
        ScreenTracker.INSTANCE.refresh();
        Session.Companion.invalidate();
        playSound(R.raw.shake_and_win_start_sound);
        View promptsView = getLayoutInflater().inflate(R.layout.dialog_layout_shake_win_flexiplan, null, false);

        // Both bonus layouts start hidden; bindShakeBonusViews then shows the voice layout only.
        RelativeLayout shake_shal_data = promptsView.findViewById(R.id.rlShalShakeData);
        RelativeLayout shake_shal_voice = promptsView.findViewById(R.id.rlShalShakeVoice);
        shake_shal_data.setVisibility(View.GONE);
        shake_shal_voice.setVisibility(View.GONE);
        // Register shake detector
        if (shakeDetector != null) {
            shakeDetector.b(sensorManager);

        }

        // Kept in balanceDialog so the timer and t0 can close it; its dismiss listener stops the
        // detector and the timer on every dismissal path.
        balanceDialog = new AlertDialog.Builder(
                getActivity(), R.style.AlertDialogTransparent)
                .setView(promptsView)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Unregister shake detector when dialog is dismissed
                        if (shakeDetector != null) {
                            shakeDetector.c();
                        }

                        // Remove any pending auto-dismiss callbacks
                        if (dialogHandler != null) {
                            dialogHandler.removeCallbacks(autoDismissRunnable);
                        }

                    }
                })
                .setCancelable(false)
                .show();

        // Auto-dismiss after the configured number of seconds, or 4 seconds by default
        if (dialogHandler != null) {
            dialogHandler.removeCallbacks(autoDismissRunnable); // Clear any previous timer
            if (userSession != null && userSession.getAppConfig() != null && userSession.getAppConfig().getAutoShakeNwinSec() != null) {
                // The setting is in seconds, so 6 gives 6000 ms before autoDismissRunnable runs.
                dialogHandler.postDelayed(autoDismissRunnable, userSession.getAppConfig().getAutoShakeNwinSec() * 1000);
            } else {
                dialogHandler.postDelayed(autoDismissRunnable, 4000);
            }
        }
        // Fill in the bonus labels of the dialog
        bindShakeBonusViews(promptsView);
    }

    /**
     * Shows the shake animation and the bonus labels of the selected plan.
     */
    private void bindShakeBonusViews(View promptsView) {
        RelativeLayout shake_shal_data = promptsView.findViewById(R.id.rlShalShakeData);
        RelativeLayout shake_shal_voice = promptsView.findViewById(R.id.rlShalShakeVoice);
        ImageView imgDismissDialog = promptsView.findViewById(R.id.imgDismissDialog);
        com.bumptech.glide.b_2.w(getActivity())
                .k(R.raw.gif_shal_shake_flexiplan)
                .b(h_2.r0(k5.j_2.b))
                .A0(imgDismissDialog);

        shake_shal_data.setVisibility(View.GONE);
        shake_shal_voice.setVisibility(View.VISIBLE);
        TextView tvVoiceLeftTop = promptsView.findViewById(R.id.tvVoiceLeftTop);
        TextView tvVoiceLeftBottom = promptsView.findViewById(R.id.tvVoiceLeftBottom);
        TextView tvVoiceRightTop = promptsView.findViewById(R.id.tvVoiceRightTop);
        TextView tvVoiceRightBottom = promptsView.findViewById(R.id.tvVoiceRightBottom);


        // Upsell bonus labels are used only when the upsell box is checked and upsell bonus data
        // exists; otherwise the base bonus is used, and empty entries keep the layout's own text.
        if (checkBoxUpsaling.isChecked() && details.getFlexiShakeBonusUpsaling() != null) {
            if (!TextUtils.isEmpty(details.getFlexiShakeBonusUpsaling().getLeftDown())) {
                tvVoiceLeftBottom.setText(details.getFlexiShakeBonusUpsaling().getLeftDown());
            }
            if (!TextUtils.isEmpty(details.getFlexiShakeBonusUpsaling().getLeftUp())) {
                tvVoiceLeftTop.setText(details.getFlexiShakeBonusUpsaling().getLeftUp());
            }
            if (!TextUtils.isEmpty(details.getFlexiShakeBonusUpsaling().getRightDown())) {
                tvVoiceRightBottom.setText(details.getFlexiShakeBonusUpsaling().getRightDown());
            }
            if (!TextUtils.isEmpty(details.getFlexiShakeBonusUpsaling().getRightUp())) {
                tvVoiceRightTop.setText(details.getFlexiShakeBonusUpsaling().getRightUp());
            }
        } else if (details.getFlexiShakeBonus() != null) {
            if (!TextUtils.isEmpty(details.getFlexiShakeBonus().getLeftDown())) {
                tvVoiceLeftBottom.setText(details.getFlexiShakeBonus().getLeftDown());
            }
            if (!TextUtils.isEmpty(details.getFlexiShakeBonus().getLeftUp())) {
                tvVoiceLeftTop.setText(details.getFlexiShakeBonus().getLeftUp());
            }
            if (!TextUtils.isEmpty(details.getFlexiShakeBonus().getRightDown())) {
                tvVoiceRightBottom.setText(details.getFlexiShakeBonus().getRightDown());
            }
            if (!TextUtils.isEmpty(details.getFlexiShakeBonus().getRightUp())) {
                tvVoiceRightTop.setText(details.getFlexiShakeBonus().getRightUp());
            }
        }
    }

    /**
     * Plays the win sound and shows the server message as HTML; the cross closes and goes back,
     * while sharing closes the dialog without going back.
     */
    private void showShakeWinDialog(String message2) {
        playSound(R.raw.win_sound);
        View promptsView = getLayoutInflater().inflate(R.layout.dialog_layout_shake_win_success, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(promptsView).setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.show();
        TextView packDescription3 = promptsView.findViewById(R.id.tvDescription);
        packDescription3.setText(Html.fromHtml(message2));
        TextView tvFacebookShare = promptsView.findViewById(R.id.tvFacebookShare);
        ImageView imgDismissDialogCross = promptsView.findViewById(R.id.imgDismissDialogCross);
        promptsView.findViewById(R.id.imgDismissDialogCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goBack();
            }
        });

        promptsView.findViewById(R.id.tvFacebookShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cross and share views are hidden before the capture so they do not appear in
                // the shared image; capture or share errors are logged and the dialog still
                // closes.
                imgDismissDialogCross.setVisibility(View.GONE);
                tvFacebookShare.setVisibility(View.GONE);
                try {
                    shareToFacebook(FormatUtils.captureView(promptsView));
                } catch (Exception e) {
                    Logger.log("shalshakeFacebookShare", e.getMessage());
                    Logger.logException(e);
                }
                dialog.dismiss();
            }
        });
    }

    private void shareToFacebook(Bitmap imageBmp) {
        l7.s_2 photo = new l7.s_2.b_2().o(imageBmp).i();
        l7.e_2 hashtag = new l7.e_2.b_2().e("#FlexiPlan").b();
        l7.h_2 content = new l7.h_2.b_2().m(hashtag).o(photo).p();

        m7.a_2 dialog = new m7.a_2(getActivity());
        dialog.y(content, m7.a_2.d_2.AUTOMATIC);
    }

    /**
     * Records the purchase from whichever combination the upsell box selects; errors are logged
     * and swallowed so a failed write never stops the result dialog that follows.
     */
    private void saveFlexiHistory() {
        try {
            FlexiHistory details1 = new FlexiHistory();
            if (checkBoxUpsaling.isChecked()) {
                details1.setSavings(details.getUpSalingDetailsData().getDiscount());
                details1.setAmount(details.getUpSalingDetailsData().getPrice());
                details1.setSelectedVoiceType(details.getTypeUpsaling());
            } else {
                details1.setSavings(details.getDetailsData().getDiscount());
                details1.setAmount(details.getDetailsData().getPrice());
                details1.setSelectedVoiceType(details.getType());
            }
            details1.setMsisdn(userSession.getMsisdn());
            details1.setDate(getCurrentDate());
            // Day, voice and SMS keep only their digits, so "30 Days" becomes "30" and "100 Min"
            // becomes "100"; internet and service text are stored as displayed.
            details1.setSelectedDay(tvSelectedItemValidity.getText().toString().replaceAll("[^0-9]", ""));
            details1.setSelectedInternet(tvSelectedItemInternet.getText().toString());

            details1.setSelectedVoice(tvSelectedItemVoice.getText().toString().replaceAll("[^0-9]", ""));

            details1.setSelectedSMS(tvSelectedItemSMS.getText().toString().replaceAll("[^0-9]", ""));

            details1.setSelectedService(tvSelectedItemService.getText().toString());

            String s = new jd.e_2().q(details1);
            Logger.log("addToHistory", s);
            FlexiHistoryRepository flexiHistoryRepository = new FlexiHistoryRepository(getActivity());
            flexiHistoryRepository.insertTask(details1);
        } catch (Exception e) {
            Logger.logException(e);
            Logger.log("addToHistory", e.getMessage());
        }
    }

    /**
     * Turns an international number into local form: "959123456789" becomes "09123456789"; strings
     * of ten characters or fewer, or not starting with "95", come back unchanged.
     */
    private String normalizeMsisdn(String input) {
        if (input.length() > 10 && input.substring(0, 2).equals("95")) {
            return "0" + input.substring(2);
        }
        return input;
    }

    // Called by the shake detector when the device is shaken
    @Override
    public void t0() {
        // Dismissing here also fires the dialog's dismiss listener, which repeats the detector and
        // timer cleanup done below.
        if (balanceDialog != null && balanceDialog.isShowing()) {
            balanceDialog.dismiss();
        }


        if (dialogHandler != null) {
            dialogHandler.removeCallbacks(autoDismissRunnable);
        }
        if (shakeDetector != null) {
            shakeDetector.c();
        }


        // Sends the same request id the auto-dismiss timer would send; with no stored id nothing
        // is submitted.
        if (userSession.getShakeRequestId() != null) {
            presenter.submitShake(userSession.getShakeRequestId());

        }
    }

    /**
     * Stops shake detection and the pending auto-dismiss before the views go away, so neither
     * callback touches a destroyed view; the countdown and SMS receiver are released in onDestroy.
     */
    @Override
    public void onDestroyView() {
        Logger.log("HomeLife", "onDestroyView");

        if (shakeDetector != null) {
            shakeDetector.c();
        }

        if (dialogHandler != null) {
            dialogHandler.removeCallbacks(autoDismissRunnable);
        }
        super.onDestroyView();
    }

    /**
     * Removes any pending countdown tick and unregisters the SMS receiver, which were started
     * independently of the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
        unregisterSmsReceiver();
    }

    /**
     * The toolbar, back button and title are shown each time the fragment resumes, since
     * toggleGiftMode only sets the title text.
     */
    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(true);
        setBackButtonVisible(true);
        setTitleVisible(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_flexiplan_details;
    }
}
