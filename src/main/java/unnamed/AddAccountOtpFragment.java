/*
 * Runs the screen where a user enters a four-digit code sent by SMS while adding an account.
 * onCreate reads the request type, request id, countdown seconds and phone number from the
 * arguments, and onViewCreated binds the layout. onActivityCreated then creates the presenter,
 * attaches one watcher per digit field and starts the resend countdown; on a new enough Play
 * services it also starts SMS retrieval. Typed or SMS-filled digits go through the watchers, which
 * send the joined code to the presenter once four characters are present. The presenter answers
 * through the view methods, which show toasts, show dialogs that pop the back stack, or restart
 * the countdown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse;

public class AddAccountOtpFragment extends MvpBaseFragment implements AddAccountOtpView {
    /**
     * Watcher for digit one; the second and third watchers follow the same pattern. Only
     * onTextChanged acts: when the field now holds one character, focus moves to the next field,
     * and validation is requested if the joined code is complete. Clearing a field leaves length
     * 0, so a deletion neither moves focus nor validates.
     */
    private TextWatcher firstDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                binding.otpDigit2.requestFocus();

                String otp = collectOtpText();
                // Validation waits until the joined text is exactly four characters. With one
                // character per field, that needs all four filled, so typing into any field can
                // complete the code, not only typing into the last one.
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                    // requestId is -1 when the argument is missing, so without a positive id the
                    // keyboard still hides but nothing is sent.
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
    private TextWatcher secondDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                binding.otpDigit3.requestFocus();

                String otp = collectOtpText();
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
    private TextWatcher thirdDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                binding.otpDigit4.requestFocus();
                String otp = collectOtpText();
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
     * Joins the four fields in order and skips empty ones, so gaps close up: fields "1", "", "3",
     * "4" give "134", which the watchers' length check of 4 then rejects. When all fields are
     * empty the result is "".
     */
    private String collectOtpText() {
        String otp = "";
        if (!TextUtils.isEmpty(binding.otpDigit1.getText().toString())) {
            otp = binding.otpDigit1.getText().toString();
        }
        if (!TextUtils.isEmpty(binding.otpDigit2.getText().toString())) {
            otp += binding.otpDigit2.getText().toString();
        }
        if (!TextUtils.isEmpty(binding.otpDigit3.getText().toString())) {
            otp += binding.otpDigit3.getText().toString();
        }
        if (!TextUtils.isEmpty(binding.otpDigit4.getText().toString())) {
            otp += binding.otpDigit4.getText().toString();
        }
        return otp;
    }

    /**
     * The last field has no next field, so it hides the keyboard on any single character before
     * checking the code.
     */
    private TextWatcher fourthDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                String otp = collectOtpText();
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
     * Request type and id come from the arguments. Resend needs both a positive id and a non-empty
     * type, while validation needs only the positive id.
     */
    private String requestType = "";
    private int requestId = -1;

    /**
     * A non-null handler marks a running countdown. startCountdown checks it so that only one tick
     * chain posts at a time, and the tick sets it back to null when it stops.
     */
    private Runnable countdownRunnable = null;
    private Handler countdownHandler = null;

    private OtpPresenter presenter;

    /**
     * Seconds left before resend is offered. tickCountdown decrements it, and showBalanceTransfer
     * resets it to 30.
     */
    private Integer intervalSeconds = 30;
    private static final String REQUEST_TYPE_KEY = "REQUEST_TYPE_KEY";
    private static final String REQUEST_ID_KEY = "REQUEST_ID_KEY";
    private static final String REQUEST_INTERVAL_KEY = "REQUEST_INTERVAL_KEY";
    private static final String PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY";

    private String phoneNumber = "";

    /**
     * Returns the first run of four digits anywhere in the message, or null for a null message or
     * no match. The empty alternative in the group lets a match start at any position, and a
     * longer run yields its first four digits: "Code 123456" gives "1234".
     */
    private String extractOtpFromMessage(String message) {
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        if (message != null) {
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                if (matcher.group().length() > 0 && matcher.group(0) != null) {
                    return matcher.group(0);
                }
            }
        }
        return null;
    }

    private void showOtpSent() {

        // The sent-to text is set only for a non-empty number; otherwise the text view is left
        // unchanged.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            binding.txtOtpSentTo.setText(getString(StringResourceIds.we_have_sent_an_otp_to_x, phoneNumber));
        }
        // The countdown starts at once, while focusing the first digit is delayed by one second
        // through a new Handler.
        startCountdown();

        // Focus on first EditText.
        new Handler().postDelayed(this::focusFirstDigit, 1000);
    }

    /**
     * Runs one second after showOtpSent, so it first checks that the fragment is still attached
     * and has a view. It gives the first field focus but hides the keyboard for that field.
     */
    private void focusFirstDigit() {
        if (isAdded() && getView() != null) {
            binding.otpDigit1.requestFocus();
            AndroidUtils.hideSoftKeyboardForField(requireActivity(), binding.otpDigit1);
        }
    }

    /**
     * The success dialog's close icon leads here and its OK button leads to the twin below. Each
     * closes the dialog, then pops the parent's most recent back stack entry.
     */
    private void dismissErrorDialogFirst(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Dismiss the fragment upon error.
        getParentFragmentManager().popBackStack();
    }

    private void dismissErrorDialogSecond(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Dismiss the fragment upon error.
        getParentFragmentManager().popBackStack();
    }

    /**
     * Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entries down to and including the
     * one named "MultiAcLinkMgtFragment" are popped. Setting LinkAccountsStore to null then clears
     * whatever it held.
     */
    private void dismissAndOpenLinkManagement(AlertDialog dialog, View view) {
        dialog.dismiss();
        getParentFragmentManager().popBackStack("MultiAcLinkMgtFragment", 1);
        LinkAccountsStore.INSTANCE.set(null);
    }

    /**
     * Same steps as dismissAndOpenLinkManagement; this one is bound to the OK button.
     */
    private void dismissAndOpenLinkManagementAlt(AlertDialog dialog, View view) {
        dialog.dismiss();
        getParentFragmentManager().popBackStack("MultiAcLinkMgtFragment", 1);
        LinkAccountsStore.INSTANCE.set(null);
    }

    /**
     * One call per second. While seconds remain, it hides and disables resend, appends the time to
     * the prompt, decrements the count and reposts itself. Starting from 30, the label reads
     * 00:30, 00:29 down to 00:01 over thirty ticks; the next tick, at 0, shows resend and ends the
     * chain.
     */
    private void tickCountdown() {
        // When the fragment is detached or has no view, clearing the handler without reposting
        // ends the chain and lets a later startCountdown begin a new one.
        if (!isAdded() || getView() == null) { // Defensive check!
            countdownHandler = null;
            return;
        }

        if (intervalSeconds > 0) {
            binding.btnResend.setClickable(false);
            binding.btnResend.setEnabled(false);
            binding.btnResend.setVisibility(View.GONE);
            // Locale.ENGLISH keeps ASCII digits whatever the device locale, and %02d pads single
            // digits, so 5 shows as 00:05.
            String timeText = String.format(Locale.ENGLISH, " 00:%02d", intervalSeconds);
            binding.txtDidntGetOtp.setText(getString(StringResourceIds.didnt_get_otp) + timeText);
            intervalSeconds--;
            countdownHandler.postDelayed(countdownRunnable, 1000);
        } else {
            binding.btnResend.setClickable(true);
            binding.btnResend.setEnabled(true);
            binding.btnResend.setVisibility(View.VISIBLE);
            binding.txtDidntGetOtp.setText(getString(StringResourceIds.didnt_get_otp));
            // Removes any pending tick and nulls the handler so startCountdown can begin again
            // later.
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
        }
    }

    /**
     * The SMS receiver is registered only after the retriever call succeeds.
     */
    private void onSmsRetrieverSuccess(Void unused) {
        registerSmsReceiver();
    }

    /**
     * Packs the four values under the keys that onCreate reads back. interval and requestId are
     * unboxed by putInt, so both must be non-null.
     */
    public static AddAccountOtpFragment newInstance(final String requestType, Integer interval, Integer requestId, final String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_TYPE_KEY, requestType);
        bundle.putInt(REQUEST_INTERVAL_KEY, interval);
        bundle.putInt(REQUEST_ID_KEY, requestId);
        bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
        AddAccountOtpFragment fragment = new AddAccountOtpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentAddAccountOtpBinding binding;

    /**
     * Set only while registered; onDestroyView unregisters it and clears it.
     */
    SmsBroadcastReceiver smsReceiver;

    /**
     * Runs after onViewCreated, so binding is ready. The presenter is created before the watchers
     * are attached, because any watcher may call it as soon as text changes. SMS retrieval starts
     * only when the reported Play services version reaches the fixed threshold.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new OtpPresenter(dataManager);
        presenter.setView(this);

        binding.otpDigit1.addTextChangedListener(firstDigitWatcher);
        binding.otpDigit2.addTextChangedListener(secondDigitWatcher);
        binding.otpDigit3.addTextChangedListener(thirdDigitWatcher);
        binding.otpDigit4.addTextChangedListener(fourthDigitWatcher);
        showOtpSent();

        if (AndroidUtils.getPlayServicesVersion(getActivity()) >= 10200000) {
            startSmsRetriever();
        }
    }

    /**
     * Missing keys fall back to "" for type and phone and -1 for id and interval. The -1 id blocks
     * validation and resend, and the -1 interval makes the first tick show resend at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestType = getArguments().getString(REQUEST_TYPE_KEY, "");
            requestId = getArguments().getInt(REQUEST_ID_KEY, -1);
            intervalSeconds = getArguments().getInt(REQUEST_INTERVAL_KEY, -1);
            phoneNumber = getArguments().getString(PHONE_NUMBER_KEY, "");
        }
    }

    /**
     * The retriever's success callback may arrive after onDestroyView, which is where the receiver
     * is unregistered, so registration is skipped once the view is gone.
     */
    private void registerSmsReceiver() {
        if (!isAdded() || getView() == null) { // Defensive check!
            return;
        }

        final IntentFilter filter = new IntentFilter();
        smsReceiver = new SmsBroadcastReceiver();
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver the broadcast. Flag 2 is
        // ContextCompat.RECEIVER_EXPORTED, which lets the broadcast arrive from another app. It is
        // registered on the activity, which is why onDestroyView unregisters it through
        // requireActivity().
        androidx.core.content.ContextCompat.registerReceiver(requireActivity(), smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, 2);
    }

    /**
     * Unregisters before the view goes away, and nulls the field so that a later call does not
     * unregister the same receiver twice.
     */
    @Override
    public void onDestroyView() {
        if (smsReceiver != null) {
            requireActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(true);
        setToolbarTitle(getString(StringResourceIds.label_add_account));
        setBackButtonVisible(true);
        setMenuVisible(true);
    }

    /**
     * Inner class, so it can reach the fragment's extractOtpFromMessage and fillDigits. It ignores
     * any other action, missing extras, a missing status and any status other than SUCCESS. A
     * message with no four-digit run gives null and fills nothing.
     */
    public class SmsBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                if (intent.getExtras() == null) {
                    return;
                }
                BaseBundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status == null) {
                    return;
                }
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS
                        && intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                    String onlyOtp;
                    String bySms = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    onlyOtp = extractOtpFromMessage(bySms);
                    if (!TextUtils.isEmpty(onlyOtp))
                        fillDigits(onlyOtp);
                }
            }
        }
    }

    private void fillDigits(String onlyOtp) {
        // Called from the receiver, which can fire after the view is gone, so it checks first.
        if (!isAdded() || getView() == null) { // Defensive check!
            return;
        }

        // Counts the non-empty fields; with three or four already typed, the user's input is kept.
        // For example, two typed digits are overwritten by the SMS code.
        int filledDigitCount = 0;

        if (!TextUtils.isEmpty(binding.otpDigit1.getText())) {
            filledDigitCount++;
        }

        if (!TextUtils.isEmpty(binding.otpDigit2.getText())) {
            filledDigitCount++;
        }

        if (!TextUtils.isEmpty(binding.otpDigit3.getText())) {
            filledDigitCount++;
        }

        if (!TextUtils.isEmpty(binding.otpDigit4.getText())) {
            filledDigitCount++;
        }

        if (filledDigitCount >= 3) { // Skip autofill when most digits are already entered.
            return;
        }

        // Each setText fires that field's watcher, which moves focus and may trigger validation.
        // The fields are cleared first, so only the fourth digit completes the code.
        if (onlyOtp != null && onlyOtp.length() == 4) {
            binding.otpDigit1.setText("");
            binding.otpDigit2.setText("");
            binding.otpDigit3.setText("");
            binding.otpDigit4.setText("");
            binding.otpDigit1.setText(String.valueOf(onlyOtp.charAt(0)));
            binding.otpDigit2.setText(String.valueOf(onlyOtp.charAt(1)));
            binding.otpDigit3.setText(String.valueOf(onlyOtp.charAt(2)));
            binding.otpDigit4.setText(String.valueOf(onlyOtp.charAt(3)));
        }
    }

    /**
     * Starts only when no handler exists, so calls made while a countdown runs change nothing and
     * the rate stays one tick per second. The first tick is posted with zero delay.
     */
    private void startCountdown() {
        if (this.countdownHandler == null) {
            countdownHandler = new Handler();
            countdownRunnable = this::tickCountdown;
            countdownHandler.postDelayed(countdownRunnable, 0);
        }
    }

    /**
     * Creates binding, which every other method reads. The resend listener is set here, while the
     * digit watchers are attached later in onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = FragmentAddAccountOtpBinding.bind(view);

        binding.btnResend.setOnClickListener(this::onResendClicked);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_add_account_otp;
    }

    /**
     * Asks Play services to watch for an incoming SMS; on success the receiver is registered.
     */
    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
        client.startSmsRetriever().addOnSuccessListener(this::onSmsRetrieverSuccess);
    }

    /**
     * Resend is sent only with a positive id and a non-empty type; otherwise the click does
     * nothing.
     */
    private void onResendClicked(View view) {
        if (requestId > 0 && !requestType.isEmpty()) {
            presenter.resendOtp(requestId, requestType);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a dialog from the shared layout with the given title and subtitle. The close icon and
     * OK both dismiss it and pop one back stack entry. Because the dialog is cancelable, a back
     * press or an outside touch closes it without popping.
     */
    @Override
    public void showSuccessMessage(String title, String subtitle) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(LayoutIds3.dialog_telenor_assoc_load_balance_error, null, false);
        ImageView imgDismissDialog = alertLayout.findViewById(ResourceIds.imgDismissDialog);
        TextView txtDescription = alertLayout.findViewById(ResourceIds.txtDescription);
        TextView txtTitle = alertLayout.findViewById(ResourceIds.txtTitle);
        txtTitle.setText(title);
        txtDescription.setText(subtitle);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent);
        builder.setView(alertLayout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();

        imgDismissDialog.setOnClickListener(v -> dismissErrorDialogFirst(dialog, v));

        alertLayout.findViewById(ResourceIds.btnOK).setOnClickListener(v -> dismissErrorDialogSecond(dialog, v));
    }

    /**
     * Uses the same layout with text from the response; data, attribute and response must all be
     * present, since none is null-checked. Both buttons lead to the link management back stack
     * entry, and cancelling the dialog skips that.
     */
    @Override
    public void showOtpValidation(AddAccountOtpValidationResponse otpValidationResponse) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(LayoutIds3.dialog_telenor_assoc_load_balance_error, null, false);
        ImageView imgDismissDialog = alertLayout.findViewById(ResourceIds.imgDismissDialog);
        TextView txtDescription = alertLayout.findViewById(ResourceIds.txtDescription);
        TextView txtTitle = alertLayout.findViewById(ResourceIds.txtTitle);
        txtTitle.setText(otpValidationResponse.getData().getAttribute().getResponse().getTitle());
        txtDescription.setText(otpValidationResponse.getData().getAttribute().getResponse().getMessage());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent);
        builder.setView(alertLayout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();

        imgDismissDialog.setOnClickListener(v -> dismissAndOpenLinkManagement(dialog, v));

        alertLayout.findViewById(ResourceIds.btnOK).setOnClickListener(v -> dismissAndOpenLinkManagementAlt(dialog, v));
    }

    /**
     * Acts only while attached and only when data and attribute exist; the toast appears only if
     * the message is non-empty. Setting 30 and calling startCountdown restarts a countdown that
     * has finished. A countdown that is still running keeps its chain and simply continues from
     * 30.
     */
    @Override
    public void showBalanceTransfer(BalanceTransfer balanceTransfer) {
        if (isAdded() && getView() != null) {
            if (balanceTransfer.getData() != null && balanceTransfer.getData().getAttribute() != null) {
                if (balanceTransfer.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(balanceTransfer.getData().getAttribute().getResponse().getMessage())) {
                    Toast.makeText(getActivity(), balanceTransfer.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
                }

                intervalSeconds = 30;
                startCountdown();
            }
        }
    }
}
