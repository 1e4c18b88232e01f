/*
 * Shows a four-box OTP entry screen for a request id and type passed as arguments, and hands the
 * typed code to FnfOtpPresenter once the boxes together hold four characters. A handler-posted
 * runnable counts down and keeps the resend link hidden for 30 ticks, then reveals it. A
 * successful resend resets that count. When Play services is recent enough, the SMS retriever is
 * started; once it is running, a receiver fills the boxes from the first four-digit run in the
 * incoming message, and that in turn fires validation. Presenter results come back through the
 * OtpView callbacks as toasts or dialogs, which either leave the screen or call goToStep(1).
 */
package mm.cws.telenor.app.mvp.view.fnf;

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

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import unnamed.AndroidUtils;
import unnamed.Logger2;

import unnamed.FnfOtpPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.OtpView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.fnf.ResendOtpResponse;
import mm.cws.telenor.app.mvp.model.fnf.ValidateOtpResponse;
import unnamed.MvpBaseFragment;

public class FragmentFnfPlanShareOtp extends MvpBaseFragment implements OtpView {

  /**
   * requestId must be non-null because putInt unboxes it. Both values are read back in onCreate
   * under the same keys.
   */
  public static FragmentFnfPlanShareOtp newInstance(Integer requestId, String requestType) {

    Bundle args = new Bundle();
    args.putInt("REQUEST_ID_KEY", requestId);
    args.putString("REQUEST_TYPE_KEY", requestType);

    FragmentFnfPlanShareOtp fragment = new FragmentFnfPlanShareOtp();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_fnf_plan_share_otp;
  }

  protected String getLogTag() {
    return "FragmentFnfPlanShareOtp";
  }

  private FnfOtpPresenter presenter;

  TextView tvOtpSent;

  TextView tvDontGetOtp;

  TextView tvResendOtp;

  EditText etOtp1;

  EditText etOtp2;

  EditText etOtp3;

  EditText etOtp4;

  /**
   * Each watcher acts when its box holds exactly one character. It moves focus to the next box
   * and, when the four boxes together give four characters, hides the keyboard and asks the
   * presenter to validate. Validation only happens for a positive request id.
   */
  private TextWatcher otp1Watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if (charSequence.length() == 1) {
        etOtp2.requestFocus();
        String otp = getOtp();
        if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
          AndroidUtils.hideSoftKeyboard(requireActivity());
          if (requestId > 0) {
            presenter.validateOtp(otp, requestId);
          }
        }
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  private TextWatcher otp2Watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if (charSequence.length() == 1) {
        etOtp3.requestFocus();
        String otp = getOtp();
        if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
          AndroidUtils.hideSoftKeyboard(requireActivity());
          if (requestId > 0) {
            presenter.validateOtp(otp, requestId);
          }
        }
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  private TextWatcher otp3Watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if (charSequence.length() == 1) {
        etOtp4.requestFocus();
        String otp = getOtp();
        if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
          AndroidUtils.hideSoftKeyboard(requireActivity());
          if (requestId > 0) {
            presenter.validateOtp(otp, requestId);
          }
        }
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  /**
   * The last box has no next box to focus, so it only hides the keyboard before running the same
   * four-character check.
   */
  private TextWatcher otp4Watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      if (charSequence.length() == 1) {
        AndroidUtils.hideSoftKeyboard(requireActivity());
        String otp = getOtp();
        if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
          AndroidUtils.hideSoftKeyboard(requireActivity());
          if (requestId > 0) {
            presenter.validateOtp(otp, requestId);
          }
        }
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  /**
   * Registered only after the SMS retriever starts, and kept so it can be unregistered on
   * re-registration and on destroy.
   */
  SmsRetrievedReceiver smsReceiver;
  private Runnable countdownRunnable = null;
  private Handler countdownHandler = null;
  /**
   * Number of one-second ticks left before the resend link appears; it is reset to 30 after a
   * successful resend.
   */
  private Integer resendCountdown = 30;
  /**
   * Stays -1 when no argument was given, which keeps both validation and resend from reaching the
   * presenter.
   */
  private int requestId = -1;
  private String requestType = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      requestId = getArguments().getInt("REQUEST_ID_KEY", -1);
      requestType = getArguments().getString("REQUEST_TYPE_KEY", "");
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Removes any pending countdown tick so it cannot run after the fragment is destroyed.
    if (countdownHandler != null) {
      countdownHandler.removeCallbacks(countdownRunnable);
    }
    unregisterSmsReceiver();

  }

  @Override
  public void onResume() {
    super.onResume();
    setBackButtonVisible(true);
    setToolbarTitle(getString(R.string.label_transfer));
    setToolbarVisible(true);
    hideBottomNavigation(false);
  }

  void tvResendOtpClick() {
    // Resend needs a non-empty request type and an id above -1, and the presenter is called only
    // for a positive id. The link then stays unclickable until a successful resend restarts the
    // countdown and the countdown reaches zero.
    if (!requestType.isEmpty() && requestId > -1) {
      tvResendOtp.setClickable(false);
      tvResendOtp.setClickable(false);
      if (requestId > 0) {
        presenter.resendOtp(requestId, requestType);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding must come first, because the watchers, the timer and the presenter callbacks all use
    // the bound views.
    ButterKnife.bind(this, view);
    presenter = new FnfOtpPresenter(homeSessionManager);
    presenter.setView(this);
    etOtp1.addTextChangedListener(otp1Watcher);
    etOtp2.addTextChangedListener(otp2Watcher);
    etOtp3.addTextChangedListener(otp3Watcher);
    etOtp4.addTextChangedListener(otp4Watcher);

    showOtpSentAndStartTimer();
    // The SMS retriever is only started at or above this Play services version; below it, the code
    // must be typed by hand.
    if (AndroidUtils.getPlayServicesVersion(getActivity()) >= 10200000) {
      startSmsRetriever2();
    }


  }

  /**
   * Empty boxes are skipped, so the result is shorter than four characters until every box holds
   * one. For example, boxes "1", "", "3", "4" give "134", which the watchers do not validate.
   */
  private String getOtp() {
    String otpNo = "";
    if (!TextUtils.isEmpty(etOtp1.getText().toString())) {
      otpNo = etOtp1.getText().toString();
    }

    if (!TextUtils.isEmpty(etOtp2.getText().toString())) {
      otpNo += etOtp2.getText().toString();
    }

    if (!TextUtils.isEmpty(etOtp3.getText().toString())) {
      otpNo += etOtp3.getText().toString();
    }

    if (!TextUtils.isEmpty(etOtp4.getText().toString())) {
      otpNo += etOtp4.getText().toString();
    }

    return otpNo;
  }

  private void showOtpSentAndStartTimer() {

    // The "+" is prepended to the stored value. When that value is null or empty, the layout's own
    // text stays.
    if (homeSessionManager.getPrefKey() != null && (!TextUtils.isEmpty(homeSessionManager.getPrefKey()))) {
      tvOtpSent.setText("We have sent an OTP to\n+" + homeSessionManager.getPrefKey());
    }

    startResendCountdown();
    // Focus is delayed by 1000 ms, and focusOtpField re-checks that the view still exists because
    // the fragment may be gone by then.
    new Handler().postDelayed(() -> focusOtpField(), 1000);
  }

  private void focusOtpField() {
    if (!isAdded() || getView() == null) {
      return;
    }
    etOtp1.requestFocus();
     AndroidUtils.showSoftKeyboard(requireActivity(), etOtp1);
  }

  /**
   * For the message dialog, the close icon and the OK button have the same outcome: the dialog is
   * dismissed and this fragment is popped off the back stack.
   */
  private void dismissMessageDialogAndPop(final AlertDialog messageDialog, View v) {
    messageDialog.dismiss();
    getParentFragmentManager().popBackStack();
  }

  private void confirmMessageDialogAndPop(final AlertDialog messageDialog, View v) {
    messageDialog.dismiss();
    getParentFragmentManager().popBackStack();
  }

  /**
   * Both buttons of the validation error dialog dismiss it and call goToStep(1).
   */
  private void dismissErrorDialogAndRetry(final AlertDialog errorDialog, View v) {
    errorDialog.dismiss();
    goToStep(1);
  }

  private void confirmErrorDialogAndRetry(final AlertDialog errorDialog, View v) {
    errorDialog.dismiss();
    goToStep(1);
  }

  @Override
  public void showMessageDialog(String title, String message) {
    // Presenter callbacks can arrive after the view is gone, so this returns without building a
    // dialog.
    if (!isAdded() || getView() == null) {
      return;
    }
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_telenor_assoc_load_balance_error, null, false);
    ImageView imgDismissDialog = dialogView.findViewById(R.id.imgDismissDialog);
    TextView txtDescription = dialogView.findViewById(R.id.txtDescription);
    TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
    txtTitle.setText(title);
    txtDescription.setText(message);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent);
    AlertDialog messageDialog = builder.setView(dialogView).setCancelable(true).show();
    imgDismissDialog.setOnClickListener(v -> dismissMessageDialogAndPop(messageDialog, v));
    dialogView.findViewById(R.id.btnOK).setOnClickListener(v -> confirmMessageDialogAndPop(messageDialog, v));
  }


  @Override
  public void showError(String message) {
    if (!isAdded() || getView() == null) {
      return;
    }
    // A null or empty message falls back to the text "Failed".
    if (!TextUtils.isEmpty(message)) {
      Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void showValidationError(ValidateOtpResponse response) {
    if (!isAdded() || getView() == null) {
      return;
    }

    View dialogView = getLayoutInflater().inflate(R.layout.dialog_telenor_assoc_load_balance_error, null, false);
    ImageView imgDismissDialog = dialogView.findViewById(R.id.imgDismissDialog);
    TextView txtDescription = dialogView.findViewById(R.id.txtDescription);
    TextView txtTitle = dialogView.findViewById(R.id.txtTitle);

    // Title and message come from the nested response object of the validation result.
    txtTitle.setText(response.getData().getAttribute().getResponse().getTitle());
    txtDescription.setText(response.getData().getAttribute().getResponse().getMessage());
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent);
    AlertDialog errorDialog = builder.setView(dialogView).setCancelable(true).show();
    imgDismissDialog.setOnClickListener(v -> dismissErrorDialogAndRetry(errorDialog, v));
    dialogView.findViewById(R.id.btnOK).setOnClickListener(v -> confirmErrorDialogAndRetry(errorDialog, v));

  }

  /**
   * Runs once per tick. While the count is positive, it hides the resend link, shows the remaining
   * seconds as 00:SS and reposts itself after 1000 ms. At zero, it shows the link and drops the
   * handler so startResendCountdown can create a new one. Starting from 30, the labels run from
   * 00:30 down to 00:01; counts of 9 or less get a leading zero, so 5 shows 00:05.
   */
  private void updateResendCountdown() {
    if (!isAdded() || getView() == null) {
      // Nulling the handler here ends the chain, since no further tick is posted.
      countdownHandler = null;
      return;
    }
    if (resendCountdown > 0) {
      tvResendOtp.setClickable(false);
      tvResendOtp.setEnabled(false);
      tvResendOtp.setVisibility(View.GONE);

      if (resendCountdown > 9) tvDontGetOtp.setText("Don’t get OTP? 00:" + resendCountdown);
      else tvDontGetOtp.setText("Don’t get OTP? 00:0" + resendCountdown);

      resendCountdown -= 1;

      countdownHandler.postDelayed(countdownRunnable, 1000);
    } else {
      tvResendOtp.setClickable(true);
      tvResendOtp.setEnabled(true);
      tvResendOtp.setVisibility(View.VISIBLE);
      tvDontGetOtp.setText("Don’t get OTP?");
      countdownHandler.removeCallbacks(countdownRunnable);
      countdownHandler = null;
    }
  }

  @Override
  public void onResendOtpSuccess(ResendOtpResponse response) {
    if (!isAdded() || getView() == null) {
      return;
    }
    // The countdown restarts whenever data and attribute are present; the toast additionally needs
    // a request id in the response.
    if (response.getData() != null && response.getData().getAttribute() != null) {
      if (response.getData().getAttribute().getRequestId() != null) {
        Toast.makeText(getActivity(), getString(R.string.otp_resend_successfull), Toast.LENGTH_LONG).show();
      }
      resendCountdown = 30;
      startResendCountdown();
    }
  }

  public class SmsRetrievedReceiver extends BroadcastReceiver {

    private String extractOtpCode(String message) {
      // The empty alternative matches anywhere, so find returns the first four consecutive digits
      // in the message; in "code 123456" that is "1234".
      Pattern otpPattern = Pattern.compile("(|^)\\d{4}");
      if (message != null) {
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find() && matcher.group().length() > 0 && matcher.group(0) != null) {
          return matcher.group(0);
        }
      }
      return null;
    }

    private void fillOtpFields(String otp) {
      if (!isAdded() || getView() == null) {
        return;
      }

      // Each setText runs that box's watcher. When the boxes are empty beforehand, the fourth call
      // completes the code and triggers validation.
      if (otp != null && otp.length() == 4) {
        etOtp1.setText(String.valueOf(otp.charAt(0)));
        etOtp2.setText(String.valueOf(otp.charAt(1)));
        etOtp3.setText(String.valueOf(otp.charAt(2)));
        etOtp4.setText(String.valueOf(otp.charAt(3)));
      }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {

        // A missing extras bundle or a missing status ends handling of the broadcast without any
        // effect.
        if (intent.getExtras() == null) return;

        final Bundle extras = intent.getExtras();
        Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

        if (smsRetrieverStatus == null) return;

        if (smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS) {
          // Get SMS message contents.
          if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {

            String smsMessage = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
            String otpCode = extractOtpCode(smsMessage);

            // A message without four consecutive digits leaves the boxes untouched.
            if (otpCode == null || TextUtils.isEmpty(otpCode)) return;

            fillOtpFields(otpCode);
          }
        }
      }
    }
  }

  private void registerSmsReceiver() {
    if (!isAdded() || getView() == null) {
      return;
    }

    IntentFilter filter = new IntentFilter();
    // Removing any earlier receiver first keeps a single registration when this runs more than
    // once.
    unregisterSmsReceiver();
    smsReceiver = new SmsRetrievedReceiver();
    filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
    // Passing SmsRetriever.SEND_PERMISSION means only broadcasts from senders holding that
    // permission are delivered.
    getActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);

  }

  private void startResendCountdown() {
    // A non-null handler means a countdown is already running, so the existing chain simply
    // continues with the current count. A new chain runs its first tick immediately.
    if (countdownHandler == null) {
      countdownHandler = new Handler();
      countdownRunnable = () -> updateResendCountdown();
      countdownHandler.postDelayed(countdownRunnable, 0);
    }
  }

  private void startSmsRetriever2() {
    SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
    Task<Void> task = client.startSmsRetriever();
    // The receiver is registered only after the retriever task succeeds; if the task fails,
    // nothing listens for the message.
    task.addOnSuccessListener(aVoid -> onSmsClientStarted(aVoid));

  }

  private void onSmsClientStarted(Void v) {
    registerSmsReceiver();
  }

  private void unregisterSmsReceiver() {
    // Unregistering a receiver that the activity does not hold throws. The exception is logged and
    // ignored, which lets onDestroy and registerSmsReceiver call this unconditionally.
    try {

      if (smsReceiver != null) {
        requireActivity().unregisterReceiver(smsReceiver);
      }

    } catch (Exception e) {
      Logger2.error(getLogTag(), e.getMessage());
    }
  }
}
