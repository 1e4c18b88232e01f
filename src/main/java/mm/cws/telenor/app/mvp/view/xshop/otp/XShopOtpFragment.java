/*
 * Collects a four-digit OTP for an XShop order in four one-character fields, validates it through
 * GameVoucherOrderPresenter, and on success replaces this screen with the success screen. The
 * order data comes from the arguments read in onCreate, and views are bound in onViewCreated.
 * onActivityCreated then creates the presenter, attaches the digit watchers and starts the
 * 30-second resend countdown, and starts the SMS Retriever only on a recent enough Play services.
 * An SMS that is picked up is searched for four digits, which are written into the fields so the
 * watchers trigger validation just as typing does. Resend asks the presenter for a new checkout,
 * and a successful checkout restarts the countdown.
 */
package mm.cws.telenor.app.mvp.view.xshop.otp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout;
import mm.cws.telenor.app.mvp.model.xshop.order.OtpValidationSuccessResponse;
import mm.cws.telenor.app.mvp.view.xshop.success.XShopSuccessFragment;

import unnamed.AndroidUtils;
import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.GameVoucherOrderPresenter;
import unnamed.LayoutIds3;
import unnamed.OrderView;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.XShopOtpBinding;
import androidx.core.content.ContextCompat;

public class XShopOtpFragment extends MvpBaseFragment implements OrderView {

    /**
     * Assigned in onViewCreated; the view fields below point at its children and are null before
     * then.
     */
    XShopOtpBinding binding;
    EditText otpDigit1;
    EditText otpDigit2;
    EditText otpDigit3;
    EditText otpDigit4;

    TextView sentMessageView;
    TextView resendButton;
    TextView resendTimerView;

    //presenter for API calls
    private GameVoucherOrderPresenter presenter;

    /**
     * The receiver currently registered; it is replaced each time registerSmsReceiver runs.
     */
    SmsRetrievedReceiver smsReceiver;

    private final static String ITEM_ID_KEY = "ITEM_ID_KEY";
    private final static String REQUEST_ID_KEY = "REQUEST_ID_KEY";
    private final static String ITEM_TYPE_KEY = "ITEM_TYPE_KEY";
    private final static String BANNER_IMAGE_KEY = "BANNER_IMAGE_KEY";
    private final static String ITEM_NAME_KEY = "ITEM_NAME_KEY";

    /**
     * -1 and empty strings mean the argument was absent. requestId must be positive for validation
     * and resend, and itemId, itemType, bannerImageUrl and itemName must all be set for the
     * success navigation.
     */
    private int itemId = -1;
    private int requestId = -1;
    private String itemType = "";
    private String bannerImageUrl = "";
    private String itemName = "";

    /**
     * resendHandler also serves as the running flag: it is non-null while a countdown tick is
     * scheduled and is reset to null when the countdown ends or the view is gone.
     */
    private Runnable resendTimerTask = null;
    private Handler resendHandler = null;
    /**
     * Seconds still to show; each tick displays the value, then decrements it.
     */
    private Integer resendSecondsLeft = 30;

    protected String getLogTag() {
        return "XShopOtpFragment";
    }

    /**
     * Each digit watcher acts when its field holds exactly one character. It moves focus to the
     * next field, then checks the combined input from all four fields and validates once it is
     * four characters long. Because every field runs the full check, whichever field is filled
     * last starts validation. Clearing a field gives length 0, so nothing happens.
     */
    private TextWatcher digit1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit2.requestFocus();

                //check otp if auto filled
                String otp = readOtpInput();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                    if (requestId > 0) {
                        presenter.validateOtp(otp, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher digit2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit3.requestFocus();

                //check otp if auto filled
                String otp = readOtpInput();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                    if (requestId > 0) {
                        presenter.validateOtp(otp, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher digit3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() == 1) {
                otpDigit4.requestFocus();

                //check otp if auto filled
                String otp = readOtpInput();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                    if (requestId > 0) {
                        presenter.validateOtp(otp, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The last field has no next field to focus, so it only hides the keyboard before the same
     * four-character check.
     */
    private TextWatcher digit4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() == 1) {
                //finish enetring otp, proceed to call varify otp
                //hide keyboard
                AndroidUtils.hideSoftKeyboardForActivity(requireActivity());

                //check otp if auto filled
                String otp = readOtpInput();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                    if (requestId > 0) {
                        presenter.validateOtp(otp, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public XShopOtpFragment() {
        // Required empty public constructor
    }

    /**
     * Empty fields are skipped, not padded: fields "1", "", "3", "4" give "134", whose length 3
     * keeps the watchers from validating.
     */
    private String readOtpInput() {
        String otpInput = "";
        if (!TextUtils.isEmpty(otpDigit1.getText().toString())) {
            otpInput = otpDigit1.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit2.getText().toString())) {
            otpInput = otpInput + otpDigit2.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit3.getText().toString())) {
            otpInput = otpInput + otpDigit3.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit4.getText().toString())) {
            otpInput = otpInput + otpDigit4.getText().toString();
        }

        return otpInput;
    }

    /**
     * regex match four digits
     * return the four digit if it is exists otherwise return null value.
     *
     * @param sms containt four digit OTP number
     */
    private String findFourDigits(final String sms) {
        // find returns the first run of four digits anywhere in the text. For example, "PIN 1234
        // expires" gives "1234". Text with no four consecutive digits gives null.
        String patternString = "(|^)\\d{4}";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = null;
        // A null message returns null before any matching is done.
        if (sms != null) {
            matcher = pattern.matcher(sms);
        } else {
            return null;
        }
        String otp = "";
        if (matcher.find()) {
            if (matcher.group().length() > 0) {
                otp = matcher.group(0);
                if (otp != null) {
                    return otp;
                }
            }
        }
        return null; //sms does not contain four digits
    }

    private void showSentNotice() {
        // The stored number is appended on a new line only when it is non-empty; the countdown and
        // the delayed focus run in either case.
        if (session.getStoredNumber() != null && !TextUtils.isEmpty(session.getStoredNumber())) {
            sentMessageView.setText(getText(StringResourceIds.we_have_sent_an_otp_to) + "\n" + session.getStoredNumber());
        }

        startResendTimer();
        //focus the first digit after one second
        new Handler().postDelayed(() -> {
            focusOtpInput();
        }, 1000);
    }

    private void focusOtpInput() {
        // This runs a second after it is posted, so it stops if the fragment has been detached or
        // its view destroyed in the meantime.
        if (!isAdded() || getView() == null) return;
        otpDigit1.requestFocus();
        AndroidUtils.hideSoftKeyboardForField(requireActivity(), otpDigit1);
    }

    /**
     * Closing the error dialog with the icon or with OK also pops this fragment, leaving the OTP
     * screen.
     */
    private void dismissDialogFromClose(AlertDialog telecomLoginErrorDialog, View v) {
        telecomLoginErrorDialog.dismiss();
        //navigate back
        getParentFragmentManager().popBackStack();
    }

    private void dismissDialogFromOk(AlertDialog telecomLoginErrorDialog, View v) {
        telecomLoginErrorDialog.dismiss();
        //navigate back
        getParentFragmentManager().popBackStack();
    }

    /**
     * Reposts itself every second while seconds remain. With 30 seconds it shows 00:30 down to
     * 00:01, and the tick that finds 0 shows the resend button and clears the handler. If the view
     * is gone it clears the handler without rescheduling, which ends the chain.
     */
    private void tickResendTimer() {
        if (!isAdded() || getView() == null) {
            resendHandler = null;
            return;
        }
        if (resendSecondsLeft > 0) {
            resendButton.setClickable(false);
            resendButton.setEnabled(false);
            resendButton.setVisibility(View.GONE);

            // For example, 7 seconds left gives " 00:07", and 30 gives " 00:30".
            String timerStr = String.format(Locale.ENGLISH, " 00:%02d", resendSecondsLeft);
            resendTimerView.setText(getString(StringResourceIds.didnt_get_otp) + timerStr);
            --resendSecondsLeft;
            //keep repeat call after one second
            resendHandler.postDelayed(resendTimerTask, 1000);
        } else {
            //alredy stop resend timer, hide resend timer and show request otp button
            resendButton.setClickable(true);
            resendButton.setEnabled(true);
            resendButton.setVisibility(View.VISIBLE);

            resendTimerView.setText(getString(StringResourceIds.didnt_get_otp));
            resendHandler.removeCallbacks(resendTimerTask);
            resendHandler = null;
        }
    }

    /**
     * Does nothing while a countdown is already running, so a countdown is never started twice.
     */
    private void startResendTimer() {
        if (resendHandler == null) {
            //start count down with resend timer handler
            resendHandler = new Handler();
            resendTimerTask = () -> tickResendTimer();

            //run resend handler now
            resendHandler.postDelayed(resendTimerTask, 0);
        }
    }

    private void fillOtpDigits(String otp) {
        if (!isAdded() || getView() == null) return;
        //check digit is alredy filled
        int otpDigitFillCount = 0;
        if (!TextUtils.isEmpty(otpDigit1.getText())) {
            ++otpDigitFillCount;
        }
        if (!TextUtils.isEmpty(otpDigit2.getText())) {
            ++otpDigitFillCount;
        }
        if (!TextUtils.isEmpty(otpDigit3.getText())) {
            ++otpDigitFillCount;
        }
        if (!TextUtils.isEmpty(otpDigit4.getText())) {
            ++otpDigitFillCount;
        }

        // An SMS code is written only when at most two fields are filled; at three or four, the
        // user's input is left untouched.
        if (otpDigitFillCount >= 3) {
            return; //ignore filling otp code
        }

        //set digit value from auto filled otp input
        if (otp != null && otp.length() == 4) {
            otpDigit1.setText(String.valueOf(otp.charAt(0)));
            otpDigit2.setText(String.valueOf(otp.charAt(1)));
            otpDigit3.setText(String.valueOf(otp.charAt(2)));
            otpDigit4.setText(String.valueOf(otp.charAt(3)));
        }
    }

    /**
     * The receiver is registered only in the success listener, so if startSmsRetriever fails, no
     * receiver is registered and the code must be typed.
     */
    private void startSmsRetriever6() {
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(this::onSmsClientStarted);
    }

    private void onSmsClientStarted(Void unused) {
        registerSmsReceiver();
    }

    public class SmsRetrievedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }

                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status == null) {
                    return;
                }

                // Only SUCCESS is handled; any other status, such as a timeout, is ignored.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message content
                        if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            // extract the four-digit otp from the message
                            String otp = findFourDigits(message);
                            // A message without four consecutive digits gives null, and the fields
                            // stay as they are.
                            if (!TextUtils.isEmpty(otp)) fillOtpDigits(otp);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Exceptions are logged rather than rethrown, for example when the receiver is no longer
     * registered or the fragment has no activity.
     */
    private void unregisterSmsReceiver() {
        try {
            if (smsReceiver != null) {
                requireActivity().unregisterReceiver(smsReceiver);
            }
        } catch (Exception ex) {
            AppLogger.logTaggedText(getLogTag(), ex.getMessage());
        }
    }

    private void registerSmsReceiver() {
        if (!isAdded() || getView() == null) return;
        // Unregistering first stops an earlier receiver from staying registered next to the new
        // one.
        unregisterSmsReceiver();
        IntentFilter smsRetrieverFilter = new IntentFilter();
        smsReceiver = new SmsRetrievedReceiver();
        smsRetrieverFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // SmsRetriever.SEND_PERMISSION limits delivery to senders holding that permission. The
        // receiver is exported because Play services broadcasts from outside the app.
        ContextCompat.registerReceiver(requireActivity(), smsReceiver, smsRetrieverFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onOrderCheckoutSuccess(GameVoucherOrderCheckout gameVoucherOrderCheckout) {
        // A response with no data or no attribute is ignored entirely, and the countdown is not
        // restarted.
        if (!isAdded() || getView() == null || gameVoucherOrderCheckout.getData() == null || gameVoucherOrderCheckout.getData().getAttribute() == null)
            return;
        if (gameVoucherOrderCheckout.getData().getAttribute().getRequestId() != null) {
            Toast.makeText(getActivity(), getString(StringResourceIds.otp_resend_successfull), Toast.LENGTH_LONG).show();
        }

        //start resend timer
        resendSecondsLeft = 30;
        startResendTimer();
    }

    @Override
    public void showError(@NonNull String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorDialog(String title, String errorMessage) {
        View telecomErrorDialogView = getLayoutInflater().inflate(LayoutIds3.dialog_telenor_assoc_load_balance_error, null, false);
        TextView dialogTitle = telecomErrorDialogView.findViewById(ResourceIds.txtTitle);
        TextView dialogDescriptionMessage = telecomErrorDialogView.findViewById(ResourceIds.txtDescription);
        ImageView dialogDismissView = telecomErrorDialogView.findViewById(ResourceIds.imgDismissDialog);

        //set value
        dialogTitle.setText(title);
        dialogDescriptionMessage.setText(errorMessage);

        // Because the dialog is cancelable, back or an outside tap dismisses it without popping
        // the fragment; only the close icon and OK navigate back.
        AlertDialog telecomErrorDialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(telecomErrorDialogView)
                .setCancelable(true)
                .show();

        //add listeners
        dialogDismissView.setOnClickListener(v -> {
            dismissDialogFromClose(telecomErrorDialog, v);
        });

        telecomErrorDialogView.findViewById(ResourceIds.btnOK).setOnClickListener(v -> {
            dismissDialogFromOk(telecomErrorDialog, v);
        });
    }

    /**
     * Disables the button and requests a new checkout only when requestId is positive. The result
     * comes back through onOrderCheckoutSuccess or the error callbacks.
     */
    void onResendClicked(@Nullable View decorateNumberCheckButton) {
        resendButton.setClickable(false);
        resendButton.setClickable(false);

        //call checkout order
        if (this.requestId > 0) {
            this.presenter.checkoutOrder(this.requestId);
        }
    }

    @Override
    public void onOtpValidationSuccess(@NonNull OtpValidationSuccessResponse otpValidationSuccessResponse) {
        // If any of the four display values is missing, a successful validation leaves the user on
        // this screen.
        if (itemId > 0 && !itemType.isEmpty() && !bannerImageUrl.isEmpty() && !itemName.isEmpty()) {
            androidx.navigation.NavController navController = NavHostFragment.findNavController(this);
            // This screen is popped before the success screen opens, so going back from success
            // skips the OTP entry.
            navController.popBackStack(); //pop back from stack

            //open success page
            XShopSuccessFragment.Companion.navigateToSuccess(navController, itemId, itemName, itemType, bannerImageUrl, otpValidationSuccessResponse);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated has already bound the digit fields, so the watchers can be attached here.
        presenter = new GameVoucherOrderPresenter(session);
        presenter.setView(this);

        otpDigit1.addTextChangedListener(digit1Watcher);
        otpDigit2.addTextChangedListener(digit2Watcher);
        otpDigit3.addTextChangedListener(digit3Watcher);
        otpDigit4.addTextChangedListener(digit4Watcher);

        // After this, the SMS Retriever is started only when the reported Play services version
        // reaches the checked threshold; otherwise the code must be typed.
        showSentNotice();

        //start listen to sms
        //check play service version first
        if (AndroidUtils.getPlayServicesVersion(getActivity()) >= 10200000)
            startSmsRetriever6();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all five values keep their defaults, so validation, resend and
        // success navigation are skipped.
        if (getArguments() != null) {
            itemId = getArguments().getInt(ITEM_ID_KEY, -1);
            requestId = getArguments().getInt(REQUEST_ID_KEY, -1);
            itemType = getArguments().getString(ITEM_TYPE_KEY, "");
            bannerImageUrl = getArguments().getString(BANNER_IMAGE_KEY, "");
            itemName = getArguments().getString(ITEM_NAME_KEY, "");
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick keeps the countdown from running after destroy; the SMS
        // receiver is unregistered as well.
        super.onDestroy();
        //clear resend timer
        if (resendHandler != null) {
            resendHandler.removeCallbacks(resendTimerTask);
        }

        //disable sms retriever
        unregisterSmsReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(true);
        // The header title shows the item name only when one was passed in.
        if (!itemName.isEmpty()) {
            binding.header.titleText.setText(itemName);
        }

        setBottomBarVisible(true);
        setStatusBarVisible(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = XShopOtpBinding.bind(view);
        otpDigit1 = binding.otpDigit1;
        otpDigit2 = binding.otpDigit2;
        otpDigit3 = binding.otpDigit3;
        otpDigit4 = binding.otpDigit4;

        sentMessageView = binding.sentMessage;
        resendTimerView = binding.resendTimer;
        resendButton = binding.resendButton;
        // The resend button starts hidden only once the first countdown tick runs; until then it
        // takes the layout's own state.
        resendButton.setOnClickListener(this::onResendClicked);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_x_shop_otp;
    }

    public static void navigateToOtp(androidx.navigation.NavController navController,
                                     Integer itemId,
                                     Integer requestId,
                                     String itemType,
                                     String bannerImageUrl,
                                     String itemName) {
        Bundle bundle = new Bundle();
        // putInt unboxes itemId and requestId, so both must be non-null or a NullPointerException
        // is thrown.
        bundle.putInt(ITEM_ID_KEY, itemId);
        bundle.putInt(REQUEST_ID_KEY, requestId);
        bundle.putString(ITEM_TYPE_KEY, itemType);
        bundle.putString(BANNER_IMAGE_KEY, bannerImageUrl);
        bundle.putString(ITEM_NAME_KEY, itemName);
        navController.navigate(ResourceIds.xShopOtpFragment, bundle);
    }
}
