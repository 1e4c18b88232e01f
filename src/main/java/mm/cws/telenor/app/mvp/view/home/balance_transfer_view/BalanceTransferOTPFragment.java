/*
 * Runs the OTP step of a balance transfer: it shows four single-digit boxes, a resend countdown
 * and a result dialog, and sends the code through BalanceTransferPresenter. The transfer is read
 * from the "balanceTransfer" JSON argument. Its requestId and resendInterval feed the confirm call
 * and the timer. Typing or an SMS read by the SMS Retriever fills the boxes, and the digit
 * watchers call confirmTransfer once the joined text has four characters. The presenter answers
 * through the BalanceTransferView callbacks, which restart the countdown, update the requestId or
 * show a success or failure dialog.
 */
package mm.cws.telenor.app.mvp.view.home.balance_transfer_view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;
import mm.cws.telenor.app.utils.cleverTap.TransferAnalytics;

import unnamed.AndroidUtils;
import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;
import unnamed.FragmentBalanceTransferOtpBinding;
import unnamed.BalanceTransferPresenter;
import unnamed.BalanceTransferView;
import unnamed.MvpBaseFragment;
import unnamed.LayoutIds3;
import unnamed.ResourceIds;
import unnamed.AppBarBinder;
import unnamed.SharePageType;
import unnamed.StringResourceIds;
import unnamed.StyleIds;

public class BalanceTransferOTPFragment extends MvpBaseFragment implements BalanceTransferView {

    private TextView messageText;

    private TextView timerText;

    private TextView resendButton;

    /**
     * The four entry boxes, joined in order by getEnteredOtp. Each of the first three watchers
     * moves focus to the next box.
     */
    private EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4;

    private BalanceTransferPresenter presenter;

    /**
     * Replaced on each registration; registerSmsReceiver unregisters the previous instance first,
     * so at most one instance from this fragment stays registered.
     */
    SmsReceiver smsReceiver;
    /**
     * Parsed in onActivityCreated. Its requestId goes with every confirm call and is replaced by
     * onOtpResent, and its resendInterval seeds each countdown.
     */
    BalanceTransfer balanceTransfer;
    /**
     * Null means no countdown loop is running; updateResendTimer sets it back to null at zero,
     * which lets startResendCountdown start a fresh loop.
     */
    Handler timerHandler;
    Runnable timerRunnable;
    /**
     * Read from the "eventAmount" and "eventCost" arguments (default 0) and passed unchanged to
     * every confirmTransfer call.
     */
    private int eventAmount;
    private double eventCost;
    /**
     * Seconds still to show, decremented once per one-second tick by updateResendTimer.
     */
    private Integer resendInterval;

    @Override
    public void showError(String msg) {
        // Returns early once the fragment is detached or its view is gone, so no view or string
        // resource is touched after teardown.
        if (!isAdded() || getView() == null) return;

        // Re-start countdown so user can see timer again
        startResendCountdown();

        // Show error message as toast
        if (!TextUtils.isEmpty(msg)) {
            // A null or empty message falls back to the generic failure string, so the user always
            // gets a toast.
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getString(StringResourceIds.str_failed_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtpResent(BalanceTransfer balanceTransfer) {
        // Returns without any effect when the view is gone or the response lacks data or
        // attributes.
        if (!isAdded() || getView() == null || balanceTransfer == null || balanceTransfer.getData() == null || balanceTransfer.getData().getAttribute() == null)
            return;
        if (balanceTransfer.getData().getAttribute().getRequestId() != null) {
            // Copies the new requestId into the stored transfer, so that later confirmTransfer
            // calls from the watchers send the id of the newly resent code.
            this.balanceTransfer.getData().getAttribute().setRequestId(balanceTransfer.getData().getAttribute().getRequestId());
        }

        if (balanceTransfer.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(balanceTransfer.getData().getAttribute().getResponse().getMessage())) {
            Toast.makeText(getActivity(), balanceTransfer.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
        }
        // Resets the timer to the stored interval and hides the resend button again.
        startResendCountdown();
    }

    @Override
    public void onTransferCreated(BalanceTransfer balanceTransfer, int i, double v) {

    }

    @Override
    public void showTransferSettings(BalanceTrasnferSettings res) {
        // No-op for OTP fragment
    }

    @Override
    public void showTransferResult(BalanceTransfer res, int amount, double fee) {

        // Ignores late results that arrive after the view is gone.
        if (!isAdded() || getView() == null) return;

        // Check if response contains data
        if (res == null || res.getData() == null || res.getData().getAttribute() == null) {

            // Failure path: a null response, data or attribute counts as a failed transfer. The
            // event carries "status" and, when a stored sequence exists, "user_id".
            Bundle bundle = new Bundle();
            bundle.putString("status", "failed");
            if (sessionManager != null && sessionManager.getStoredSequence() != null) {
                bundle.putInt("user_id", sessionManager.getStoredSequence());
            }
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "Balance_Transfer_otp");

            // Show failure dialog from errors section
            if (res != null && res.getErrors() != null && res.getErrors().getMessage() != null && res.getErrors().getMessage().getResponse() != null && res.getStatus() != null) {
                // Server text is used only when both title and message are non-empty; otherwise
                // the fixed "Transfer Failed" title and resource text are shown.
                if (!TextUtils.isEmpty(res.getErrors().getMessage().getResponse().getTitle()) && !TextUtils.isEmpty(res.getErrors().getMessage().getResponse().getMessage())) {
                    // The logged values "1", "2" and "3" mark which failure branch ran.
                    AppLogger.logTaggedText("response", "1");
                    showResultDialog(res.getErrors().getMessage().getResponse().getTitle(), res.getErrors().getMessage().getResponse().getMessage(), false);
                } else {
                    AppLogger.logTaggedText("response", "2");
                    showResultDialog("Transfer Failed", getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
                }

            } else {
                AppLogger.logTaggedText("response", "3");
                showResultDialog("Transfer Failed", getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
            }

        } else {
            // Show success dialog
            showTransferResult(res);
        }


    }

    private void showTransferResult(BalanceTransfer res) {

        // Clears the stored home balance before the success event is logged and the dialog is
        // shown.
        sessionManager.setHomeBalance(null);
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            sessionManager.setHomeBalance(null);
            bundle.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "Balance_Transfer_otp");

        // Uses the server title and message, with null replaced by an empty string. When there is
        // no response object, it falls back to the fixed success title and resource text.
        if (res.getData().getAttribute().getResponse() != null) {
            showResultDialog(res.getData().getAttribute().getResponse().getTitle() != null ? res.getData().getAttribute().getResponse().getTitle() : "", res.getData().getAttribute().getResponse().getMessage() != null ? res.getData().getAttribute().getResponse().getMessage() : "", true);
        } else {
            showResultDialog("Transfer Success", getActivity().getResources().getString(StringResourceIds.balance_transfer_success), true);
        }
    }

    // TextWatcher for auto-advance on first digit
    TextWatcher firstDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Acts only when the box holds exactly one character, so clearing a box (length 0)
            // neither moves focus nor confirms.
            if (s.length() == 1) {
                otpDigit2.requestFocus();
                String enteredOtp = getEnteredOtp();
                // Confirms only when the joined text has four characters. For example, "1", "2",
                // "" and "" join to "12", so nothing is sent.
                if (!TextUtils.isEmpty(enteredOtp) && enteredOtp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    presenter.confirmTransfer(enteredOtp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // TextWatcher for auto-advance on second digit
    TextWatcher secondDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit3.requestFocus();
                String enteredOtp = getEnteredOtp();
                if (!TextUtils.isEmpty(enteredOtp) && enteredOtp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    presenter.confirmTransfer(enteredOtp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // TextWatcher for auto-advance on third digit
    TextWatcher thirdDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit4.requestFocus();
                String enteredOtp = getEnteredOtp();
                if (!TextUtils.isEmpty(enteredOtp) && enteredOtp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    presenter.confirmTransfer(enteredOtp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // TextWatcher for fourth digit - detect when all 4 are filled
    TextWatcher fourthDigitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                // The keyboard is hidden once the last box gets a character, even if earlier boxes
                // are still empty.
                AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                String enteredOtp = getEnteredOtp();
                if (!TextUtils.isEmpty(enteredOtp) && enteredOtp.length() == 4) {
                    presenter.confirmTransfer(enteredOtp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private String getEnteredOtp() {
        // Empty boxes are skipped, not padded. For example, "1", "", "3" and "4" give "134"
        // (length 3), which the watchers treat as incomplete.
        String otp = "";
        if (!TextUtils.isEmpty(otpDigit1.getText().toString())) {
            otp = otpDigit1.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit2.getText().toString())) {
            otp += otpDigit2.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit3.getText().toString())) {
            otp += otpDigit3.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit4.getText().toString())) {
            otp += otpDigit4.getText().toString();
        }
        return otp;
    }

    private String findOtpCode(String msg) {
        // Returns the first run of four consecutive digits. For example, "code 123456" gives
        // "1234". A null message or a message without four digits gives null.
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        if (msg != null) {
            Matcher matcher = pattern.matcher(msg);
            if (matcher.find()) {
                if (matcher.group().length() > 0 && matcher.group(0) != null) {
                    return matcher.group(0);
                }
            }
        }
        return null;
    }

    private void initOtpScreen() {
        // Shows the sent-to line only when the session holds a non-empty key.
        if (sessionManager.getPrefKey() != null && !TextUtils.isEmpty(sessionManager.getPrefKey()))
            messageText.setText(getString(StringResourceIds.we_have_sent_an_otp_to) + "\n" + sessionManager.getPrefKey());

        startResendCountdown();

        // After one second, and only if the view still exists, focuses the first box and hides the
        // keyboard for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || getView() == null) return;

                otpDigit1.requestFocus();
                AndroidUtils.hideSoftKeyboardForField(getActivity(), otpDigit1);
            }
        }, 1000);
    }

    private void updateResendTimer() {
        if (!isAdded() || getView() == null) {
            return;
        }

        // Counts down: with 30 it shows " 00:30", stores 29 and ticks again after one second.
        // After the tick that shows 00:01, the value reaches 0 and the next tick reveals the
        // resend button.
        if (resendInterval > 0) {
            // Disable and make resend button GONE during countdown
            resendButton.setClickable(false);
            resendButton.setEnabled(false);
            resendButton.setVisibility(View.GONE);

            // Locale.ENGLISH keeps ASCII digits whatever the device locale.
            String time = String.format(Locale.ENGLISH, " 00:%02d", resendInterval);
            timerText.setText(getString(StringResourceIds.didnt_get_otp) + time);

            resendInterval--;
            timerHandler.postDelayed(timerRunnable, 1000);
        } else {
            // Enable and make resend button VISIBLE after countdown
            resendButton.setClickable(true);
            resendButton.setEnabled(true);
            resendButton.setVisibility(View.VISIBLE);

            timerText.setText(getString(StringResourceIds.didnt_get_otp));

            // Stops the loop and nulls the handler, so the next startResendCountdown creates a new
            // handler and runs again.
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler = null;
        }
    }

    /**
     * Called only after the SMS Retriever reports a successful start, so the receiver is
     * registered only when retrieval is active.
     */
    private void onSmsClientStarted(Void aVoid) {
        registerSmsReceiver();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_balance_transfer_otp;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before the watchers are attached, because each watcher calls
        // it.
        presenter = new BalanceTransferPresenter(sessionManager);
        presenter.setView(this);

        setHomeEnabled(true);
        setToolbarTitle(getString(StringResourceIds.transfer));
        setToolbarVisible(true);
        setBackEnabled(true);

        // Get balance transfer data from arguments
        if (getArguments() != null && getArguments().getString("balanceTransfer") != null) {
            // If the argument is missing, balanceTransfer stays null, and startResendCountdown
            // then returns without starting a timer.
            balanceTransfer = new Gson().fromJson(getArguments().getString("balanceTransfer"), BalanceTransfer.class);
        }

        if (getArguments() != null) {
            eventAmount = getArguments().getInt("eventAmount", 0);
            eventCost = getArguments().getDouble("eventCost", 0);
        }

        // The boxes are bound in onViewCreated, which the framework runs before onActivityCreated,
        // so they are non-null here.
        otpDigit1.addTextChangedListener(firstDigitWatcher);
        otpDigit2.addTextChangedListener(secondDigitWatcher);
        otpDigit3.addTextChangedListener(thirdDigitWatcher);
        otpDigit4.addTextChangedListener(fourthDigitWatcher);

        // Runs after the transfer is parsed, because the countdown reads its resendInterval.
        initOtpScreen();

        // The SMS Retriever is started only when the reported Play services version reaches this
        // threshold; below it, the code must be typed.
        if (AndroidUtils.getPlayServicesVersion(getActivity()) >= 10200000) {
            startSmsRetriever3();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so updateResendTimer does not run after destruction, then removes
        // the SMS receiver.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        unregisterSmsReceiver();
    }

    private void fillOtpFields(String otp) {
        if (!isAdded() || getView() == null) return;

        // Counts the boxes that already hold text.
        int count = 0;
        if (!TextUtils.isEmpty(otpDigit1.getText())) {
            ++count;
        }
        if (!TextUtils.isEmpty(otpDigit2.getText())) {
            ++count;
        }
        if (!TextUtils.isEmpty(otpDigit3.getText())) {
            ++count;
        }
        if (!TextUtils.isEmpty(otpDigit4.getText())) {
            ++count;
        }

        // If three or more boxes are already filled, the SMS code is not applied, so the user's
        // nearly complete entry is not overwritten.
        if (count >= 3) {
            return;
        }

        // Each setText fires that box's watcher. Once all four are set, the fourth watcher sees
        // four characters and calls confirmTransfer.
        if (otp != null && otp.length() == 4) {
            otpDigit1.setText(String.valueOf(otp.charAt(0)));
            otpDigit2.setText(String.valueOf(otp.charAt(1)));
            otpDigit3.setText(String.valueOf(otp.charAt(2)));
            otpDigit4.setText(String.valueOf(otp.charAt(3)));
        }
    }

    private void startResendCountdown() {

        // Without a transfer, or with a null resendInterval, no countdown starts and the resend
        // button keeps its current state.
        if (balanceTransfer == null) return;

        Integer resendInterval;
        if (balanceTransfer.getData().getAttribute().getResendInterval() != null) {
            resendInterval = balanceTransfer.getData().getAttribute().getResendInterval();
        } else {
            return;
        }

        // If a loop is already running, only the remaining seconds are reset, and the running loop
        // picks up the new value on its next tick.
        this.resendInterval = resendInterval;
        if (timerHandler == null) {
            timerHandler = new Handler();
            timerRunnable = this::updateResendTimer;
            timerHandler.postDelayed(timerRunnable, 0);
        }
    }

    private void startSmsRetriever3() {
        // Only success is handled. A failed start leaves the receiver unregistered.
        SmsRetriever.getClient(getActivity())
                .startSmsRetriever()
                .addOnSuccessListener(this::onSmsClientStarted);
    }

    private void registerSmsReceiver() {
        if (!isAdded() || getView() == null) return;

        // Removing any earlier receiver first prevents two receivers from handling the same SMS.
        unregisterSmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        smsReceiver = new SmsReceiver();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Requiring SmsRetriever.SEND_PERMISSION limits delivery to senders that hold that
        // permission.
        ContextCompat.registerReceiver(requireActivity(), smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
    }

    private void unregisterSmsReceiver() {
        // Any exception from unregistering, for example when the receiver is not registered, is
        // ignored, so onDestroy and re-registration can call this freely.
        try {
            if (smsReceiver != null) getActivity().unregisterReceiver(smsReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void setTransferSucceeded(boolean b) {

        // Records the confirm outcome only when the analytics instance can be created.
        TransferAnalytics instance = TransferAnalytics.create();
        if (instance != null)
            instance.trackTransferConfirm(SharePageType.Balance, b);
    }

    @Override
    public void showTransferHistory(BalanceTransferHistory res) {

    }

    /**
     * Used for both outcomes. isSuccess decides what happens when the dialog is dismissed.
     */
    public void showResultDialog(String title, String message, boolean isSuccess) {
        LayoutInflater inflater = getLayoutInflater();
        View customView = inflater.inflate(LayoutIds3.dialog_layout_balance_trans_res, null, false);

        ImageView imgDismissDialog = customView.findViewById(ResourceIds.imgDismissDialog);
        TextView tvDescription = customView.findViewById(ResourceIds.tvDescription);
        TextView tvTitle = customView.findViewById(ResourceIds.tvTitle);

        tvTitle.setText(title);
        tvDescription.setText(message);

        // Clears all saved session data every time a result dialog is shown, whether the transfer
        // succeeded or failed.
        if (sessionManager != null) sessionManager.clearAllSavedData();

        // Because the dialog is cancelable, back presses also reach the dismiss listener. Success
        // navigates back, and failure calls dismissFailure.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(customView)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (isSuccess) {
                            navigateBack();
                        } else {
                            dismissFailure();
                        }
                    }
                })
                .show();

        // The close icon and the OK button both only dismiss, so the listener above is the single
        // place that decides where to go next.
        imgDismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        View btnOK = customView.findViewById(ResourceIds.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    public class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions, broadcasts without extras and a missing status.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                if (intent.getExtras() == null) return;
                Bundle bundle = intent.getExtras();
                Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                if (status == null) return;
                // Only a SUCCESS status reads the message. Any other status code falls through the
                // switch without effect.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                            String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            // An empty or null extracted code leaves the boxes untouched.
                            String otp = findOtpCode(message);
                            if (!TextUtils.isEmpty(otp)) {
                                fillOtpFields(otp);
                            }
                        }
                        break;
                }
            }
        }
    }

    private void onResendClick(View view) {


        // Blocks further taps while the resend request is in flight. updateResendTimer makes the
        // button clickable again once a restarted countdown (from onOtpResent or showError)
        // reaches zero.
        resendButton.setClickable(false);
        resendButton.setClickable(false);
        presenter.resendOtp(balanceTransfer);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the views here so that onActivityCreated can attach watchers to them.
        FragmentBalanceTransferOtpBinding binding = FragmentBalanceTransferOtpBinding.bind(view);

        messageText = binding.otpSentText;
        timerText = binding.resendText;
        resendButton = binding.resendButton;

        otpDigit1 = binding.otpDigit1;
        otpDigit2 = binding.otpDigit2;
        otpDigit3 = binding.otpDigit3;
        otpDigit4 = binding.otpDigit4;

        resendButton.setOnClickListener(this::onResendClick);

        AppBarBinder.create(this, binding.toolbar)
                .setTitle(getString(StringResourceIds.transfer));

        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Disables itself before re-dispatching, so the dispatcher passes the
                        // press to the next handler instead of calling this one again.
                        setEnabled(false);
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                });
    }
}
