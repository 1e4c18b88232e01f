/*
 * Runs the four-box one-time-code screen that confirms a pending transfer. onCreate and
 * onActivityCreated read the transfer type, a Gson-encoded BalanceTransfer and event amount and
 * cost from the arguments, then start a resend countdown from the transfer's resend interval. When
 * Play services is new enough, they also start the SMS Retriever and register a receiver that
 * copies a four-digit code from the SMS into the boxes. Each box's watcher moves focus and, once
 * all four hold a digit, sends the code and the stored request id to the presenter. The presenter
 * answers through showTransferResult, showResendResult or showError, and the outcome dialog's
 * dismissal leaves the screen.
 */
package mm.cws.telenor.app.mvp.view.home.suboo_share;

import androidx.core.content.ContextCompat;
import androidx.activity.OnBackPressedCallback;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;
import mm.cws.telenor.app.utils.cleverTap.TransferAnalytics;

import unnamed.AppLogger;
import unnamed.AndroidUtils;
import unnamed.FragmentBalanceTransferOtpBinding;
import unnamed.StyleIds;
import unnamed.LayoutIds3;
import unnamed.MvpBaseFragment;
import unnamed.FacebookFirebaseTracker;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.TransferView;
import unnamed.AppBarBinder;
import unnamed.SubooSharePresenter;

public class SubooShareOTPFragment extends MvpBaseFragment implements TransferView {

    private SubooSharePresenter presenter;

    TextView otpSentText;
    TextView resendText;
    TextView resendButton;
    EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4;

    /**
     * Created only in registerSmsReceiver after the retriever task succeeds, so it stays null when
     * retrieval never started; unregisterSmsReceiver checks for that.
     */
    SmsReceiver smsReceiver;

    /**
     * Read with getFloat from the "eventCost" argument and widened to double; it is only forwarded
     * to confirmOtp.
     */
    private double eventCost;

    private int eventAmount;

    /**
     * Parsed once in onActivityCreated. Its request id is overwritten by resend results, so every
     * later confirmOtp sends the newest id. The watchers dereference it, so it must be present
     * before a full code is entered.
     */
    BalanceTransfer balanceTransfer;
    /**
     * A null handler means no countdown is ticking. startResendCountdown posts a tick only when it
     * is null, and updateResendCountdown sets it back to null at zero.
     */
    Handler resendHandler;
    Runnable countdownRunnable;

    private final TransferAnalytics cleverTap = TransferAnalytics.create();

    private String transferType = "";

    private Integer accountType = null;

    /**
     * Seconds left before resend is offered. startResendCountdown resets it, and each tick
     * decrements it by one.
     */
    private Integer countdownSeconds;

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_balance_transfer_otp;
    }

    @Override
    public void showError(String message) {
        // The countdown is restarted on any error, so resend is hidden again for a full interval.
        // An empty message falls back to a generic retry string.
        if (isAdded() && getView() != null) {
            startResendCountdown();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(StringResourceIds.str_failed_please_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showResendResult(BalanceTransfer balanceTransfer) {
        // Only a response with data and attribute counts. The new request id replaces the stored
        // one so the next code confirmation matches the resent code, and the countdown restarts.
        // Any other response does nothing and leaves the resend button as onResendClicked left it.
        if (isAdded() && getView() != null) {
            if (balanceTransfer != null && balanceTransfer.getData() != null && balanceTransfer.getData().getAttribute() != null) {
                if (balanceTransfer.getData().getAttribute().getRequestId() != null) {
                    this.balanceTransfer.getData().getAttribute().setRequestId(balanceTransfer.getData().getAttribute().getRequestId());
                }
                if (balanceTransfer.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(balanceTransfer.getData().getAttribute().getResponse().getMessage())) {
                    Toast.makeText(getActivity(), balanceTransfer.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
                }
                startResendCountdown();
            }
        }
    }

    @Override
    public void setSubmitEnabled(boolean isSuccess) {
        // The success flag and the "type" argument go to analytics only; nothing on screen
        // changes. Without arguments nothing is tracked.
        final Bundle arguments = getArguments();

        if (arguments == null) return;

        final String transferType = arguments.getString("type");
        if (cleverTap == null) {
            return;
        }
        cleverTap.trackTransferType(transferType, isSuccess);
    }

    @Override
    public void showSettings(BalanceTrasnferSettings balanceTrasnferSettings) {

    }

    @Override
    public void showTransferCreated(BalanceTransfer balanceTransfer, int amount, double cost) {

    }

    @Override
    public void showTransferResult(BalanceTransfer balanceTransfer, int eventAmount, double eventCost) {
        // A response with data and attribute is treated as success. Anything else, including null,
        // logs a failed event and shows a failure dialog whose dismissal closes the screen.
        if (isAdded() && getView() != null) {
            if (balanceTransfer != null
                    && balanceTransfer.getData() != null
                    && balanceTransfer.getData().getAttribute() != null) {

                showTransferResult(balanceTransfer);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("status", "failed");
                if(sessionManager != null && sessionManager.getStoredSequence() != null) {
                    bundle.putInt("user_id", sessionManager.getStoredSequence());
                }
                FacebookFirebaseTracker.dispatchEvent(getTrackingContext(), getScreenName(), bundle, "Balance_Transfer_otp");
                if (balanceTransfer != null
                        && balanceTransfer.getErrors() != null
                        && balanceTransfer.getErrors().getMessage() != null
                        && balanceTransfer.getErrors().getMessage().getResponse() != null
                        && balanceTransfer.getStatus() != null) {
                    // The server's own title and message are used only when both are non-empty.
                    // Otherwise a fixed title and the generic failure string are shown. The logged
                    // tags 1, 2 and 3 record which of the three branches ran.
                    if (!TextUtils.isEmpty(balanceTransfer.getErrors().getMessage().getResponse().getTitle())
                            && !TextUtils.isEmpty(balanceTransfer.getErrors().getMessage().getResponse().getMessage())) {
                        AppLogger.logTaggedText("response", "1");
                        showResultDialog(balanceTransfer.getErrors().getMessage().getResponse().getTitle(),
                                balanceTransfer.getErrors().getMessage().getResponse().getMessage(), false);
                    } else {
                        AppLogger.logTaggedText("response", "2");
                        showResultDialog("Transfer Failed",
                                getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
                    }
                } else {
                    AppLogger.logTaggedText("response", "3");
                    showResultDialog("Transfer Failed",
                            getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
                }
            }
        }
    }

    private void showTransferResult(BalanceTransfer balanceTransfer) {
        // Clears the stored home balance before reporting success. The user id is attached to the
        // event only when a stored sequence exists.
        sessionManager.setHomeBalance(null);
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        if(sessionManager != null && sessionManager.getStoredSequence() != null) {
            sessionManager.setHomeBalance(null);
            bundle.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getTrackingContext(), getScreenName(), bundle, "Balance_Transfer_otp");
        // Null server title or message becomes an empty string. With no response object at all, a
        // fixed success title and string are used. Success dialogs pass true, so dismissal
        // navigates back.
        if (balanceTransfer.getData().getAttribute().getResponse() != null) {
            showResultDialog(balanceTransfer.getData().getAttribute().getResponse().getTitle() != null ? balanceTransfer.getData().getAttribute().getResponse().getTitle() : "",
                    balanceTransfer.getData().getAttribute().getResponse().getMessage() != null ? balanceTransfer.getData().getAttribute().getResponse().getMessage() : "",
                    true);
        } else {
            showResultDialog("Transfer Success",
                    getActivity().getResources().getString(StringResourceIds.balance_transfer_success), true);
        }
    }

    @Override
    public void showHistory(BalanceTransferHistory balanceTransferHistory) {

    }

    /**
     * Every outcome dialog first clears all saved session data, whether the transfer succeeded or
     * failed. Closing via the icon, the OK button or cancelling (the dialog is cancelable) all end
     * in the same dismiss listener, which picks navigateBack or closeScreen from isBack.
     */
    public void showResultDialog(String title, String message, final boolean isBack) {
        // setup the alert builder
        View view = getLayoutInflater().inflate(LayoutIds3.dialog_layout_balance_trans_res, null, false);
        ImageView imgClose = (ImageView) view.findViewById(ResourceIds.imgDismissDialog);
        TextView tvDesc = (TextView) view.findViewById(ResourceIds.tvDescription);
        TextView tvTitle = (TextView) view.findViewById(ResourceIds.tvTitle);
        tvTitle.setText(title);
        tvDesc.setText(message);
        if (sessionManager != null) {
            sessionManager.clearAllSavedData();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (isBack) {
                            navigateBack();
                        } else {
                            closeScreen();
                        }
                    }
                });

        // The shown dialog is kept so the icon and OK handlers below can dismiss it and trigger
        // the dismiss listener.
        final AlertDialog alertDialog = builder.show();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        View okButton = view.findViewById(ResourceIds.btnOK);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * Receives the SMS Retriever broadcast. Status code 0 is the Play services success code, and
     * only then is the message read. A message with no four-digit run yields null and leaves the
     * boxes untouched.
     */
    public class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (status == null) {
                    return;
                }
                if (status.getStatusCode() == 0 && intent.hasExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")) {
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    final String retrievedOtp = extractOtp(message);
                    if (!TextUtils.isEmpty(retrievedOtp)) {
                        fillOtpFields(retrievedOtp);
                    }
                }
            }
        }
    }

    /**
     * Views are already bound by onViewCreated, so the watchers can be attached here. The
     * arguments are parsed before showOtpScreen because its countdown needs the transfer's resend
     * interval.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SubooSharePresenter(sessionManager);
        presenter.setView(this);
        setToolbarVisible(true);
        setToolbarTitle(getString(StringResourceIds.transfer));
        setBackButtonVisible(true);
        setTitleVisible(true);

        if (getArguments() != null && getArguments().getString("balanceTransfer") != null) {
            balanceTransfer = new Gson().fromJson(getArguments().getString("balanceTransfer"), BalanceTransfer.class);
        }
        if (getArguments() != null) {
            eventAmount = getArguments().getInt("eventAmount", 0);
            eventCost = getArguments().getFloat("eventCost", 0);
        }

        otpDigit1.addTextChangedListener(otpDigit1Watcher);
        otpDigit2.addTextChangedListener(otpDigit2Watcher);
        otpDigit3.addTextChangedListener(otpDigit3Watcher);
        otpDigit4.addTextChangedListener(otpDigit4Watcher);

        showOtpScreen();

        // Below Play services version 10200000 the retriever is never started and no receiver is
        // registered, so the code must be typed.
        if (AndroidUtils.getPlayServicesVersion(getActivity()) >= 10200000) {
            startSmsRetriever4();
        }
    }
    /**
     * All four watchers follow one pattern: a box reaching one character moves focus on and
     * submits once the joined code is four long. For example, with boxes 1, 2 and 4 already
     * holding "1", "2" and "4", typing "3" in box 3 joins "1234" and submits from box 3's watcher.
     */
    TextWatcher otpDigit1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit2.requestFocus();
                String otp = concatOtpFields();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    presenter.confirmOtp(getAccountType(), transferType, otp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher otpDigit2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit3.requestFocus();
                String otp = concatOtpFields();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    presenter.confirmOtp(getAccountType(), transferType, otp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher otpDigit3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                otpDigit4.requestFocus();
                String otp = concatOtpFields();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    presenter.confirmOtp(getAccountType(), transferType, otp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The last box hides the keyboard as soon as it gets a character, even if an earlier box is
     * still empty, and submits only when all four are filled.
     */
    TextWatcher otpDigit4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                String otp = concatOtpFields();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    presenter.confirmOtp(getAccountType(), transferType, otp, balanceTransfer.getData().getAttribute().getRequestId(), eventAmount, eventCost);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Empty boxes are skipped, not padded, so a gap shortens the result. Boxes "1", "", "3" and
     * "4" give "134", whose length of 3 blocks submission.
     */
    private String concatOtpFields() {
        String otp = "";
        if (!TextUtils.isEmpty(otpDigit1.getText().toString())) {
            otp = otpDigit1.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit2.getText().toString())) {
            otp = otp + otpDigit2.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit3.getText().toString())) {
            otp = otp + otpDigit3.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit4.getText().toString())) {
            otp = otp + otpDigit4.getText().toString();
        }

        return otp;
    }

    /**
     * The empty alternative in the pattern can match at any position, so find() returns the first
     * four consecutive digits anywhere. "Code 123456" yields "1234", taken from the start of the
     * longer number. Null is returned for a null message or no match.
     */
    private String extractOtp(String message) {
        String otpPattern = "(|^)\\d{4}";
        Pattern pattern = Pattern.compile(otpPattern);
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

    /**
     * The sent-to text is set only when the stored preference value is non-empty. The delayed step
     * runs one second later and checks the view again, since the fragment may be gone by then.
     */
    private void showOtpScreen() {
        if (sessionManager.getPrefKey() != null && !TextUtils.isEmpty(sessionManager.getPrefKey())) {
            otpSentText.setText(getString(StringResourceIds.we_have_sent_an_otp_to_x, sessionManager.getPrefKey()));
        }
        startResendCountdown();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getView() != null) {
                    otpDigit1.requestFocus();
                    AndroidUtils.hideSoftKeyboardForField(getActivity(), otpDigit1);
                }
            }
        }, 1000);
    }

    /**
     * Each tick shows the remaining seconds, decrements and reposts itself after one second. An
     * interval of 3 shows 00:03, 00:02 and 00:01, and the fourth tick reveals the button. At zero
     * the handler is nulled so a later startResendCountdown can post a fresh chain. If the view is
     * gone, the tick does nothing and posts no further tick.
     */
    private void updateResendCountdown() {
        if (isAdded() && getView() != null) {
            if (countdownSeconds > 0) {
                resendButton.setClickable(false);
                resendButton.setEnabled(false);
                resendButton.setVisibility(View.GONE);
                String formattedValue = String.format(Locale.ENGLISH, " 00:%02d", countdownSeconds);
                resendText.setText(getString(StringResourceIds.didnt_get_otp) + formattedValue);
                countdownSeconds--;
                resendHandler.postDelayed(countdownRunnable, 1000);
            } else {
                resendButton.setClickable(true);
                resendButton.setEnabled(true);
                resendButton.setVisibility(View.VISIBLE);
                resendText.setText(getString(StringResourceIds.didnt_get_otp));
                resendHandler.removeCallbacks(countdownRunnable);
                resendHandler = null;
            }
        }
    }

    /**
     * Registration waits until the retriever task has succeeded. A failed task has no listener, so
     * no receiver is ever created.
     */
    private void onSmsRetrieverStarted(Void aVoid) {
        registerSmsReceiver();
    }

    /**
     * The receiver is registered on the activity, so unregisterSmsReceiver removes it there.
     * SmsRetriever.SEND_PERMISSION limits senders to holders of that permission. Flag 2 is
     * ContextCompat.RECEIVER_EXPORTED, which lets Play services, a separate app, deliver the
     * broadcast.
     */
    private void registerSmsReceiver() {
        if (isAdded() && getView() != null) {
            IntentFilter intentFilter = new IntentFilter();
            smsReceiver = new SmsReceiver();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            ContextCompat.registerReceiver(requireActivity(), smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, 2);
        }
    }

    /**
     * If three or more boxes already hold text, the retrieved code is ignored so the user's typing
     * is not overwritten. With two or fewer filled, all are replaced. Only a code of exactly four
     * characters is applied.
     */
    private void fillOtpFields(String retrievedOtp) {
        if (isAdded() && getView() != null) {
            int count = 0;
            if (!TextUtils.isEmpty(otpDigit1.getText())) {
                count += 1;
            }
            if (!TextUtils.isEmpty(otpDigit2.getText())) {
                count += 1;
            }
            if (!TextUtils.isEmpty(otpDigit3.getText())) {
                count += 1;
            }
            if (!TextUtils.isEmpty(otpDigit4.getText())) {
                count += 1;
            }
            if (count >= 3) {
                return;
            }
            if (retrievedOtp != null && retrievedOtp.length() == 4) {
                // Setting the four fields in order fires each watcher. The fields are cleared
                // first, so only the fourth one completes the code and submits.
                otpDigit1.setText("");
                otpDigit2.setText("");
                otpDigit3.setText("");
                otpDigit4.setText("");
                otpDigit1.setText(String.valueOf(retrievedOtp.charAt(0)));
                otpDigit2.setText(String.valueOf(retrievedOtp.charAt(1)));
                otpDigit3.setText(String.valueOf(retrievedOtp.charAt(2)));
                otpDigit4.setText(String.valueOf(retrievedOtp.charAt(3)));
            }
        }
    }

    /**
     * Each call resets the seconds to the full interval. A tick is posted only when no handler is
     * running, so calling this mid-countdown restarts the count without starting a second chain of
     * ticks. The transfer's data and attribute must be non-null here.
     */
    private void startResendCountdown() {
        if (balanceTransfer == null) {
            return;
        }
        if (balanceTransfer.getData().getAttribute().getResendInterval() == null) {
            return;
        }
        countdownSeconds = balanceTransfer.getData().getAttribute().getResendInterval();
        if (resendHandler == null) {
            resendHandler = new Handler();
            countdownRunnable = () -> updateResendCountdown();
            resendHandler.postDelayed(countdownRunnable, 0);
        }
    }

    /**
     * Only success is handled, and it leads to registerSmsReceiver.
     */
    private void startSmsRetriever4() {
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
        Task<Void> task = client.startSmsRetriever();
        task
                .addOnSuccessListener((Void aVoid) -> onSmsRetrieverStarted(aVoid));
    }

    /**
     * The button stays unclickable until a countdown started by showResendResult or showError
     * reaches zero and re-enables it. The presenter receives the whole stored transfer and the
     * transfer type.
     */
    private void onResendClicked(View v) {
        resendButton.setClickable(false);
        resendButton.setClickable(false);
        presenter.resendOtp(balanceTransfer, transferType);
    }

    /**
     * Any exception from unregistering is swallowed, for example the IllegalArgumentException
     * Android throws for a receiver that is not registered.
     */
    private void unregisterSmsReceiver() {
        try {
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The view fields are filled here from the binding and must be set before onActivityCreated
     * attaches the watchers and starts the countdown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentBalanceTransferOtpBinding binding = FragmentBalanceTransferOtpBinding.bind(view);
        final AppBarBinder screenBinder = AppBarBinder.create(this, binding.toolbar);
        screenBinder.setTitle(getString(StringResourceIds.transfer));

        otpSentText = binding.otpSentText;
        resendText = binding.resendText;
        resendButton = binding.resendButton;
        otpDigit1 = binding.otpDigit1;
        otpDigit2 = binding.otpDigit2;
        otpDigit3 = binding.otpDigit3;
        otpDigit4 = binding.otpDigit4;
        resendButton.setOnClickListener(clickedView -> onResendClicked(clickedView));

        // The callback is tied to the view lifecycle. On back it disables itself and
        // re-dispatches, so the next handler in the dispatcher performs the normal back action.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Removes any pending countdown tick so it cannot run after the fragment is destroyed, then
     * drops the SMS receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendHandler != null) {
            resendHandler.removeCallbacks(countdownRunnable);
        }

        unregisterSmsReceiver();
    }

    /**
     * Arguments are dereferenced without a null check here, so the fragment must be created with
     * arguments. A missing "type" becomes an empty string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transferType = getArguments().getString("type", "");
    }

    /**
     * Read once and cached. getInt returns 0 when the "accountType" key is absent, and the result
     * stays null only when there are no arguments.
     */
    public Integer getAccountType() {
        if (this.accountType == null && getArguments() != null) {
            this.accountType = getArguments().getInt("accountType");
        }
        return this.accountType;
    }
}
