/*
 * Shows a four-box OTP entry screen for adding a linked account and passes the completed code to
 * an OtpPresenter. onCreate reads the request type, id, resend interval and phone number from the
 * arguments that newInstance stores. onActivityCreated then attaches the presenter, installs one
 * watcher per box, starts the resend countdown and, on recent Play services, starts SMS retrieval.
 * Each watcher moves focus forward and submits once the joined boxes make four characters and
 * requestId is positive. An SMS caught by SmsReceiver is parsed and written into the boxes, which
 * triggers that same path. Presenter callbacks show toasts or dialogs, and a resend result
 * restarts a 30-second countdown.
 */
package mm.cws.telenor.app.mvp.view.multi_account.otp;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import utils.FormatUtils;

import contracts.OtpView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

import presenters.OtpPresenter;

public class FragmentAddAccountOtpFragment extends MvpBaseFragment implements OtpView {

    /**
     * Created in onActivityCreated; the watchers and the resend handler call it, so they must not
     * fire before it exists.
     */
    private OtpPresenter presenter;
    @BindView(R.id.tvOtpSent)
    TextView tvOtpSent;
    @BindView(R.id.tvDontGetOtp)
    TextView tvDontGetOtp;
    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;

    /**
     * The four boxes are read in order 1 to 4 by getOtpValue.
     */
    @BindView(R.id.etOtp1)
    EditText etOtp1;
    @BindView(R.id.etOtp2)
    EditText etOtp2;
    @BindView(R.id.etOtp3)
    EditText etOtp3;
    @BindView(R.id.etOtp4)
    EditText etOtp4;
    /**
     * These defaults apply when no arguments are given. requestId -1 blocks both verification and
     * resend, since each requires requestId > 0; resend also needs a non-empty requestType.
     */
    private String requestType = "";
    private int requestId = -1;
    /**
     * Runs once box 1 holds exactly one character. It moves focus to box 2 and, if the joined code
     * is already four characters long (for example, boxes 2 to 4 were filled first), hides the
     * keyboard and verifies. Watchers 2 and 3 follow the same pattern for the next box.
     */
    private TextWatcher otp1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Deleting the character gives length 0, so backspace never moves focus or submits.
            if (s.length() == 1) {
                etOtp2.requestFocus();
                final String ot = getOtpValue();
                if (!TextUtils.isEmpty(ot) && ot.length() == 4) {
                    FormatUtils.hideKeyboard(requireActivity());
                    if (requestId > 0) {
                        presenter.verifyOtp(ot, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher otp2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                etOtp3.requestFocus();
                final String ot = getOtpValue();
                if (!TextUtils.isEmpty(ot) && ot.length() == 4) {
                    FormatUtils.hideKeyboard(requireActivity());
                    if (requestId > 0) {
                        presenter.verifyOtp(ot, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };
    private TextWatcher otp3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                etOtp4.requestFocus();
                final String ot = getOtpValue();
                if (!TextUtils.isEmpty(ot) && ot.length() == 4) {
                    FormatUtils.hideKeyboard(requireActivity());
                    if (requestId > 0) {
                        presenter.verifyOtp(ot, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };
    /**
     * The last box has no field after it, so it hides the keyboard as soon as it gets a character,
     * whether or not the code is complete.
     */
    private TextWatcher otp4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                FormatUtils.hideKeyboard(requireActivity());
                final String ot = getOtpValue();
                if (!TextUtils.isEmpty(ot) && ot.length() == 4) {
                    FormatUtils.hideKeyboard(requireActivity());
                    if (requestId > 0) {
                        presenter.verifyOtp(ot, requestId);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Non-null only after registerSmsReceiver has run; onDestroyView uses this to unregister once
     * and then clears it.
     */
    SmsReceiver smsReceiver;
    /**
     * Joins the boxes in order and skips empty ones, so gaps collapse. For example, '1', '', '3',
     * '4' yields '134': length 3, so the watchers do not submit it.
     */
    private String getOtpValue() {
        String value = "";
        if (!TextUtils.isEmpty(etOtp1.getText().toString())) {
            value = etOtp1.getText().toString();
        }
        if (!TextUtils.isEmpty(etOtp2.getText().toString())) {
            value += etOtp2.getText().toString();
        }
        if (!TextUtils.isEmpty(etOtp3.getText().toString())) {
            value += etOtp3.getText().toString();
        }
        if (!TextUtils.isEmpty(etOtp4.getText().toString())) {
            value += etOtp4.getText().toString();
        }
        return value;
    }

    private Runnable resendRunnable = null;
    /**
     * The handler also serves as a running flag. startResendCountdown starts a countdown only when
     * it is null, and updateResendCountdown nulls it when the countdown ends or the view is gone.
     */
    private Handler resendHandler = null;
    /**
     * Seconds left before resend is allowed. onCreate overwrites it from the arguments; a missing
     * value gives -1, so the first tick shows the resend button at once.
     */
    private Integer resendInterval = 30;
    private String phoneNumber = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new OtpPresenter<>(dataManager);
        presenter.attachView(this);
        // The watchers are attached only after the presenter exists, because any text change can
        // reach presenter.verifyOtp.
        etOtp1.addTextChangedListener(otp1Watcher);
        etOtp2.addTextChangedListener(otp2Watcher);
        etOtp3.addTextChangedListener(otp3Watcher);
        etOtp4.addTextChangedListener(otp4Watcher);
        initOtpScreen();
        // The SMS Retriever API needs Play services 10.2 or newer
        if (FormatUtils.getPlayServicesVersion(getActivity()) >= 10200000) {
            startSmsRetriever3();
        }
    }

    private void initOtpScreen() {
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            tvOtpSent.setText(getString(R.string.we_have_sent_an_otp_to_x, phoneNumber));
        }
        startResendCountdown();
        // The keyboard opens after a one-second delay. showKeyboard rechecks isAdded and getView
        // because the fragment may be gone by then.
        new Handler().postDelayed(() -> showKeyboard(), 1000);
    }

    private void showKeyboard() {
        if (isAdded() && getView() != null) {
            etOtp1.requestFocus();
            FormatUtils.showKeyboard(requireActivity(), etOtp1);
        }
    }

    /**
     * Both buttons of the error dialog do the same thing: close it and call g1 on the parent
     * fragment manager.
     */
    private void onErrorDialogDismissed(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        getParentFragmentManager().g1();
    }

    private void onErrorDialogOkClicked(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        getParentFragmentManager().g1();
    }

    /**
     * Unlike the error dialog, both buttons here also post an AccountLinkEvents event after
     * calling i1 on the parent manager.
     */
    private void onValidationDialogDismissed(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        getParentFragmentManager().i1("MultiAcLinkMgtFragment", 1);
        events.AccountLinkEvents.INSTANCE.post(null);
    }

    private void onValidationDialogOkClicked(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        getParentFragmentManager().i1("MultiAcLinkMgtFragment", 1);
        events.AccountLinkEvents.INSTANCE.post(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(true);
        setToolbarTitle(getString(R.string.label_add_account));
        setBackButtonVisible(true);
        setBottomBarHidden(true);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorDialog(String title, String msg) {
        View root = getLayoutInflater().inflate(R.layout.dialog_telenor_assoc_load_balance_error, null, false);
        ImageView imgDismiss = root.findViewById(R.id.imgDismissDialog);
        TextView tvMessage = root.findViewById(R.id.txtDescription);
        TextView tvTitle = root.findViewById(R.id.txtTitle);
        tvTitle.setText(title);
        tvMessage.setText(msg);
        // The dialog is cancelable, so a back press closes it without running either button
        // listener and without touching the parent fragment manager.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(root).setCancelable(true).show();
        imgDismiss.setOnClickListener((View view) -> onErrorDialogDismissed(alertDialog, view));
        root.findViewById(R.id.btnOK).setOnClickListener((View view) -> onErrorDialogOkClicked(alertDialog, view));
    }

    @Override
    public void onBalanceTransferResult(BalanceTransfer balanceTransfer) {
        // The countdown restarts only when the fragment still has a view and the response carries
        // data and attributes; the toast also needs a non-empty message.
        if (isAdded() && getView() != null && balanceTransfer.getData() != null && balanceTransfer.getData().getAttribute() != null) {
            if (balanceTransfer.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(balanceTransfer.getData().getAttribute().getResponse().getMessage())) {
                Toast.makeText(getActivity(), balanceTransfer.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
            }
            // Resets to a fixed 30 seconds rather than the interval from the arguments. If a
            // countdown is still running, startResendCountdown does nothing, but that running
            // countdown picks up the new value.
            resendInterval = 30;
            startResendCountdown();
        }
    }

    @Override
    public void showValidationError(AddAccountOtpValidationResponse response) {
        View root = getLayoutInflater().inflate(R.layout.dialog_telenor_assoc_load_balance_error, null, false);
        ImageView imgDismiss = root.findViewById(R.id.imgDismissDialog);
        TextView tvMessage = root.findViewById(R.id.txtDescription);
        TextView tvTitle = root.findViewById(R.id.txtTitle);
        // Reads data, attribute and response without null checks, so a null anywhere in that chain
        // throws here.
        tvTitle.setText(response.getData().getAttribute().getResponse().getTitle());
        tvMessage.setText(response.getData().getAttribute().getResponse().getMessage());
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setView(root).setCancelable(true).show();
        imgDismiss.setOnClickListener((View view) -> onValidationDialogDismissed(alertDialog, view));
        root.findViewById(R.id.btnOK).setOnClickListener((View view) -> onValidationDialogOkClicked(alertDialog, view));
    }

    @OnClick
    void tvResendOtpClick() {
        // Resend goes out only with a valid id and type. The button is clickable only after the
        // countdown ends.
        if (requestId > 0 && !requestType.isEmpty()) {
            presenter.resendOtp(requestId, requestType);
        }
    }

    /**
     * interval and requestId are unboxed by putInt, so passing null for either throws.
     */
    public static FragmentAddAccountOtpFragment newInstance(String requestType, Integer interval, Integer requestId, String phoneNo) {
        FragmentAddAccountOtpFragment fragmentAddAccountOtpFragment = new FragmentAddAccountOtpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("REQUEST_TYPE_KEY", requestType);
        bundle.putInt("REQUEST_INTERVAL_KEY", interval);
        bundle.putInt("REQUEST_ID_KEY", requestId);
        bundle.putString("PHONE_NUMBER_KEY", phoneNo);
        fragmentAddAccountOtpFragment.setArguments(bundle);
        return fragmentAddAccountOtpFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_account_otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestType = getArguments().getString("REQUEST_TYPE_KEY", "");
            requestId = getArguments().getInt("REQUEST_ID_KEY", -1);
            // A missing interval gives -1, which ends the countdown on its first tick.
            resendInterval = getArguments().getInt("REQUEST_INTERVAL_KEY", -1);
            phoneNumber = getArguments().getString("PHONE_NUMBER_KEY", "");
        }
    }

    /**
     * Each tick, while resendInterval > 0, hides the resend button, shows the seconds left,
     * decrements the count and reposts itself one second later. Values above 9 and values 1 to 9
     * use different prefix strings. Starting at 30, the label shows 30, 29, down to 1; the next
     * tick finds 0 and shows the button.
     */
    private void updateResendCountdown() {
        if (isAdded() && getView() != null) {
            if (resendInterval > 0) {
                tvResendOtp.setClickable(false);
                tvResendOtp.setEnabled(false);
                tvResendOtp.setVisibility(View.GONE);
                if (resendInterval > 9) {
                    tvDontGetOtp.setText(getString(R.string.don_t_get_otp_00) + resendInterval);
                } else {
                    tvDontGetOtp.setText(getString(R.string.don_t_get_otp_000) + resendInterval);
                }
                resendInterval--;
                resendHandler.postDelayed(resendRunnable, 1000);
            } else {
                tvResendOtp.setClickable(true);
                tvResendOtp.setEnabled(true);
                tvResendOtp.setVisibility(View.VISIBLE);
                tvDontGetOtp.setText(getString(R.string.don_t_get_otp));
                resendHandler.removeCallbacks(resendRunnable);
                // Nulling the handler marks the countdown as finished, so a later
                // startResendCountdown can begin a new one.
                resendHandler = null;
            }
        } else {
            // If the view is gone, the loop stops: nothing is reposted and the handler is cleared,
            // so a restart is possible.
            resendHandler = null;
        }
    }

    private void startResendCountdown() {
        if (resendHandler == null) {
            resendHandler = new Handler();
            resendRunnable = () -> updateResendCountdown();
            // A delay of 0 makes the first tick run right away, so the label updates without
            // waiting a second.
            resendHandler.postDelayed(resendRunnable, 0);
        }
    }

    private void startSmsRetriever3() {
        // The receiver is registered only when the start task succeeds; no failure listener is
        // added, so on failure nothing is registered.
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener((Void aVoid) -> onSmsRetrieverStarted(aVoid));
    }

    private void onSmsRetrieverStarted(Void aVoid) {
        registerSmsReceiver();
    }

    private void registerSmsReceiver() {
        // The task can finish after the view is destroyed. Registering then would leave a receiver
        // that onDestroyView, which has already run, never unregisters.
        if (isAdded() && getView() != null) {
            IntentFilter intentFilter = new IntentFilter();
            smsReceiver = new SmsReceiver();
            final String action = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
            intentFilter.addAction(action);
            // The receiver is registered on the activity, so onDestroyView must unregister it
            // there too.
            getActivity().registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroyView() {
        if (smsReceiver != null) {
            requireActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDestroyView();
    }

    private String extractOtp(String message) {
        // The group matches either nothing or the start of the text, so any run of four digits
        // matches. find returns the first run: 'code 1234 sent' gives '1234', and '123456' gives
        // '1234'.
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

    private void fillOtpFields(String otp) {
        if (isAdded() && getView() != null) {
            // Only an exact four-character code is written. Each setText fires that field's
            // watcher, which moves focus and can start verification. The fields are cleared
            // first, so only the fourth digit completes the code.
            if (otp != null && otp.length() == 4) {
                etOtp1.setText("");
                etOtp2.setText("");
                etOtp3.setText("");
                etOtp4.setText("");
                etOtp1.setText(String.valueOf(otp.charAt(0)));
                etOtp2.setText(String.valueOf(otp.charAt(1)));
                etOtp3.setText(String.valueOf(otp.charAt(2)));
                etOtp4.setText(String.valueOf(otp.charAt(3)));
            }
        }
    }

    /**
     * Acts only on SMS_RETRIEVED broadcasts that carry extras, a success status and a message. If
     * any of these is missing, it returns without doing anything.
     */
    public class SmsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                if (intent.getExtras() == null) {
                    return;
                }
                Bundle extrasWithSms = intent.getExtras();
                Status status = (Status) extrasWithSms.get(SmsRetriever.EXTRA_STATUS);
                if (status == null) {
                    return;
                }
                // Any status other than success is ignored, leaving the boxes for manual entry.
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                        String messageWithOtp = (String) extrasWithSms.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        String otp = extractOtp(messageWithOtp);
                        // Messages with no four-digit run give null, so nothing is filled.
                        if (!TextUtils.isEmpty(otp)) {
                            fillOtpFields(otp);
                        }
                    }
                }
            }
        }
    }
}
