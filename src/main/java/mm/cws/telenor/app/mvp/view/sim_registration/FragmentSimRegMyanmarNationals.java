/*
 * Runs a form for registering a SIM against an identity document. The user picks an ID type from
 * the NRC data held in the session, enters or composes the ID number, checks eligibility through
 * the presenter, and captures front and back ID photos by camera or gallery. Photos can be sent
 * for OCR, which can fill in the name and ID number. Registering another number adds an OTP step
 * with a resend countdown and SMS Retriever auto-fill. On submit the form is validated, multipart
 * fields are built, and either one of the presenter's submit calls runs at once or a confirmation
 * dialog is shown first, whose screenshot becomes the optional consent image.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import util.AnalyticsTracker;
import util.FormatUtils;
import util.ImageCaptureDialog;
import util.Logger;
import util.ScreenCapture;
import util.ViewAnimator;

import okhttp3.MediaType;

import okhttp3.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import registration.IdTypeAdapter;
import registration.SimRegistrationView;
import registration.TownShipAdapter;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.home.HomeProfile;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.IdType;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.IsSecondImageRequired;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.OcrEnable;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.TownShip;
import unnamed.MvpBaseFragment;

import tracing.TraceLog;

import presenter.Presenter;

import widget.LoadingIndicator;

/**
 * Acts as the presenter's SimRegistrationView: requests go out through simRegPresenter, and
 * replies come back through the on*, showOcrError and onEligibilityCheck* callbacks below. Check,
 * OTP, edit and submit handlers call matches on registrationType, which is null until an ID type
 * has been chosen in the ID type spinner, so those handlers rely on that choice having been made
 * first.
 */
public class FragmentSimRegMyanmarNationals extends MvpBaseFragment
        implements SimRegistrationView {

    /**
     * Resends the OTP for the current contact number with the requestType and requestId that
     * onOtpRequested stored from the first OTP response.
     */
    @OnClick
    void tvResendOtpClick() {
        // Before any OTP has been requested both values are null, so a tap does nothing.
        if (requestType == null || requestId == null) {
            return;
        }
        // Stops repeated taps from firing extra resend requests while one is in flight;
        // tickCountdown makes the link clickable again when a countdown ends.
        tvResendOtp.setClickable(false);
        simRegPresenter.resendOtp(requestType, requestId, etContactNumber.getText().toString());
    }

    /**
     * Starts at most one countdown chain: a second call while countdownHandler is set does
     * nothing, so onBalanceTransferResponse can reset resendInterval to 30 without starting a
     * second ticker.
     */
    private void startCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new Handler();
            countdownRunnable = () -> tickCountdown();
            // The first tick is posted with no delay, so the timer text appears at once. Later
            // ticks reschedule themselves one second apart.
            countdownHandler.postDelayed(countdownRunnable, 0);
        }
    }

    // Updates the resend timer once per second until it reaches zero.
    private void tickCountdown() {

        // Once the fragment is detached the chain ends here without rescheduling, so no later tick
        // touches views that are gone.
        if (!isAdded() || getView() == null) {
            return;
        }

        if (resendInterval > 0) {
            tvResendOtp.setClickable(false);
            tvResendOtp.setEnabled(false);
            tvResendOtp.setVisibility(View.GONE);

            // Pads one-digit values so the timer keeps two digits: 30 shows as "00:30" and 5 as
            // "00:05".
            if (resendInterval > 9)
                tvDontGetOtp.setText("Don’t get OTP? 00:" + resendInterval);
            else
                tvDontGetOtp.setText("Don’t get OTP? 00:0" + resendInterval);
            // The value is shown first and then decremented. Starting at 30, the ticks show 30
            // down to 1, and the tick after that takes the else branch, so resend becomes
            // available about 30 seconds after the start.
            resendInterval--;
            // Reschedules the same runnable, so the chain lives only as long as countdownHandler
            // keeps posting it.
            countdownHandler.postDelayed(countdownRunnable, 1000);
        } else {
            // When the countdown ends, the resend link is made clickable, enabled and visible
            // again.
            tvResendOtp.setClickable(true);
            tvResendOtp.setEnabled(true);
            tvResendOtp.setVisibility(View.VISIBLE);
            tvDontGetOtp.setText("Don’t get OTP?");
            // Clearing the handler lets the next startCountdown call begin a fresh chain.
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
        }

    }

    private boolean isInitialized = false;
    /**
     * Created and attached in onActivityCreated. Every request in this fragment, from state codes
     * to submission, goes through it, so nothing that uses it may run before then.
     */
    private Presenter simRegPresenter;

    /**
     * Built once, the first time setupStateSpinner runs, and reused after that, so later calls
     * keep the state code list already loaded.
     */
    ArrayAdapter<String> stateCodeAdapter;
    /**
     * Replaced with a new adapter each time a state is selected, so it always holds the township
     * codes of the current state.
     */
    ArrayAdapter<String> townShipAdapter;

    /**
     * Read by btnSubmitClick as the optional field; when it is null or empty, an empty string is
     * sent instead.
     */
    String optionalText;

    @BindView(R.id.etFullName)
    EditText etFullName;

    /**
     * Bound to the etIdNumberNrc view. It holds the ID number for every type except composed NRIC
     * entry, and it also holds the NRIC number filled in by OCR.
     */
    @BindView(R.id.etIdNumberNrc)
    EditText etIdNumber;

    /**
     * Holds the typed part of a composed NRIC number, which is appended after the state code,
     * township code and number spinner values.
     */
    @BindView(R.id.etIdNumberNric)
    EditText etIdNumberNric;

    @BindView(R.id.etStudentIDIssuingIns)
    EditText etStudentIDIssuingIns;

    @BindView(R.id.tvIDNumberText)
    TextView tvIDNumberText;

    @BindView(R.id.btnCheckReg)
    Button btnCheckReg;

    /**
     * Its adapter is built by setupStateSpinner. A selection rebuilds spinnerTownShipCode for that
     * state index.
     */
    @BindView(R.id.spinnerStateCode)
    Spinner spinnerStateCode;

    @BindView(R.id.spinnerTownShipCode)
    Spinner spinnerTownShipCode;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.rbSelfRegistration)
    RadioButton rbSelfRegistration;

    @BindView(R.id.rbOtherRegistration)
    RadioButton rbOtherRegistration;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.llNricIdNumber)
    LinearLayout llNricIdNumber;

    @BindView(R.id.llStudentIDIssuingIns)
    LinearLayout llStudentIDIssuingIns;

    @BindView(R.id.llOptionalInformation)
    LinearLayout llOptionalInformation;

    /**
     * Holds TownShip objects from the session data. The value of the selected item is the third
     * segment of a composed NRIC number.
     */
    @BindView(R.id.spinnerNumber)
    Spinner spinnerNumber;

    /**
     * Each of the four OTP boxes takes one digit. Their watchers are attached only while
     * other-number registration is selected.
     */
    @BindView(R.id.etOtp1)
    EditText etOtp1;

    @BindView(R.id.etOtp2)
    EditText etOtp2;

    @BindView(R.id.etOtp3)
    EditText etOtp3;

    @BindView(R.id.etOtp4)
    EditText etOtp4;

    @BindView(R.id.containerViewOtpValidation)
    RelativeLayout containerViewOtpValidation;

    @BindView(R.id.etContactNumber)
    EditText etContactNumber;

    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;

    @BindView(R.id.tvDontGetOtp)
    TextView tvDontGetOtp;

    /**
     * Disabled and dimmed once an OTP has been requested. It becomes usable again on an ID type
     * change or through showOcrError.
     */
    @BindView(R.id.btnGetSimRegOtp)
    RelativeLayout btnGetSimRegOtp;

    @BindView(R.id.containerViewOtherRegNumber)
    RelativeLayout containerViewOtherRegNumber;

    @BindView(R.id.rgUserSimReg)
    RadioGroup rgUserSimReg;

    @BindView(R.id.spinnerIdType)
    Spinner spinnerIdType;

    @BindView(R.id.tvEligibility)
    TextView tvEligibility;

    @BindView(R.id.imgEligibility)
    ImageView imgEligibility;

    /**
     * Dimmed to 0.7 alpha when the ID is not eligible and restored to full alpha when it is.
     */
    @BindView(R.id.containerView)
    LinearLayout containerView;

    @BindView(R.id.cbTermsAndCond)
    CheckBox cbTermsAndCond;

    @BindView(R.id.tvCheckBoxText)
    TextView tvCheckBoxText;

    @BindView(R.id.tvOptionalInfo)
    TextView tvOptionalInfo;

    @BindView(R.id.tvOtpSent)
    TextView tvOtpSent;

    @BindView(R.id.tvTakePhotoOne)
    TextView tvTakePhotoOne;

    @BindView(R.id.imgCaptureOne)
    ImageView imgCaptureOne;

    @BindView(R.id.tvTakePhotoTwo)
    TextView tvTakePhotoTwo;

    @BindView(R.id.imgCaptureTwo)
    ImageView imgCaptureTwo;

    @BindView(R.id.ivContactPick)
    ImageView ivContactPick;

    @BindView(R.id.tvEditIdNumber)
    TextView tvEditIdNumber;

    /**
     * Moves focus to the next OTP box as soon as this one holds a character, and hides the
     * keyboard once all four boxes together hold four characters.
     */
    private TextWatcher otp1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is checked after the change, so deleting the character does not move
            // focus.
            if (s.length() == 1) {
                etOtp2.requestFocus();
                String otp = getOtpText();
                // getOtpText joins only the non-empty boxes. A length of 4 therefore means the
                // combined boxes hold four characters, for example "1","2","3","4".
                if (!TextUtils.isEmpty(otp) && otp.length() == 4)
                    FormatUtils.hideKeyboard(requireActivity());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same as otp1Watcher, except that focus moves on to the third box.
     */
    private TextWatcher otp2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                etOtp3.requestFocus();
                String otp = getOtpText();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4)
                    FormatUtils.hideKeyboard(getActivity());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same as otp1Watcher, except that focus moves on to the fourth box.
     */
    private TextWatcher otp3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                etOtp4.requestFocus();
                String otp = getOtpText();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4)
                    FormatUtils.hideKeyboard(getActivity());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The last box has no next box to focus, so it only hides the keyboard when the code is
     * complete.
     */
    private TextWatcher otp4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                String otp = getOtpText();
                if (!TextUtils.isEmpty(otp) && otp.length() == 4)
                    FormatUtils.hideKeyboard(requireActivity());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Restores the "check your ID" prompt whenever the NRIC digits change. Unlike
     * resetEligibility, it leaves isEligible and btnSubmit as they are.
     */
    private TextWatcher nricWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The tick or cross from the previous check is hidden, and the check button is shown
            // again.
            imgEligibility.setVisibility(View.GONE);
            tvEligibility.setText(getString(R.string.check_your_id_to_proceed_registration));
            tvEligibility.setTextColor(Color.parseColor("#007AD0"));
            btnCheckReg.setVisibility(View.VISIBLE);
            // The check button is enabled only while the field has text, so an empty NRIC cannot
            // be sent for checking.
            if (s.toString().isEmpty()) {
                btnCheckReg.setEnabled(false);
            } else btnCheckReg.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Watches etIdNumber. Any edit runs resetEligibility in full, so an earlier eligible result
     * cannot carry over to a different ID and submit stays disabled until the ID is checked again.
     */
    private TextWatcher idNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // resetEligibility also disables btnSubmit and sets isEligible to false.
            resetEligibility();
            if (s.toString().isEmpty()) {
                btnCheckReg.setEnabled(false);
            } else btnCheckReg.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The id of the selected ID type taken from the session list. It stays null until a real type
     * is chosen, and validateForm unboxes it when it looks up the second-image rule.
     */
    private Integer idTypeId = null;
    /**
     * True while an NRIC number is composed from the spinners and etIdNumberNric. onOcrValidated
     * sets it to false once the front page has been read into etIdNumber, and ID number building
     * in the check and submit handlers switches on it.
     */
    private boolean isNricEntry = true;

    /**
     * The multipart fields are built in btnSubmitClick and kept as fields so that the confirmation
     * dialog's OK handler can send the same values later.
     */
    MultipartBody.Part namePart = null;
    MultipartBody.Part firstBlankPart = null;
    MultipartBody.Part secondBlankPart = null;
    MultipartBody.Part idNumberPart = null;
    MultipartBody.Part idTypePart = null;
    MultipartBody.Part extraPart = null;
    MultipartBody.Part datePart = null;
    MultipartBody.Part optionalPart = null;
    MultipartBody.Part contactPart = null;
    MultipartBody.Part issuingInstitutionPart = null;
    MultipartBody.Part otpPart = null;
    MultipartBody.Part requestIdPart = null;
    /**
     * Comes from the OTP response. A value of 1 makes other-number registration show the
     * confirmation dialog before submitting.
     */
    private Integer consentPopup = null;
    /**
     * resendInterval starts at 30 seconds, is replaced by the value in the OTP response, and
     * tickCountdown counts it down in place. A requestId of null or 0 is treated by
     * validateOtpForm as "no OTP requested".
     */
    private Integer requestId = null, resendInterval = 30;
    /**
     * Sent back with requestId when the OTP is resent.
     */
    private String requestType = null;

    /**
     * The runnable and handler exist only while a countdown is running; both are created in
     * startCountdown, and the handler is cleared when it ends or when the ID type changes.
     */
    private Runnable countdownRunnable = null;
    private Handler countdownHandler = null;

    /**
     * Set once an OTP response arrives. While it is set, the contact picker is ignored, so the
     * number cannot change after an OTP has been sent to it.
     */
    private boolean isOtpRequested = false;
    /**
     * Set after OCR has filled in the ID number. tvEditIdNumberClick does nothing until then.
     */
    private boolean isIdEditable = false;

    /**
     * Sent as the date field when it is non-empty; otherwise the date field is an empty string.
     */
    private String formattedDate;
    /**
     * One of "NRIC", "DRIVING", "STUDENT" or "NRC OTHER", set by the show*Fields methods. It
     * decides which fields are validated, how the ID number is built and which submit call is
     * used.
     */
    private String registrationType;

    /**
     * 1 means the front page and 2 the back page. It is set by the capture taps, and activity
     * results, OCR results and resets all act on the slot it names.
     */
    private int photoSlot = 1;

    /**
     * Written on every eligibility result and reset. The submit button's enabled state is what
     * actually gates submission.
     */
    private boolean isEligible = false;

    /**
     * Activity request codes that route results in onActivityResult. Contacts, camera and gallery
     * each have their own code.
     */
    private final int requestCodeContacts = 1;
    private final int requestCodeCamera = 2;
    private final int requestCodeGallery = 3;

    /**
     * The permission codes travel on a separate channel from the activity request codes, so the
     * value 2 meaning contacts here does not clash with requestCodeCamera.
     */
    protected final int permissionCodeContacts = 2;

    protected final int permissionCodeCamera = 1;

    /**
     * Set by showCapturedImage and cleared by the reset methods. validateForm requires the front
     * flag, and the back flag only when the ID type needs a second image.
     */
    private boolean isFrontImageCaptured = false;

    private boolean isBackImageCaptured = false;
    /**
     * True while a photo is out for OCR validation. Both capture taps are ignored until
     * onOcrValidated or onOcrFailed clears it.
     */
    private boolean isOcrInProgress = false;

    public static FragmentSimRegMyanmarNationals newInstance() {
        return new FragmentSimRegMyanmarNationals();
    }

    /**
     * Asks Play services to start listening for an incoming SMS. The broadcast receiver is
     * registered only once that start has succeeded.
     */
    private void startSmsRetriever5() {
        Task<Void> task = SmsRetriever.getClient(requireActivity()).startSmsRetriever();
        // The listener reads no value from the Void result; it only signals that the retriever
        // started.
        task.addOnSuccessListener(result -> onSmsRetrieved(result));
    }

    private void onSmsRetrieved(Void v) {
        registerSmsReceiver();
    }

    /**
     * Receives the SMS Retriever broadcast. It is an inner class so that it can call fillOtpFields
     * on this fragment.
     */
    public class SmsRetrieveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {

                // A broadcast without extras carries no status, so it is ignored.
                if (intent.getExtras() == null) return;

                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status == null) {
                    return;
                }

                // SUCCESS and TIMEOUT go through the same code. A broadcast without the message
                // extra returns below, so only an actual message can fill the boxes.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                    case CommonStatusCodes.TIMEOUT:
                        if (!intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                            return;
                        }
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // The first four-digit run in the message becomes the OTP; if none is
                        // found, the boxes are left untouched.
                        String otp = extractOtp(message);
                        if (!TextUtils.isEmpty(otp)) fillOtpFields(otp);
                        break;
                }
            }
        }
    }

    SmsRetrieveReceiver smsReceiver;

    /**
     * Registers a fresh receiver on the host activity for the SMS Retriever action.
     */
    private void registerSmsReceiver() {

        // If the fragment is detached before the retriever starts, nothing is registered.
        if (!isAdded() || getView() == null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        // Any earlier receiver is unregistered first, so repeated OTP requests do not stack
        // receivers that would each fill the boxes.
        if (smsReceiver != null) {
            requireActivity().unregisterReceiver(smsReceiver);
        }
        smsReceiver = new SmsRetrieveReceiver();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The receiver is registered on the activity, not on the fragment, so onDestroy must
        // unregister it.
        requireActivity().registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Returns the first four consecutive digits in the SMS, or null when the text is null or has
     * no such run. For example, "Code 4821 valid" gives "4821", and a longer run such as "123456"
     * gives "1234".
     */
    private String extractOtp(String sms) {
        Pattern p = Pattern.compile("(|^)\\d{4}");

        if (sms != null) {
            Matcher m = p.matcher(sms);
            // find scans left to right, so the earliest four-digit match wins.
            if (m.find() && m.group().length() > 0) {
                if (m.group(0) != null) return m.group(0);
                else return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Fills the ID type spinner from the session's NRC data. If that data is missing, the spinner
     * gets an empty list with no placeholder.
     */
    private void setupIdTypeSpinner() {
        List<IdType> idTypeList = new ArrayList<>();

        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().getIdType() != null) {
            // Position 0 is a placeholder with id -1. Adapter position n therefore maps to index n
            // - 1 of the session's ID type list, which the listener adjusts for.
            idTypeList.add(new IdType(-1, "Select ID Type"));
            idTypeList.addAll(userSession.getNrcData().getData().getAttribute().getIdType());
        }

        ArrayAdapter<IdType> idTypeAdapter = new IdTypeAdapter(requireContext(),
                android.R.layout.simple_spinner_item, idTypeList);
        idTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdType.setAdapter(idTypeAdapter);

        spinnerIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Runs before the placeholder check, so the placeholder passes both photo labels
                // to ViewAnimator.disable and any real type passes them to ViewAnimator.enable.
                updatePhotoVisibility(position);

                // Choosing the placeholder changes nothing else, so any entered data stays in
                // place.
                if (position == 0) {
                    return;
                }

                // The first entry is the "Select ID Type" placeholder.
                position--;

                // A new ID type starts a fresh application: the eligibility state, both photos,
                // the name, ID, contact and OTP fields are all cleared.
                resetEligibility();

                resetFrontImage();

                etIdNumber.setText("");

                etIdNumber.setText("");
                etFullName.setText("");

                // The contact is cleared together with the OTP state below, because an OTP belongs
                // to one contact and one application.
                etContactNumber.setText("");

                etOtp1.setText("");
                etOtp2.setText("");
                etOtp3.setText("");
                etOtp4.setText("");

                // Resets the OTP flow: the OTP button becomes usable again, the resend link and
                // sent message are hidden, any running countdown is cancelled and the contact
                // field is unlocked.
                isOtpRequested = false;
                isNricEntry = true;
                btnGetSimRegOtp.setEnabled(true);
                btnGetSimRegOtp.setAlpha(1);

                tvResendOtp.setVisibility(View.GONE);
                tvOtpSent.setVisibility(View.GONE);
                // Removing the callback and clearing the handler stops the old chain and lets
                // startCountdown begin a new one.
                if (countdownHandler != null) {
                    countdownHandler.removeCallbacks(countdownRunnable);
                    countdownHandler = null;
                }
                etContactNumber.setEnabled(true);
                tvDontGetOtp.setText(getString(R.string.don_t_get_otp_00_00));

                // Stops before reading the id when the session data or the entry at the adjusted
                // position is missing, so idTypeId keeps its previous value.
                if (userSession.getNrcData() == null ||
                        userSession.getNrcData().getData() == null ||
                        userSession.getNrcData().getData().getAttribute() == null ||
                        userSession.getNrcData().getData().getAttribute().getIdType() == null ||
                        userSession.getNrcData().getData().getAttribute().getIdType().get(position) == null ||
                        userSession.getNrcData().getData().getAttribute().getIdType().get(position).getId() == null)
                    return;

                // Uses the adjusted index. For example, adapter position 2 reads session entry 1.
                idTypeId = userSession.getNrcData().getData().getAttribute().getIdType().get(position).getId();

                if (idTypeId == null)
                    return;

                // Sets the photo labels from the OCR config: a flag equal to 1 for a page asks the
                // user to scan that page, and any other value asks for a plain photo.
                if (userSession.getNrcData() != null &&
                        userSession.getNrcData().getData() != null &&
                        userSession.getNrcData().getData().getAttribute() != null &&
                        userSession.getNrcData().getData().getAttribute().getOcrEnable() != null) {

                    List<OcrEnable> ocrEnables = userSession.getNrcData().getData().getAttribute().getOcrEnable();

                    // Every config entry whose id matches is applied in turn, so if there are
                    // duplicates the last matching entry decides the labels. Entries missing an id
                    // or either page flag are skipped.
                    for (int i = 0; i < ocrEnables.size(); i++) {

                        if (ocrEnables.get(i).getId() == null ||
                                !ocrEnables.get(i).getId().equals(idTypeId) ||
                                ocrEnables.get(i).getImageFront() == null ||
                                ocrEnables.get(i).getImageRear() == null)
                            continue;

                        if (ocrEnables.get(i).getImageFront().equals(1)) {
                            tvTakePhotoOne.setText(getString(R.string.label_scan_id_front_page));
                        } else {
                            tvTakePhotoOne.setText(getString(R.string.label_id_front_page));
                        }

                        if (ocrEnables.get(i).getImageRear().equals(1)) {
                            tvTakePhotoTwo.setText(getString(R.string.scan_id_back_page));
                        } else {
                            tvTakePhotoTwo.setText(getString(R.string.label_id_back_page));
                        }

                    }
                }


                // Maps ID type ids to field sets: 2 is NRIC, 3 driving licence, 4 student and 5
                // NRC other. Any other id only shows etIdNumber and leaves registrationType as it
                // was.
                if (idTypeId == 2) {
                    showNricFields(idTypeId);
                } else {
                    // Non-NRIC types use the single etIdNumber field in place of the composed NRIC
                    // row.
                    llNricIdNumber.setVisibility(View.GONE);
                    etIdNumber.setVisibility(View.VISIBLE);

                    // Attaches both watchers, so an edit to either ID field resets the eligibility
                    // display.
                    etIdNumberNric.addTextChangedListener(nricWatcher);
                    etIdNumber.addTextChangedListener(idNumberWatcher);

                    if (idTypeId == 3) {
                        showDrivingLicenseFields(idTypeId);
                    } else if (idTypeId == 4) {
                        showStudentFields(idTypeId);
                    } else if (idTypeId == 5) {
                        showNrcOtherFields(idTypeId);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets up the "NRC OTHER" type: a free-text ID number that the user can edit, with the OCR
     * edit link and the institution field hidden.
     */
    private void showNrcOtherFields(Integer idTypeId) {
        registrationType = "NRC OTHER";
        etIdNumber.setHint(R.string.id_number_required);

        llNricIdNumber.setVisibility(View.GONE);
        etIdNumber.setVisibility(View.VISIBLE);
        etIdNumber.setText("");

        // Enables the field again in case OCR locked it for a previous type.
        etIdNumber.setEnabled(true);

        tvEditIdNumber.setVisibility(View.GONE);
        llStudentIDIssuingIns.setVisibility(View.GONE);


        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {

            // Finds the second-image rule for this type. If no entry matches, the loop leaves the
            // last entry in the variable, and the id check below rejects it. For example, with the
            // list [{id 3, required 0}] and idTypeId 5, the back photo stays visible.
            IsSecondImageRequired isSecondImageRequired = null;

            // Stops at the first entry whose id equals idTypeId.
            for (int j = 0; j < userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); j++) {

                isSecondImageRequired = userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(j);

                if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            // The back photo is hidden only for a matching rule with required equal to 0. When the
            // list itself is missing, visibility is left as it was.
            if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()
                    && isSecondImageRequired.isRequired() == 0) {
                imgCaptureTwo.setVisibility(View.GONE);
                tvTakePhotoTwo.setVisibility(View.GONE);
            } else {
                imgCaptureTwo.setVisibility(View.VISIBLE);
                tvTakePhotoTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets up the "DRIVING" type. It relies on the caller having already shown etIdNumber and
     * hidden the NRIC row, and only changes the hint, the institution field and the back-photo
     * visibility.
     */
    private void showDrivingLicenseFields(Integer idTypeId) {
        registrationType = "DRIVING";
        // The hint is the only change to etIdNumber here; its enabled state and text come from
        // earlier steps.
        etIdNumber.setHint(R.string.label_license_number);
        llStudentIDIssuingIns.setVisibility(View.GONE);

        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {

            IsSecondImageRequired isSecondImageRequired = null;

            for (int j = 0; j < userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); j++) {

                isSecondImageRequired = userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(j);

                if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()
                    && isSecondImageRequired.isRequired() == 0) {
                imgCaptureTwo.setVisibility(View.GONE);
                tvTakePhotoTwo.setVisibility(View.GONE);
            } else {
                imgCaptureTwo.setVisibility(View.VISIBLE);
                tvTakePhotoTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets up the "STUDENT" type, which is the only type that also asks for the issuing
     * institution.
     */
    private void showStudentFields(Integer idTypeId) {
        registrationType = "STUDENT";
        etIdNumber.setHint(R.string.label_number);
        // validateForm requires this field to be non-empty for the student type.
        llStudentIDIssuingIns.setVisibility(View.VISIBLE);

        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {

            IsSecondImageRequired isSecondImageRequired = null;

            for (int j = 0; j < userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); j++) {

                isSecondImageRequired = userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(j);

                if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()
                    && isSecondImageRequired.isRequired() == 0) {
                imgCaptureTwo.setVisibility(View.GONE);
                tvTakePhotoTwo.setVisibility(View.GONE);
            } else {
                imgCaptureTwo.setVisibility(View.VISIBLE);
                tvTakePhotoTwo.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sets up the "NRIC" type by showing the composed entry row (state, township, number and
     * digits) and hiding the single ID field.
     */
    private void showNricFields(Integer idTypeId) {
        registrationType = "NRIC";
        tvIDNumberText.setText(getString(R.string.id_number_required));
        etIdNumber.setHint("Type in NRIC Number");
        // The composed row takes the place of etIdNumber until OCR fills etIdNumber and
        // onOcrValidated swaps the two back.
        llNricIdNumber.setVisibility(View.VISIBLE);
        etIdNumber.setVisibility(View.GONE);
        llStudentIDIssuingIns.setVisibility(View.GONE);

        // Only the NRIC digits watcher stays active, so edits to the hidden etIdNumber do not
        // reset eligibility.
        etIdNumberNric.addTextChangedListener(nricWatcher);
        etIdNumber.removeTextChangedListener(idNumberWatcher);


        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {

            IsSecondImageRequired isSecondImageRequired = null;

            for (int j = 0; j < userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); j++) {

                isSecondImageRequired = userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(j);

                if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()
                    && isSecondImageRequired.isRequired() == 0) {
                imgCaptureTwo.setVisibility(View.GONE);
                tvTakePhotoTwo.setVisibility(View.GONE);
            } else {
                imgCaptureTwo.setVisibility(View.VISIBLE);
                tvTakePhotoTwo.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size. For a 4000x3000 image and a 400x300 request, the halves 2000x1500 allow 2, 4 and 8 but
     * not 16, so the result is 8 and the decode comes out at 500x375.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested bounds is decoded at full size, with a sample size
        // of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Both dimensions must stay at or above the request, so the decoded image is never
            // smaller than asked for on either side.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Builds the three NRC spinners from session data, provided the fragment is still attached.
     */
    public void setupSpinners(NrcData nrcData) {
        if (!isAdded() || getView() == null)
            return;

        // The state spinner is built first, because selecting a state fills the township code
        // spinner.
        setupStateSpinner(nrcData);
        setupIdTypeSpinner();
        setupTownShipSpinner();
    }

    /**
     * Fills spinnerNumber, not the township code spinner, with the session's TownShip entries.
     */
    private void setupTownShipSpinner() {

        List<TownShip> townshipList = new ArrayList<>();

        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().getTownShip() != null) {
            townshipList.addAll(userSession.getNrcData().getData().getAttribute().getTownShip());
        }

        ArrayAdapter<TownShip> townShipAdapter =
                new TownShipAdapter(requireContext(), android.R.layout.simple_spinner_item,
                        townshipList);

        townShipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // TownShipAdapter decides how each TownShip is shown. Its getValue is what goes into a
        // composed NRIC number.
        spinnerNumber.setAdapter(townShipAdapter);
        spinnerNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing this part of the NRIC clears any earlier eligibility result.
                resetEligibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills the state code spinner from the presenter. With no state codes it returns, leaving
     * both code spinners without an adapter.
     */
    private void setupStateSpinner(NrcData nrcData) {
        // The presenter is expected to hold state codes already, which is why onActivityCreated
        // creates it before initViews.
        if (simRegPresenter.getStateCodes() == null ||
                simRegPresenter.getStateCodes().size() == 0)
            return;

        // The adapter is created only once and is reused on later calls.
        if (stateCodeAdapter == null) {
            stateCodeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    simRegPresenter.getStateCodes());
            stateCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        spinnerStateCode.setAdapter(stateCodeAdapter);
        // Android calls onItemSelected once the adapter's first item is selected, so the township
        // codes for the first state are loaded without any user action.
        spinnerStateCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The state index is passed to the presenter to look up the township codes for
                // that state.
                setupTownShipForState(i);
                resetEligibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the township code spinner for the state at the given index. If the presenter has no
     * list for it, the spinner keeps its previous adapter.
     */
    private void setupTownShipForState(int stateCodeIndex) {
        if (simRegPresenter.getTownShipCodes(stateCodeIndex) == null)
            return;

        // A new adapter is created on every state change, replacing the field.
        townShipAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                simRegPresenter.getTownShipCodes(stateCodeIndex));
        townShipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTownShipCode.setAdapter(townShipAdapter);
        spinnerTownShipCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                resetEligibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sets the HTML terms label and hides the OCR edit link, which only appears after OCR.
     */
    private void initViews() {
        // The terms text is a string resource containing HTML markup, so it is parsed before
        // display.
        tvCheckBoxText.setText(Html.fromHtml(getString(R.string.sim_reg_checkbox)));
        tvEditIdNumber.setVisibility(View.GONE);
        // Without NRC data in the session none of the spinners are built, so no ID type can be
        // chosen.
        if (userSession.getNrcData() != null) {
            setupSpinners(userSession.getNrcData());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sim_registration_my_national;
    }

    /**
     * Builds the ID number for the current type and asks the presenter to check it. Other-number
     * registration also sends the contact number.
     */
    @OnClick
    void btnCheckClick() {

        String idNumber;

        // matches with these literal strings behaves like an exact equality check, since none of
        // them contains regex symbols.
        if (registrationType.matches("NRIC")) {
            if (!isNricEntry) {
                idNumber = etIdNumber.getText().toString().trim();
            } else {
                // The composed NRIC number joins the four parts with no separators. For example,
                // "A", "B", "C" and "123456" give "ABC123456".
                String stateCode = spinnerStateCode.getSelectedItem().toString();
                String townShip = spinnerTownShipCode.getSelectedItem().toString();
                String number = ((TownShip) spinnerNumber.getSelectedItem()).getValue();
                String nric = etIdNumberNric.getText().toString();
                // The same composition is repeated in btnSubmitClick, so both must change together
                // for the checked and submitted IDs to agree.
                idNumber = stateCode + townShip + number + nric;
            }
        } else if (registrationType.matches("NRC OTHER")) {
            idNumber = etIdNumber.getText().toString().trim();
        } else {
            idNumber = etIdNumber.getText().toString().trim();
        }

        // Self-registration checks the ID against the user's own account. Other-number
        // registration needs a valid contact number first.
        if (rbSelfRegistration.isChecked()) {
            simRegPresenter.checkSelfEligibility(idNumber);
        } else {
            // isValidPhoneNumber comes from the base class and decides whether the typed contact
            // is accepted.
            if (isValidPhoneNumber(etContactNumber.getText().toString())) {
                simRegPresenter.checkOtherEligibility(idNumber, etContactNumber.getText().toString());
            } else if (TextUtils.isEmpty(etContactNumber.getText().toString())
                    || !isValidPhoneNumber(etContactNumber.getText().toString())) {
                // Scrolls to the contact field over 500 ms and shows a toast so the user can see
                // what to fix.
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etContactNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), getString(R.string.msg_enter_valid_number), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Applies the presenter's eligibility answer. An eligible value of exactly 1 unlocks the rest
     * of the form; any other value locks it.
     */
    @Override
    public void onEligibilityChecked(RegistrationEligibility registrationEligibility) {
        // An incomplete response returns early and leaves the form as it was.
        if (registrationEligibility == null || registrationEligibility.getData() == null ||
                registrationEligibility.getData().getAttribute() == null ||
                registrationEligibility.getData().getAttribute().getEligible() == null) {
            return;
        }

        // Integer comparison with 1 after auto-unboxing; for example 0 or 2 both count as not
        // eligible.
        isEligible = registrationEligibility.getData().getAttribute().getEligible() == 1;

        if (isEligible) {
            // The check button is hidden after any answer. resetEligibility shows it again when an
            // ID input changes.
            btnCheckReg.setVisibility(View.GONE);

            tvEligibility.setText(registrationEligibility.getData().getAttribute().getMessage());
            tvEligibility.setTextColor(Color.parseColor("#51BF00"));
            imgEligibility.setVisibility(View.VISIBLE);
            imgEligibility.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_black_24dp));

            containerView.setAlpha(1f);
            etFullName.setEnabled(true);
            cbTermsAndCond.setEnabled(true);
            btnSubmit.setEnabled(true);
        } else {
            // Not eligible: shows the server's message with the cross icon, and disables the name
            // field, terms and submit.
            btnCheckReg.setVisibility(View.GONE);

            tvEligibility.setText(registrationEligibility.getData().getAttribute().getMessage());
            tvEligibility.setTextColor(Color.parseColor("#E30008"));
            imgEligibility.setVisibility(View.VISIBLE);
            imgEligibility.setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_red_24dp));

            // The dimmed container, together with the disabled fields, shows the user that the
            // form cannot be completed for this ID.
            containerView.setAlpha(0.7f);
            etFullName.setEnabled(false);
            cbTermsAndCond.setEnabled(false);
            btnSubmit.setEnabled(false);

        }
    }

    /**
     * Shows a generic error and locks the form, keeping the check button visible so the user can
     * try again.
     */
    @Override
    public void onEligibilityCheckFailed() {
        // Unlike a completed check, a failed one leaves the check button on screen.
        btnCheckReg.setVisibility(View.VISIBLE);
        tvEligibility.setText(R.string.something_went_wrong);
        tvEligibility.setTextColor(Color.parseColor("#E30008"));
        imgEligibility.setVisibility(View.VISIBLE);
        imgEligibility.setVisibility(View.GONE);

        // Same lock as a not-eligible answer: dimmed container, with name, terms and submit
        // disabled.
        containerView.setAlpha(0.7f);
        etFullName.setEnabled(false);
        cbTermsAndCond.setEnabled(false);
        btnSubmit.setEnabled(false);
    }

    /**
     * Requests an OTP for the contact number, but only after the whole form (name, ID and photos)
     * has passed validation.
     */
    @OnClick
    void getSimRegOtpClick() {
        // validateForm shows its own toast and scroll on failure, so nothing more is needed here.
        if (validateForm()) {

            // An invalid contact number returns with no message.
            if (!isValidPhoneNumber(etContactNumber.getText().toString())) {
                return;
            }

            Toast.makeText(requireContext(), "Getting OTP", Toast.LENGTH_SHORT).show();
            simRegPresenter.requestOtp(etContactNumber.getText().toString());

            // SMS auto-fill starts only when FormatUtils.getPlayServicesVersion reports at least
            // 10200000; otherwise the user types the OTP by hand.
            if (FormatUtils.getPlayServicesVersion(requireActivity()) >= 10200000) {
                startSmsRetriever5();
            }
            // Locked until an ID type change or showOcrError enables it again, so the same OTP is
            // not requested twice.
            btnGetSimRegOtp.setAlpha(0.7f);
            btnGetSimRegOtp.setEnabled(false);
        }
    }

    /**
     * Checks the form in a fixed order: name, type-specific ID fields, front photo, then back
     * photo. The first failure scrolls to its field, shows a toast and returns false.
     */
    private boolean validateForm() {

        String fullName = etFullName.getText().toString().trim();
        String nric = etIdNumberNric.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        String issuingInstitution = etStudentIDIssuingIns.getText().toString().trim();

        // The name is trimmed first, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(fullName)) {

            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", etFullName.getTop()).setDuration(500).start();
            Toast.makeText(getActivity(), getString(R.string.msg_enter_full_name), Toast.LENGTH_LONG).show();
            return false;
        } else if (!TextUtils.isEmpty(fullName)) {
            // Only ASCII letters and spaces are allowed: "Ab Cd" passes, while "Ab-Cd" and "Ab1"
            // fail.
            if (!fullName.matches("^[a-zA-Z ]+$")) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etFullName.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), R.string.valid_name_msg, Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Each type checks its own fields. A registrationType outside the four known values skips
        // these checks entirely.
        if (registrationType.matches("NRC OTHER")) {
            if (TextUtils.isEmpty(idNumber)) {

                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etIdNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), getString(R.string.msg_enter_id_number), Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (registrationType.matches("STUDENT")) {

            if (TextUtils.isEmpty(idNumber)) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etIdNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(),
                        R.string.msg_enter_student_id_number, Toast.LENGTH_LONG).show();
                return false;
            }

            if (TextUtils.isEmpty(issuingInstitution)) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etStudentIDIssuingIns.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), getString(R.string.msg_enter_issuing_institution), Toast.LENGTH_LONG).show();
                return false;
            }

        } else if (registrationType.matches("DRIVING")) {
            if (TextUtils.isEmpty(idNumber)) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etIdNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(),
                        R.string.msg_enter_driving_license_number, Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (registrationType.matches("NRIC")) {
            // In composed NRIC entry only the typed digits are checked, since the spinners always
            // have a selection once filled.
            if (isNricEntry) {
                if (TextUtils.isEmpty(nric)) {
                    ObjectAnimator.ofInt(nestedScrollView,
                            "scrollY", etIdNumberNric.getTop()).setDuration(500).start();
                    Toast.makeText(getActivity(),
                            R.string.msg_enter_nric_number, Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                // After OCR the NRIC number is in etIdNumber, so that field is checked instead,
                // although the scroll still targets the NRIC row.
                if (TextUtils.isEmpty(idNumber)) {
                    ObjectAnimator.ofInt(nestedScrollView,
                            "scrollY", etIdNumberNric.getTop()).setDuration(500).start();
                    Toast.makeText(getActivity(),
                            R.string.msg_enter_nric_number, Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // Every ID type needs a front photo that showCapturedImage has marked as captured.
        if (!isFrontImageCaptured) {
            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", imgCaptureOne.getTop()).setDuration(500).start();
            Toast.makeText(getActivity(),
                    R.string.msg_enter_front_id_photo, Toast.LENGTH_LONG).show();
            return false;
        }


        // The back photo is required only when the matching second-image rule has required equal
        // to 1. With no list or no matching rule, a missing back photo passes.
        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {

            IsSecondImageRequired isSecondImageRequired = null;

            // This is the same first-match lookup as in the show*Fields methods; idTypeId must be
            // non-null here because it is unboxed.
            for (int j = 0; j < userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); j++) {

                isSecondImageRequired = userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(j);

                if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            // Both conditions must hold to fail: the rule requires the back photo, and it has not
            // been captured.
            if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()
                    && isSecondImageRequired.isRequired() == 1 && !isBackImageCaptured) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", imgCaptureTwo.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(),
                        R.string.msg_enter_back_id_photo, Toast.LENGTH_LONG).show();
                return false;
            }

        }

        return true;
    }

    /**
     * Performs the same checks as validateForm and then requires the terms checkbox. Submission
     * uses this version, while the OTP request uses the one without the terms check.
     */
    private boolean validateFormAndTerms() {

        String fullName = etFullName.getText().toString().trim();
        String nric = etIdNumberNric.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        String issuingInstitution = etStudentIDIssuingIns.getText().toString().trim();


        if (TextUtils.isEmpty(fullName)) {

            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", etFullName.getTop()).setDuration(500).start();
            Toast.makeText(getActivity(), getString(R.string.msg_enter_full_name), Toast.LENGTH_LONG).show();
            return false;
        } else if (!TextUtils.isEmpty(fullName)) {
            if (!fullName.matches("^[a-zA-Z ]+$")) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etFullName.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), R.string.valid_name_msg, Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (registrationType.matches("NRC OTHER")) {
            if (TextUtils.isEmpty(idNumber)) {

                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etIdNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), getString(R.string.msg_enter_id_number), Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (registrationType.matches("STUDENT")) {

            if (TextUtils.isEmpty(idNumber)) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etIdNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(),
                        R.string.msg_enter_student_id_number, Toast.LENGTH_LONG).show();
                return false;
            }

            if (TextUtils.isEmpty(issuingInstitution)) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etStudentIDIssuingIns.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(), getString(R.string.msg_enter_issuing_institution), Toast.LENGTH_LONG).show();
                return false;
            }

        } else if (registrationType.matches("DRIVING")) {
            if (TextUtils.isEmpty(idNumber)) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", etIdNumber.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(),
                        R.string.msg_enter_driving_license_number, Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (registrationType.matches("NRIC")) {
            if (isNricEntry) {
                if (TextUtils.isEmpty(nric)) {
                    ObjectAnimator.ofInt(nestedScrollView,
                            "scrollY", etIdNumberNric.getTop()).setDuration(500).start();
                    Toast.makeText(getActivity(),
                            R.string.msg_enter_nric_number, Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(idNumber)) {
                    ObjectAnimator.ofInt(nestedScrollView,
                            "scrollY", etIdNumberNric.getTop()).setDuration(500).start();
                    Toast.makeText(getActivity(),
                            R.string.msg_enter_nric_number, Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        if (!isFrontImageCaptured) {
            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", imgCaptureOne.getTop()).setDuration(500).start();
            Toast.makeText(getActivity(),
                    R.string.msg_enter_front_id_photo, Toast.LENGTH_LONG).show();
            return false;
        }


        if (userSession.getNrcData() != null &&
                userSession.getNrcData().getData() != null &&
                userSession.getNrcData().getData().getAttribute() != null &&
                userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {

            IsSecondImageRequired isSecondImageRequired = null;

            for (int j = 0; j < userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); j++) {

                isSecondImageRequired = userSession.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(j);

                if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (isSecondImageRequired != null && isSecondImageRequired.getId().intValue() == idTypeId.intValue()
                    && isSecondImageRequired.isRequired() == 1 && !isBackImageCaptured) {
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", imgCaptureTwo.getTop()).setDuration(500).start();
                Toast.makeText(getActivity(),
                        R.string.msg_enter_back_id_photo, Toast.LENGTH_LONG).show();
                return false;
            }

        }

        // An unticked box opens the terms dialog instead of showing a toast. Agreeing there only
        // ticks the box, so the user must tap submit again.
        if (!cbTermsAndCond.isChecked()) {
            showTermsDialog();
            return false;
        }

        return true;
    }


    /**
     * Logs a success analytics event and shows the server's result dialog, whose OK button
     * completes registration and closes the screen.
     */
    @Override
    public void onRegistrationSuccess(SimReg simReg) {

        // Callbacks can arrive after the user has left, so a detached fragment ignores them.
        if (!isAdded() || getView() == null) {
            return;
        }


        // The user id is added only when the session has one; the status field is always "success"
        // here.
        Bundle bundle = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            bundle.putInt("user_id", userSession.getUserId());
        }
        bundle.putString("status", "success");
        AnalyticsTracker.logEvent(getAnalyticsContext(), getAnalytics(), bundle,
                "Sim_Registration_Status");

        // A response without data shows no dialog, and the screen stays open with submit still
        // disabled from btnSubmitClick.
        if (simReg != null &&
                simReg.getData() != null &&
                simReg.getData().getAttribute() != null) {
            showComingSoonDialog(simReg);
        }
    }

    /**
     * No action is taken for profile loads on this screen.
     */
    @Override
    public void onProfileLoaded(HomeProfile homeProfile) {

    }

    /**
     * Logs a failure analytics event, unlocks submit for another attempt and shows the error in a
     * dialog.
     */
    @Override
    public void onRegistrationFailed(String errorMsg) {

        if (!isAdded() || getView() == null) {
            return;
        }


        // Undoes the lock that btnSubmitClick applied before sending.
        btnSubmit.setClickable(true);
        btnSubmit.setEnabled(true);

        Bundle bundle = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            bundle.putInt("user_id", userSession.getUserId());
        }
        bundle.putString("status", "failed");
        AnalyticsTracker.logEvent(getAnalyticsContext(), getAnalytics(), bundle,
                "Sim_Registration_Status");

        // An empty or null message is replaced with a fixed generic text.
        if (!TextUtils.isEmpty(errorMsg)) {
            showFailedDialog(errorMsg);
        } else {
            showFailedDialog("Something went wrong. Please try again.");
        }
    }

    /**
     * Shows the response message if there is one, then restarts the resend timer at 30 seconds.
     */
    @Override
    public void onBalanceTransferResponse(BalanceTransfer balanceTransfer) {

        if (!isAdded() || getView() == null) {
            return;
        }

        if (balanceTransfer != null &&
                balanceTransfer.getData() != null &&
                balanceTransfer.getData().getAttribute() != null) {

            if (balanceTransfer.getData().getAttribute().getResponse() != null &&
                    !TextUtils.isEmpty(balanceTransfer.getData()
                            .getAttribute()
                            .getResponse().getMessage())) {
                Toast.makeText(getActivity(),
                        balanceTransfer.getData()
                                .getAttribute()
                                .getResponse().getMessage(), Toast.LENGTH_LONG).show();
            }

            // startCountdown does nothing while a countdown is running, so a live timer simply
            // continues from 30 on its next tick.
            resendInterval = 30;
            startCountdown();
        }
    }

    /**
     * Handles a successful OCR read. It shows the photo, and for the front page it switches the ID
     * field into the read-only OCR-filled mode.
     */
    @Override
    public void onOcrValidated(OcrValidation ocrValidation) {

        if (ocrValidation == null || ocrValidation.getData() == null ||
                ocrValidation.getData().getAttribute() == null) {
            return;
        }

        // Clearing the flag lets the capture taps work again.
        isOcrInProgress = false;

        showCapturedImage();

        // Only a front-page read fills in name and ID; a back-page read just shows the photo.
        if (photoSlot == 1) {
            // Swaps the watchers so that edits to the now-visible etIdNumber reset eligibility,
            // while the hidden NRIC digits field no longer does.
            etIdNumberNric.removeTextChangedListener(nricWatcher);
            etIdNumber.addTextChangedListener(idNumberWatcher);
            isNricEntry = false;
            llNricIdNumber.setVisibility(View.GONE);
            etIdNumber.setVisibility(View.VISIBLE);

            // The OCR value is locked. tvEditIdNumber becomes the only way back to manual entry.
            etIdNumber.setEnabled(false);
            tvEditIdNumber.setVisibility(View.VISIBLE);

            // Strips every character except ASCII letters, whitespace and parentheses; inside a
            // character class "(" and ")" are literal. For example, "AB-CD 9" becomes "ABCD ".
            etFullName.setText(ocrValidation.getData().getAttribute().getName().replaceAll("[^A-Za-z(\\s)]", ""));
            etIdNumber.setText(ocrValidation.getData().getAttribute().getIdNumber());

            // Lets tvEditIdNumberClick work from now on.
            isIdEditable = true;
        }

    }

    /**
     * Stores the OTP request details, starts the resend countdown and locks the contact number.
     */
    @Override
    public void onOtpRequested(RequestOtpResponse requestOtpResponse) {

        if (requestOtpResponse == null || requestOtpResponse.getData() == null ||
                requestOtpResponse.getData().getAttribute() == null) {
            return;
        }

        // The "OTP sent" text is shown only when the session has an msisdn, even though the text
        // names the typed contact number.
        if (userSession.getMsisdn() != null &&
                !TextUtils.isEmpty(userSession.getMsisdn())) {
            tvOtpSent.setVisibility(View.VISIBLE);
            tvOtpSent.setText("We have sent an OTP to\n" + etContactNumber.getText().toString());
        }


        // The server's resend interval replaces the default 30 and sets the countdown's starting
        // value.
        resendInterval = requestOtpResponse.getData().getAttribute().getResendInterval();
        consentPopup = requestOtpResponse.getData().getAttribute().isConsentPopup();
        requestId = requestOtpResponse.getData().getAttribute().getRequestId();
        requestType = requestOtpResponse.getData().getAttribute().getRequestType();

        // Starts the timer before the contact field is locked and the flag is set, so the resend
        // link stays hidden for the full interval.
        startCountdown();

        // Locking the contact keeps the number the OTP went to the same as the number that is
        // submitted.
        etContactNumber.setEnabled(false);

        isOtpRequested = true;

    }

    /**
     * Makes the OTP button usable again and shows the message, or "Failed" when none is given.
     */
    @Override
    public void showOcrError(String errorMsg) {
        btnGetSimRegOtp.setEnabled(true);
        btnGetSimRegOtp.setAlpha(1);

        if (!TextUtils.isEmpty(errorMsg))
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the OCR-in-progress flag and explains the failure in a dialog. The photo is not
     * displayed and the slot is not marked captured here.
     */
    @Override
    public void onOcrFailed(String title, String message) {

        if (!isAdded() || getView() == null) {
            return;
        }

        // Cleared before the dialog is built, so the user can retake the photo as soon as it is
        // dismissed.
        isOcrInProgress = false;

        // The dialog's title and description come from the callback arguments.
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_ocr_failed, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .show();

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDescription);
        tvTitle.setText(title);
        tvDesc.setText(message);

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored while userSession.canProceed() returns false; the same gate
                // guards the other dialog buttons and click handlers.
                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * On API 23 and later, READ_CONTACTS is requested at runtime when it has not been granted, and
     * the result goes to onRequestPermissionsResult. Otherwise pickContact is called directly.
     */
    @Override
    protected void requestContactPermission() {
        // Runtime permissions exist only from API 23; on older devices the permission is granted
        // at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                        permissionCodeContacts);
            } else {
                pickContact();
            }
        } else {
            pickContact();
        }
    }

    /**
     * Opens the contact picker for the other-number field, unless an OTP has already been
     * requested.
     */
    @OnClick
    void ivContactClick() {
        // Once the OTP is sent, the contact cannot change, which matches the locked contact field.
        if (isOtpRequested) {
            return;
        }

        if (userSession != null && !userSession.canProceed()) {
            return;
        }
        requestContactPermission();
    }

    /**
     * Builds the presenter and binds this fragment as its view before initViews, because initViews
     * reads state codes from that presenter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userSession comes from the base fragment and is shared with the presenter.
        simRegPresenter = new Presenter<>(userSession);
        simRegPresenter.attachView(this);
        initViews();
    }

    /**
     * Routes results by request code. A contact pick fills the contact field, a camera or gallery
     * result loads the photo for the current slot, and a cancelled capture resets that slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("AppLife", "onActivityResult");


        // Both an OK result and intent data are needed before the contact URI is read.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeContacts && data != null) {
            if (!isAdded() || getView() == null) {
                return;
            }
            Uri uri = data.getData();

            // The first query reads the picked contact's id and its has-phone flag.
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // The flag is stored as a string, so "1" means the contact has at least one
                // number.
                if (Integer.parseInt(hasPhone) == 1) {

                    Cursor pCur = getActivity().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    // Only the first phone row of the contact is used; any further numbers are
                    // ignored.
                    if (pCur != null && pCur.moveToNext()) {
                        String Number = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));

                        // Every non-digit is removed. For example, "+12 (345) 67" becomes
                        // "1234567", and that digit string is what isValidPhoneNumber tests.
                        String trimmedNumber = Number.replaceAll("\\D+", "");
                        String trimmedStr = trimmedNumber.replaceAll(" ", "");
                        Logger.debug("PICK_CONTACT", trimmedStr);

                        if (isValidPhoneNumber(trimmedStr)) {
                            // Setting the filter replaces any filters the field already had, with
                            // a single 14-character limit.
                            etContactNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                            etContactNumber.setText(trimmedStr);
                            etContactNumber.setSelection(trimmedStr.length());
                        } else {
                            Toast.makeText(getActivity(), "Invalid Number", Toast.LENGTH_SHORT).show();
                        }


                        pCur.close();
                    }
                    // The phone cursor is closed whether or not a row was read, and the contact
                    // cursor is closed after that.
                    if (pCur != null && !pCur.isClosed()) {
                        pCur.close();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }


        // The camera app has already written the photo into the temp file created in
        // openImageCaptureDialog. Here it is downsampled to the image view, rewritten, and then
        // either sent for OCR or shown.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeCamera) {

            // Slot 1 is the front page and uses frontImageFile and imgCaptureOne; slot 2 is the
            // back page.
            if (photoSlot == 1) {
                if (frontImageFile == null) return;
                try {


                    // decodeFrontImage uses a sample size fitted to imgCaptureOne, which keeps the
                    // bitmap and the rewritten file small.
                    Bitmap bitmap = decodeFrontImage(frontImageFile);

                    if (bitmap == null) return;

                    // Overwrites the camera's full-size photo with the downsampled JPEG, so OCR
                    // and upload both use the smaller file.
                    saveBitmapToFile(bitmap, frontImageFile);

                    // The session's OCR config decides, for each ID type, whether the front page
                    // goes to OCR.
                    if (userSession.getNrcData() != null &&
                            userSession.getNrcData().getData() != null &&
                            userSession.getNrcData().getData().getAttribute() != null &&
                            userSession.getNrcData().getData().getAttribute().getOcrEnable() != null) {

                        List<OcrEnable> ocrEnables = userSession.getNrcData().getData().getAttribute().getOcrEnable();

                        // The type is read from the spinner's selected item, and this local
                        // shadows the idTypeId field.
                        IdType idType = (IdType) spinnerIdType.getSelectedItem();
                        Integer idTypeId = idType.getId();
                        boolean hasOcrConfig = false;

                        // For each config entry matching the type: a flag equal to 1 sends the
                        // file for OCR, and any other flag shows it at once. With no matching
                        // entry, the image is shown directly.
                        for (int i = 0; i < ocrEnables.size(); i++) {

                            if (ocrEnables.get(i).getId() == null ||
                                    !ocrEnables.get(i).getId().equals(idTypeId) ||
                                    ocrEnables.get(i).getImageFront() == null)
                                continue;

                            hasOcrConfig = true;

                            if (ocrEnables.get(i).getImageFront().equals(1)) {
                                // The flag is set before the call, so capture taps are blocked
                                // until onOcrValidated or onOcrFailed.
                                isOcrInProgress = true;
                                simRegPresenter.validateOcr(idTypeId, "imageFront", frontImageFile);
                            } else {
                                showCapturedImage();
                            }
                        }

                        // When no config entry mentions this type, the photo needs no OCR and is
                        // shown as captured.
                        if (!hasOcrConfig) {
                            showCapturedImage();
                        }

                    }

                } catch (Exception e) {
                    // Any failure in decoding, saving or the OCR lookup is only logged, and the
                    // slot stays as it was.
                    Logger.error(e);
                }

            } else if (photoSlot == 2) {
                // The back page follows the same steps, but uses backImageFile, imgCaptureTwo and
                // the imageRear flag.
                if (backImageFile == null) return;
                try {

                    // decodeBackImage fits the sample size to imgCaptureTwo instead of
                    // imgCaptureOne.
                    Bitmap bitmap = decodeBackImage(backImageFile);

                    if (bitmap == null) return;

                    saveBitmapToFile(bitmap, backImageFile);

                    if (userSession.getNrcData() != null &&
                            userSession.getNrcData().getData() != null &&
                            userSession.getNrcData().getData().getAttribute() != null &&
                            userSession.getNrcData().getData().getAttribute().getOcrEnable() != null) {

                        List<OcrEnable> ocrEnables = userSession.getNrcData().getData().getAttribute().getOcrEnable();

                        IdType idType = (IdType) spinnerIdType.getSelectedItem();
                        Integer idTypeId = idType.getId();
                        boolean hasOcrConfig = false;

                        for (int i = 0; i < ocrEnables.size(); i++) {

                            // The back page checks the imageRear flag; the front page checks
                            // imageFront.
                            if (ocrEnables.get(i).getId() == null ||
                                    !ocrEnables.get(i).getId().equals(idTypeId) ||
                                    ocrEnables.get(i).getImageRear() == null)
                                continue;

                            hasOcrConfig = true;

                            if (ocrEnables.get(i).getImageRear().equals(1)) {
                                isOcrInProgress = true;
                                simRegPresenter.validateOcr(idTypeId, "imageRear", backImageFile);
                            } else {
                                showCapturedImage();
                            }
                        }

                        if (!hasOcrConfig) {
                            showCapturedImage();
                        }

                    }

                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }


        // For a gallery pick, the file path is resolved through the MediaStore DATA column. The
        // image is recompressed, downsampled to the view size and written into the slot's temp
        // file, and then it goes through the same OCR choice as a camera photo.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeGallery) {
            if (photoSlot == 1) {
                if (frontImageFile == null) return;
                try {

                    // Reading the URI, the cursor or the path happens inside the try, so any
                    // failure, including missing intent data, is only logged.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    // Only the first row is read; a single picked image gives one row.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    File compressedFile = new File(picturePath);
                    Logger.debug("fileSizeImageOne-size", compressedFile.length() + "");
                    Logger.debug("fileSizeImageOne-url", compressedFile.getAbsolutePath());

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The full image is decoded once and recompressed as JPEG at quality 35 in
                    // memory before the scaled decode.
                    BitmapFactory.decodeFile(compressedFile.getAbsolutePath()).compress(Bitmap.CompressFormat.JPEG, 35, out);
                    // Height and width are passed in that order to match decodeByteArrayScaled's
                    // parameter order.
                    Bitmap bitmap = decodeByteArrayScaled(out, imgCaptureOne.getHeight(), imgCaptureOne.getWidth());

                    if (bitmap == null) return;

                    // The picked image is copied into the slot's own temp file, so the original
                    // gallery file is left untouched.
                    saveBitmapToFile(bitmap, frontImageFile);

                    if (userSession.getNrcData() != null &&
                            userSession.getNrcData().getData() != null &&
                            userSession.getNrcData().getData().getAttribute() != null &&
                            userSession.getNrcData().getData().getAttribute().getOcrEnable() != null) {

                        List<OcrEnable> ocrEnables = userSession.getNrcData().getData().getAttribute().getOcrEnable();

                        IdType idType = (IdType) spinnerIdType.getSelectedItem();
                        Integer idTypeId = idType.getId();
                        boolean hasOcrConfig = false;

                        for (int i = 0; i < ocrEnables.size(); i++) {

                            if (ocrEnables.get(i).getId() == null ||
                                    !ocrEnables.get(i).getId().equals(idTypeId) ||
                                    ocrEnables.get(i).getImageFront() == null)
                                continue;

                            hasOcrConfig = true;

                            if (ocrEnables.get(i).getImageFront().equals(1)) {
                                isOcrInProgress = true;
                                simRegPresenter.validateOcr(idTypeId, "imageFront", frontImageFile);
                            } else {
                                showCapturedImage();
                            }
                        }

                        if (!hasOcrConfig) {
                            showCapturedImage();
                        }

                    }

                } catch (Exception e) {
                    // Failures in the front-page gallery path are logged and leave the slot
                    // unchanged.
                    Logger.error(e);
                }

            }
            // A plain if is used, but photoSlot is either 1 or 2, so only one of the two blocks
            // runs.
            if (photoSlot == 2) {
                if (backImageFile == null) return;
                try {

                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    File compressedFile = new File(picturePath);
                    Logger.debug("fileSizeImageTwo-size", compressedFile.length() + "");
                    Logger.debug("fileSizeImageTwo-url", compressedFile.getAbsolutePath());

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    BitmapFactory.decodeFile(compressedFile.getAbsolutePath()).compress(Bitmap.CompressFormat.JPEG, 35, out);
                    // The back page is sized to imgCaptureTwo.
                    Bitmap bitmap = decodeByteArrayScaled(out, imgCaptureTwo.getHeight(), imgCaptureTwo.getWidth());

                    if (bitmap == null) return;

                    saveBitmapToFile(bitmap, backImageFile);

                    if (userSession.getNrcData() != null &&
                            userSession.getNrcData().getData() != null &&
                            userSession.getNrcData().getData().getAttribute() != null &&
                            userSession.getNrcData().getData().getAttribute().getOcrEnable() != null) {

                        List<OcrEnable> ocrEnables = userSession.getNrcData().getData().getAttribute().getOcrEnable();

                        IdType idType = (IdType) spinnerIdType.getSelectedItem();
                        Integer idTypeId = idType.getId();
                        boolean hasOcrConfig = false;

                        for (int i = 0; i < ocrEnables.size(); i++) {

                            if (ocrEnables.get(i).getId() == null ||
                                    !ocrEnables.get(i).getId().equals(idTypeId) ||
                                    ocrEnables.get(i).getImageRear() == null)
                                continue;

                            hasOcrConfig = true;

                            if (ocrEnables.get(i).getImageRear().equals(1)) {
                                isOcrInProgress = true;
                                simRegPresenter.validateOcr(idTypeId, "imageRear", backImageFile);
                            } else {
                                showCapturedImage();
                            }
                        }

                        if (!hasOcrConfig) {
                            showCapturedImage();
                        }

                    }

                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }


        // A cancelled camera capture clears the current slot's file, image and captured flag.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == requestCodeCamera) {
            resetCapturedImage();
        }

        // A cancelled gallery pick resets the slot in the same way.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == requestCodeGallery) {
            resetCapturedImage();
        }

    }

    /**
     * Decodes a JPEG held in memory in two passes: the first reads only the bounds, and the second
     * decodes with the power-of-two sample size from calculateInSampleSize.
     */
    private Bitmap decodeByteArrayScaled(ByteArrayOutputStream out, int reqHeight, int reqWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // In the bounds-only pass the decode returns no bitmap and fills in only outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length, options);

        // reqWidth comes before reqHeight in calculateInSampleSize.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length, options);

    }

    /**
     * Decodes the screenshot file at a power-of-two reduction so that its longer side lands near
     * maxImageSize. The size check, however, compares the image against the front photo view's
     * size.
     */
    private Bitmap decodeScaledFile(File f) throws IOException {

        Logger.debug("decodeFile", "called");

        int scale = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream inputStream = new FileInputStream(f);
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        // Power-of-two sample size that brings the longer side close to maxImageSize.
        if (options.outHeight > imgCaptureOne.getHeight() ||
                options.outWidth > imgCaptureOne.getWidth()) {
            // For a longer side of 2160, the ratio is 1000/2160, about 0.463. log(0.463)/log(0.5)
            // is about 1.11, which rounds up to 2, giving a scale of 4 and a longer side of 540.
            // For a longer side of 900 the exponent rounds up to 0, so the scale is 1.
            double widthRatio = (double) maxImageSize / Math.max(options.outHeight, options.outWidth);
            // Android treats any sample size of 1 or less as 1, so an image already at or below
            // 1000 on its longer side is decoded at full size.
            scale = (int) Math.pow(2, (int) Math.ceil(Math.log(widthRatio) / Math.log(0.5)));
        }

        Logger.debug("scale", scale + "");

        // Fresh options, so the second pass decodes pixels instead of bounds only.
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        inputStream = new FileInputStream(f);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        return bitmap;
    }

    /**
     * Decodes the front photo file at a sample size that fits imgCaptureOne, using one pass to
     * read the bounds and a second to decode.
     */
    private Bitmap decodeFrontImage(File f) throws IOException {

        Logger.debug("decodeFile", "called");

        int scale = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream inputStream = new FileInputStream(f);
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        Logger.debug("scale", scale + "");

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The view's current width and height are the requested size, so the result depends on
        // imgCaptureOne having been laid out.
        decodeOptions.inSampleSize = calculateInSampleSize(options, imgCaptureOne.getWidth(),
                imgCaptureOne.getHeight());
        inputStream = new FileInputStream(f);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        inputStream.close();

        return bitmap;
    }

    /**
     * Performs the same two-pass decode as decodeFrontImage, but sized to imgCaptureTwo.
     */
    private Bitmap decodeBackImage(File f) throws IOException {

        Logger.debug("decodeFile", "called");

        int scale = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream inputStream = new FileInputStream(f);
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        Logger.debug("scale", scale + "");

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = calculateInSampleSize(options, imgCaptureTwo.getWidth(),
                imgCaptureTwo.getHeight());
        inputStream = new FileInputStream(f);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        inputStream.close();

        return bitmap;
    }

    /**
     * Target length of the longer side for the screenshot decoded by decodeScaledFile.
     */
    int maxImageSize = 1000;

    /**
     * Shows a non-cancellable confirmation that lists the name, ID number and target number. A
     * screenshot of it is taken as the consent image, and OK sends the stored multipart fields
     * through the presenter's consent submit calls.
     */
    private void showRegistrationConfirmation(String idLabel, String idNumber) {

        if (!isAdded() || getView() == null) {
            return;
        }

        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_sim_reg_confirmation, null, false);

        TextView tvPoint1 = dialogView.findViewById(R.id.tvPoint1);
        TextView tvPoint2 = dialogView.findViewById(R.id.tvPoint2);
        TextView tvPoint3 = dialogView.findViewById(R.id.tvPoint3);
        TextView tvPoint4 = dialogView.findViewById(R.id.tvPoint4);
        String fullName = etFullName.getText().toString().trim();

        // Self-registration uses the session's msisdn as the target number; other-number
        // registration uses the typed contact.
        if (rbSelfRegistration.isChecked()) {
            tvPoint1.setText(getString(R.string.label_first_point, fullName, idNumber, userSession.getMsisdn()));
            tvPoint2.setText(getString(R.string.label_point_2, userSession.getMsisdn()));
            tvPoint3.setText(getString(R.string.label_point_3, userSession.getMsisdn()));
        } else {
            tvPoint1.setText(getString(R.string.label_first_point, fullName, idNumber, etContactNumber.getText().toString()));
            tvPoint2.setText(getString(R.string.label_point_2, etContactNumber.getText().toString()));
            tvPoint3.setText(getString(R.string.label_point_3, etContactNumber.getText().toString()));
        }

        // The fourth point names the applicant only.
        tvPoint4.setText(getString(R.string.label_point_4, fullName));

        // Not cancellable, so the dialog closes only through its dismiss icon or its OK button.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(false)
                .show();

        // Dismissing without confirming unlocks submit, which btnSubmitClick locked before opening
        // this dialog.
        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                // After this, the user can change the form and submit again.
                btnSubmit.setClickable(true);
                btnSubmit.setEnabled(true);

                dialog.dismiss();
            }
        });

        // OK submits the fields built in btnSubmitClick together with the front, back and consent
        // image files.
        dialogView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                // If the delayed screenshot has not run yet, it is taken now, and the tap only
                // does that; a second tap submits.
                if (optionalImageFile == null) {
                    captureOptionalImage();
                    return;
                }

                dialog.dismiss();

                // The four consent calls mirror the direct submit paths: self or other, and
                // student or not. Only the student calls include the issuing institution, and only
                // the other-number calls include the contact, OTP and request id.
                if (rbSelfRegistration.isChecked()) {
                    if (registrationType.matches("STUDENT")) {

                        if (frontImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                            TraceLog.log("front-image-size " + formattedSizeFilePath);
                        }

                        if (backImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                            TraceLog.log("back-image-size " + formattedSizeFilePath);
                        }

                        // The file sizes are written to TraceLog before sending.
                        simRegPresenter.submitSelfStudentRegistrationWithConsent(namePart, firstBlankPart, secondBlankPart, datePart,
                                optionalPart, extraPart, idNumberPart, idTypePart, issuingInstitutionPart,
                                frontImageFile, backImageFile, optionalImageFile);
                    } else {

                        if (frontImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                            TraceLog.log("front-image-size " + formattedSizeFilePath);
                        }

                        if (backImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                            TraceLog.log("back-image-size " + formattedSizeFilePath);
                        }

                        simRegPresenter.submitSelfRegistrationWithConsent(namePart, firstBlankPart, secondBlankPart, datePart,
                                optionalPart, extraPart, idNumberPart, idTypePart,
                                frontImageFile, backImageFile, optionalImageFile);
                    }
                } else {
                    if (registrationType.matches("STUDENT")) {

                        if (frontImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                            TraceLog.log("front-image-size " + formattedSizeFilePath);
                        }

                        if (backImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                            TraceLog.log("back-image-size " + formattedSizeFilePath);
                        }

                        simRegPresenter.submitOtherStudentRegistrationWithConsent(namePart, firstBlankPart, secondBlankPart, datePart,
                                optionalPart, extraPart, idNumberPart, idTypePart, issuingInstitutionPart,
                                contactPart, otpPart, requestIdPart, frontImageFile, backImageFile, optionalImageFile);
                    } else {

                        if (frontImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                            TraceLog.log("front-image-size " + formattedSizeFilePath);
                        }

                        if (backImageFile != null) {
                            String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                            TraceLog.log("back-image-size " + formattedSizeFilePath);
                        }

                        simRegPresenter.submitOtherRegistrationWithConsent(namePart, firstBlankPart, secondBlankPart, datePart,
                                optionalPart, extraPart, idNumberPart, idTypePart, contactPart,
                                otpPart, requestIdPart, frontImageFile, backImageFile, optionalImageFile);
                    }
                }
            }
        });

        // Captures the shown confirmation as the optional consent image.
        new Handler().postDelayed(new Runnable() {
            // The 150 ms delay runs after dialog.show() returns, which gives the dialog time to be
            // drawn so that the screenshot includes it.
            public void run() {
                captureOptionalImage();
            }
        }, 150);

    }

    /**
     * Shows the failure message in a cancellable dialog. Both the dismiss icon and the agree
     * button only close it.
     */
    private void showFailedDialog(String errorMessage) {

        if (!isAdded() || getView() == null) {
            return;
        }

        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_sim_reg_failed, null, false);

        TextView tvDesc = dialogView.findViewById(R.id.tvDescription);
        tvDesc.setText(errorMessage);

        // Cancellable, so tapping outside also closes it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .show();

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the registration result with the server's title and message, if present. OK tells the
     * session that registration is complete and closes the screen.
     */
    private void showComingSoonDialog(SimReg simReg) {

        if (!isAdded() || getView() == null) {
            return;
        }

        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_feature_comming_soon, null, false);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDescription);

        // An empty title or message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(simReg.getData().getAttribute().getTitle())) {
            tvTitle.setText(simReg.getData().getAttribute().getTitle());
        }

        if (!TextUtils.isEmpty(simReg.getData().getAttribute().getMessage())) {
            tvDesc.setText(simReg.getData().getAttribute().getMessage());
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(false)
                .show();

        dialogView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                dialog.dismiss();
                // Runs after dismiss so the dialog is gone before closeScreen leaves this screen.
                userSession.onRegistrationCompleted();
                closeScreen();
            }
        });


    }

    /**
     * Shows the terms in a cancellable dialog. Agreeing ticks the checkbox but does not submit.
     */
    private void showTermsDialog() {

        if (!isAdded() || getView() == null) {
            return;
        }

        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_sim_reg_terms_condi, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .show();

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                dialog.dismiss();
            }
        });

        // Only this button ticks the box; closing the dialog any other way leaves it unticked.
        dialogView.findViewById(R.id.btnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSession != null && !userSession.canProceed()) {
                    return;
                }

                dialog.dismiss();

                // Ticking an already-ticked box is skipped, so its state is only ever set to
                // checked here.
                if (!cbTermsAndCond.isChecked()) {
                    cbTermsAndCond.setChecked(true);
                }
            }
        });
    }

    /**
     * Shows or hides the optional information section and switches its icon between plus and minus
     * to match.
     */
    @OnClick
    void tvOptionalInfoClick() {

        if (userSession != null && !userSession.canProceed()) {
            return;
        }

        // Also dismisses any loading indicator on the host activity before the toggle.
        LoadingIndicator.dismiss(hostActivity);

        // The current visibility decides the direction, so each tap flips the state.
        if (llOptionalInformation.getVisibility() == View.VISIBLE) {
            llOptionalInformation.setVisibility(View.GONE);
            tvOptionalInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_plus_filled, 0, 0, 0);
        } else {
            llOptionalInformation.setVisibility(View.VISIBLE);
            tvOptionalInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_minus_filled, 0, 0, 0);
        }
    }

    /**
     * Validates the form and terms, locks submit, builds the multipart fields for the chosen ID
     * type, and then either shows the confirmation dialog or calls one of four presenter submit
     * methods.
     */
    @OnClick
    void btnSubmitClick() {

        if (userSession != null && !userSession.canProceed()) {
            return;
        }

        // Nothing is locked or built when validation fails.
        if (validateFormAndTerms()) {

            // Locked before the request to prevent double submission. It is unlocked by
            // onRegistrationFailed, by the confirmation dismiss icon and by validateOtpForm
            // failures.
            btnSubmit.setClickable(false);
            btnSubmit.setEnabled(false);

            String idPartName = "";
            String idNumber = "";
            String fullName = etFullName.getText().toString().trim();
            String date = "";

            // The date is sent as an empty string unless formattedDate holds a value.
            if (formattedDate != null && !formattedDate.isEmpty()) {
                date = formattedDate;
                Logger.debug("dateFormated", date);
            }

            String optional = "";

            if (optionalText != null && !optionalText.isEmpty())
                optional = optionalText;


            // Each field is a plain form part built with MultipartBody.FORM as its type.
            MediaType type = MultipartBody.FORM;

            namePart = MultipartBody.Part.create(type, fullName);
            // The two blank parts are always empty strings.
            firstBlankPart = MultipartBody.Part.create(type, "");
            secondBlankPart = MultipartBody.Part.create(type, "");
            datePart = MultipartBody.Part.create(type, date);
            optionalPart = MultipartBody.Part.create(type, optional);

            // The id type codes sent here (5, 4, 3 and 2) are the same ids that setupIdTypeSpinner
            // maps to each registrationType.
            if (registrationType.matches("NRC OTHER")) {
                idNumber = etIdNumber.getText().toString().trim();
                idNumberPart = MultipartBody.Part.create(type, idNumber);

                // The issuing institution part is set only in the student branch below, so for
                // other types it keeps its earlier value.
                idTypePart = MultipartBody.Part.create(type, "5");
                idPartName = "NRC No";
            } else if (registrationType.matches("STUDENT")) {
                idNumber = etIdNumber.getText().toString().trim();
                idNumberPart = MultipartBody.Part.create(type, idNumber);

                issuingInstitutionPart = MultipartBody.Part.create(type,
                        etStudentIDIssuingIns.getText().toString().trim());
                idTypePart = MultipartBody.Part.create(type, "4");

                idPartName = "STUDENT ID No";
            } else if (registrationType.matches("DRIVING")) {

                idNumber = etIdNumber.getText().toString().trim();
                idNumberPart = MultipartBody.Part.create(type, idNumber);

                idTypePart = MultipartBody.Part.create(type, "3");

                idPartName = "DRIVING Licence No";
            } else if (registrationType.matches("NRIC")) {

                // Built exactly as in btnCheckClick, so the submitted ID matches the one that was
                // checked.
                if (isNricEntry) {
                    String stateCode = spinnerStateCode.getSelectedItem().toString();
                    String townShip = spinnerTownShipCode.getSelectedItem().toString();
                    String number = ((TownShip) spinnerNumber.getSelectedItem()).getValue();
                    String nric = etIdNumberNric.getText().toString();
                    idNumber = stateCode + townShip + number + nric;
                } else {
                    idNumber = etIdNumber.getText().toString().trim();
                }
                Logger.debug("idNumber-NRIC", idNumber);
                idNumberPart = MultipartBody.Part.create(type, idNumber);
                idTypePart = MultipartBody.Part.create(type, "2");

                idPartName = "NRIC No";
            }


            // Self-registration asks for confirmation only when the session's consent popup type
            // is 2; otherwise it submits at once.
            if (rbSelfRegistration.isChecked()) {
                // The null check guards against unboxing a missing consent popup type.
                if (userSession.getConsentPopupType() != null && userSession.getConsentPopupType() == 2) {
                    showRegistrationConfirmation(idPartName, idNumber);
                } else if (registrationType.matches("STUDENT")) {

                    if (frontImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                        TraceLog.log("front-image-size " + formattedSizeFilePath);
                    }

                    if (backImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                        TraceLog.log("back-image-size " + formattedSizeFilePath);
                    }

                    simRegPresenter.submitSelfStudentRegistration(namePart, firstBlankPart, secondBlankPart, datePart,
                            optionalPart, extraPart, idNumberPart, idTypePart, issuingInstitutionPart,
                            frontImageFile, backImageFile);

                } else {

                    if (frontImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                        TraceLog.log("front-image-size " + formattedSizeFilePath);
                    }

                    if (backImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                        TraceLog.log("back-image-size " + formattedSizeFilePath);
                    }

                    simRegPresenter.submitSelfRegistration(namePart, firstBlankPart, secondBlankPart, datePart,
                            optionalPart, extraPart, idNumberPart, idTypePart, frontImageFile, backImageFile);
                }
            } else {

                // OTP validation runs after submit has been locked, which is why validateOtpForm
                // unlocks it on each failure.
                if (!validateOtpForm()) {
                    return;
                }

                // The OTP is the four boxes joined together, as returned by getOtpText.
                contactPart = MultipartBody.Part.create(type, etContactNumber.getText().toString());
                otpPart = MultipartBody.Part.create(type, getOtpText());

                // validateOtpForm has already rejected a null requestId, so toString is safe to
                // call here.
                requestIdPart = MultipartBody.Part.create(type, requestId.toString());

                // For other-number registration, the consent popup flag from the OTP response
                // decides whether to confirm first.
                if (consentPopup != null && consentPopup == 1) {
                    showRegistrationConfirmation(idPartName, idNumber);
                } else if (registrationType.matches("STUDENT")) {

                    if (frontImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                        TraceLog.log("front-image-size " + formattedSizeFilePath);
                    }

                    if (backImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                        TraceLog.log("back-image-size " + formattedSizeFilePath);
                    }

                    simRegPresenter.submitOtherStudentRegistration(namePart, firstBlankPart, secondBlankPart, datePart,
                            optionalPart, extraPart, idNumberPart, idTypePart, issuingInstitutionPart,
                            contactPart, otpPart, requestIdPart, frontImageFile, backImageFile);

                } else {

                    if (frontImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), frontImageFile.length());
                        TraceLog.log("front-image-size " + formattedSizeFilePath);
                    }

                    if (backImageFile != null) {
                        String formattedSizeFilePath = android.text.format.Formatter.formatShortFileSize(getContext(), backImageFile.length());
                        TraceLog.log("back-image-size " + formattedSizeFilePath);
                    }

                    simRegPresenter.submitOtherRegistration(namePart, firstBlankPart, secondBlankPart, datePart,
                            optionalPart, extraPart, idNumberPart, idTypePart, contactPart,
                            otpPart, requestIdPart, frontImageFile, backImageFile);
                }
            }
        }

    }


    /**
     * Leaves OCR-filled ID mode so that the user can enter the ID by hand. It works only after OCR
     * has set isIdEditable.
     */
    @OnClick
    void tvEditIdNumberClick() {
        if (!isIdEditable)
            return;

        // For NRIC it returns to composed entry. The check button stays disabled until digits are
        // typed and nricWatcher enables it.
        if (registrationType.matches("NRIC")) {
            isNricEntry = true;
            btnCheckReg.setEnabled(false);
            llNricIdNumber.setVisibility(View.VISIBLE);
            etIdNumber.setVisibility(View.GONE);
            tvEditIdNumber.setVisibility(View.GONE);

            etIdNumberNric.addTextChangedListener(nricWatcher);
            etIdNumber.removeTextChangedListener(idNumberWatcher);
        } else if (registrationType.matches("NRC OTHER")) {
            // For "NRC OTHER" the single field is unlocked and cleared, and its watcher is
            // attached.
            isNricEntry = true;
            btnCheckReg.setEnabled(false);

            etIdNumberNric.removeTextChangedListener(nricWatcher);
            etIdNumber.addTextChangedListener(idNumberWatcher);

            etIdNumber.setEnabled(true);
            // Clearing the text fires idNumberWatcher, which resets eligibility and disables the
            // check button.
            etIdNumber.getText().clear();
        }

    }

    /**
     * Tapping the terms text opens the same dialog as an unticked submit.
     */
    @OnClick
    void tvCheckBoxTextClick() {
        showTermsDialog();
    }

    /**
     * Checks the contact number, that the OTP is non-empty and that an OTP request id exists. Each
     * failure scrolls, shows a toast and unlocks submit.
     */
    private boolean validateOtpForm() {

        if (TextUtils.isEmpty(etContactNumber.getText().toString()) ||
                !isValidPhoneNumber(etContactNumber.getText().toString())) {
            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", etContactNumber.getTop()).setDuration(500).start();
            Toast.makeText(getActivity(), getString(R.string.msg_enter_valid_number), Toast.LENGTH_LONG).show();
            // Submit was locked by the caller, so every failing branch unlocks it again.
            btnSubmit.setClickable(true);
            btnSubmit.setEnabled(true);
            return false;
        }

        if (TextUtils.isEmpty(getOtpText())) {
            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", containerViewOtpValidation.getBottom()).setDuration(500).start();
            Toast.makeText(getActivity(), getString(R.string.msg_enter_valid_otp), Toast.LENGTH_LONG).show();
            btnSubmit.setClickable(true);
            btnSubmit.setEnabled(true);
            return false;
        }

        // With no OTP request made, requestId is null; 0 is also treated as no request.
        if (requestId == null || requestId == 0) {
            ObjectAnimator.ofInt(nestedScrollView,
                    "scrollY", btnGetSimRegOtp.getTop()).setDuration(500).start();
            Toast.makeText(getActivity(), getString(R.string.msg_validate_phone_number), Toast.LENGTH_LONG).show();
            btnSubmit.setClickable(true);
            btnSubmit.setEnabled(true);
            return false;
        }

        return true;
    }

    /**
     * Creates a new temp file for the current slot and opens the capture dialog, which is given
     * both files and both request codes so that results come back to onActivityResult.
     */
    private void openImageCaptureDialog(String signupType) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens when no app can handle the image capture intent.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            // If file creation fails, the slot's file field keeps its previous value.
            try {
                if (photoSlot == 1)
                    frontImageFile = createTempImageFile("tmImageOne");

                if (photoSlot == 2)
                    backImageFile = createTempImageFile("tmImageTwo");
            } catch (IOException e) {
                Logger.error(e);
            }

            // ImageCaptureDialog gets this fragment, the slot and the request codes so that it can
            // start the camera or gallery for the right slot.
            Dialog dialog = new ImageCaptureDialog(this, photoSlot, frontImageFile,
                    backImageFile, requestCodeCamera, requestCodeGallery, signupType);
            dialog.show();
            final Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Temp files for the front and back photos and the consent screenshot. The reset methods set
     * the first two back to null.
     */
    File frontImageFile = null, backImageFile = null, optionalImageFile = null;

    /**
     * Creates a uniquely named JPEG in the app's external pictures folder, with the given prefix
     * followed by generated digits.
     */
    private File createTempImageFile(String tempImageName) throws IOException {
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // If getExternalFilesDir returns null, createTempFile falls back to the system temp
        // folder.
        return File.createTempFile(tempImageName, ".jpg", storageDir);
    }

    /**
     * Targets the front page; the tap is ignored while OCR is running.
     */
    @OnClick
    void imgCaptureOneClick() {
        // Blocking during OCR keeps photoSlot from changing before the pending OCR result arrives,
        // since that result is applied to whichever slot photoSlot names.
        if (isOcrInProgress) return;

        photoSlot = 1;
        checkCameraPermission();
    }

    @OnClick
    void imgCaptureTwoClick() {
        if (isOcrInProgress) return;

        photoSlot = 2;
        checkCameraPermission();
    }

    /**
     * Needs both CAMERA and READ_EXTERNAL_STORAGE before opening the capture dialog, so that both
     * camera and gallery can work.
     */
    public void checkCameraPermission() {
        // On API 23 and later both permissions are checked at runtime; older devices open the
        // dialog at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                openImageCaptureDialog("");
            } else {
                // The result comes back in onRequestPermissionsResult with permissionCodeCamera.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        permissionCodeCamera);
            }
        } else {
            openImageCaptureDialog("");
        }
    }

    /**
     * Continues the action once permission is granted: the capture dialog for the camera code, the
     * contact picker for the contacts code. A denial shows a toast for the camera and does nothing
     * for contacts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case permissionCodeCamera:
                // Only the first result, the CAMERA permission, is checked before the dialog
                // opens.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openImageCaptureDialog("");


                } else {

                    Toast.makeText(getActivity(), "No permission for Camera", Toast.LENGTH_SHORT).show();
                }
                return;
            // permissionCodeContacts is a constant, which lets it be used as a switch case label.
            case permissionCodeContacts:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickContact();
                }
                return;
        }
    }

    /**
     * Clears the current slot's file, image, label and captured flag.
     */
    public void resetCapturedImage() {

        if (getView() == null) {
            return;
        }

        // Slot 1 resets the front page; any other value resets the back page.
        if (photoSlot == 1) {
            frontImageFile = null;
            imgCaptureOne.setImageDrawable(null);
            tvTakePhotoOne.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.bg_sim_reg_photo));
            tvTakePhotoOne.setText(R.string.label_id_front_page);
            tvTakePhotoOne.setTextColor(Color.parseColor("#FF4A4A4A"));

            isFrontImageCaptured = false;
        } else {
            backImageFile = null;
            imgCaptureTwo.setImageDrawable(null);
            tvTakePhotoTwo.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.bg_sim_reg_photo));
            tvTakePhotoTwo.setText(R.string.label_id_back_page);
            tvTakePhotoTwo.setTextColor(Color.parseColor("#FF4A4A4A"));

            isBackImageCaptured = false;
        }
    }

    /**
     * Writes the bitmap to the file as JPEG at quality 100, replacing whatever was there before. A
     * null bitmap leaves the file untouched.
     */
    private void saveBitmapToFile(Bitmap bitmap, File file) {

        if (bitmap == null)
            return;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 keeps as much detail as JPEG allows. The size reduction comes from the
        // earlier downsampling, not from this step.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        byte[] bitmapData = bytes.toByteArray();

        // try-with-resources closes the stream even when the write fails; the failure is only
        // logged.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bitmapData);
            fos.flush();
        } catch (IOException e) {
            Logger.error(e);
        }

    }

    /**
     * Shows the current slot's file in its image view and marks it captured, which is what
     * validateForm checks.
     */
    private void showCapturedImage() {
        if (photoSlot == 1 && frontImageFile != null) {
            Uri uri = Uri.fromFile(frontImageFile);
            Logger.debug("fileSizeImageOne-size", frontImageFile.length() + "");
            Logger.debug("fileSizeImageOne-url", frontImageFile.getAbsolutePath());
            // Glide loads the file URI asynchronously into the view.
            Glide.with(getActivity()).load(uri).into(imgCaptureOne);
            tvTakePhotoOne.setBackground(null);
            tvTakePhotoOne.setText("Change Photo");
            tvTakePhotoOne.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            // The front flag is set only here, so a photo counts as captured only once it has been
            // shown.
            isFrontImageCaptured = true;
        }

        if (photoSlot == 2 && backImageFile != null) {
            Logger.debug("fileSizeImageTwo-size", backImageFile.length() + "");
            Logger.debug("fileSizeImageTwo-url", backImageFile.getAbsolutePath());
            Uri uri = Uri.fromFile(backImageFile);
            Glide.with(getActivity()).load(uri).into(imgCaptureTwo);
            isBackImageCaptured = true;
            tvTakePhotoTwo.setBackground(null);
            tvTakePhotoTwo.setText("Change Photo");
            tvTakePhotoTwo.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            isBackImageCaptured = true;
        }
    }

    /**
     * Screenshots the whole activity, including the confirmation dialog, into a new temp file,
     * then re-decodes it at a reduced size and saves it again.
     */
    private void captureOptionalImage() {
        try {
            optionalImageFile = createTempImageFile("optionalFile1");
        } catch (IOException e) {
            Logger.error(e);
        }

        // ScreenCapture.capture is given the host activity, so the screenshot covers the activity
        // window.
        Bitmap bitmap = ScreenCapture.capture(getActivity());

        Logger.debug("dialogTest 1", bitmap.getByteCount() + "");

        // The full screenshot is saved first, because decodeScaledFile reads from the file, not
        // from a bitmap.
        saveBitmapToFile(bitmap, optionalImageFile);
        try {
            // The second save overwrites the file with the downsampled version, which is what gets
            // uploaded.
            bitmap = decodeScaledFile(optionalImageFile);
            saveBitmapToFile(bitmap, optionalImageFile);
        } catch (IOException e) {
            Logger.error(e);
        }
        Logger.debug("dialogTest 2", optionalImageFile.length() + "");
    }

    /**
     * Unregisters the SMS receiver, which was registered on the activity, before the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        // Without an activity there is nothing to unregister from.
        if (smsReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDestroy();
        Logger.debug("Destroyed", "FragmentSimRegMyanmarNationals");
    }

    /**
     * Logs only; countdowns and receivers are not stopped here.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("Destroyed", "FragmentSimRegMyanmarNationals");
    }

    /**
     * Joins the four OTP boxes, skipping empty ones. For example, "1", "", "3", "4" gives "134".
     */
    private String getOtpText() {
        String otp = "";
        if (!TextUtils.isEmpty(etOtp1.getText().toString()))
            otp = etOtp1.getText().toString();

        if (!TextUtils.isEmpty(etOtp2.getText().toString()))
            otp += etOtp2.getText().toString();

        if (!TextUtils.isEmpty(etOtp3.getText().toString()))
            otp += etOtp3.getText().toString();

        if (!TextUtils.isEmpty(etOtp4.getText().toString()))
            otp += etOtp4.getText().toString();

        return otp;
    }

    /**
     * Puts one OTP character into each box. Setting the text fires the box watchers, which move
     * focus and hide the keyboard when the watchers are attached.
     */
    private void fillOtpFields(final String otp) {

        if (!isAdded() || getView() == null) {
            return;
        }

        // Anything other than exactly four characters leaves the boxes unchanged.
        if (otp != null && otp.length() == 4) {
            etOtp1.setText(String.valueOf(otp.charAt(0)));
            etOtp2.setText(String.valueOf(otp.charAt(1)));
            etOtp3.setText(String.valueOf(otp.charAt(2)));
            etOtp4.setText(String.valueOf(otp.charAt(3)));
        }
    }

    /**
     * Wires the self or other radio group after the base class has bound the views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The switch uses resource ids as case labels, which requires those ids to be compile-time
        // constants.
        rgUserSimReg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbSelfRegistration:
                        containerViewOtherRegNumber.setVisibility(View.GONE);
                        containerViewOtpValidation.setVisibility(View.GONE);

                        // Self-registration hides the contact and OTP sections and removes the OTP
                        // watchers.
                        etOtp1.removeTextChangedListener(otp1Watcher);
                        etOtp2.removeTextChangedListener(otp2Watcher);
                        etOtp3.removeTextChangedListener(otp3Watcher);
                        etOtp4.removeTextChangedListener(otp4Watcher);
                        break;
                    case R.id.rbOtherRegistration:

                        containerViewOtherRegNumber.setVisibility(View.VISIBLE);
                        containerViewOtpValidation.setVisibility(View.VISIBLE);

                        // Other-number registration shows both sections and attaches the watchers
                        // that move focus between the OTP boxes.
                        etOtp1.addTextChangedListener(otp1Watcher);
                        etOtp2.addTextChangedListener(otp2Watcher);
                        etOtp3.addTextChangedListener(otp3Watcher);
                        etOtp4.addTextChangedListener(otp4Watcher);
                        break;
                }
            }
        });
    }

    /**
     * Clears any earlier eligibility result whenever an ID input changes, so a result for one ID
     * cannot unlock submit for another.
     */
    private void resetEligibility() {
        isEligible = false;
        imgEligibility.setVisibility(View.GONE);
        tvEligibility.setText(getString(R.string.check_your_id_to_proceed_registration));
        tvEligibility.setTextColor(Color.parseColor("#007AD0"));
        btnCheckReg.setVisibility(View.VISIBLE);
        // Submit stays disabled until onEligibilityChecked enables it for an eligible ID.
        btnSubmit.setEnabled(false);
    }

    /**
     * Position 0 is the placeholder, so both photo labels go to ViewAnimator.disable; any real
     * type passes them to ViewAnimator.enable.
     */
    private void updatePhotoVisibility(int i) {
        if (i == 0) {
            ViewAnimator.disable(tvTakePhotoOne);
            ViewAnimator.disable(tvTakePhotoTwo);
        } else {
            ViewAnimator.enable(tvTakePhotoOne);
            ViewAnimator.enable(tvTakePhotoTwo);
        }
    }

    /**
     * Clears both photo slots, front and back, including their files, images, labels and captured
     * flags.
     */
    private void resetFrontImage() {
        frontImageFile = null;
        imgCaptureOne.setImageDrawable(null);
        tvTakePhotoOne.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.bg_sim_reg_photo));
        tvTakePhotoOne.setText(R.string.label_id_front_page);
        tvTakePhotoOne.setTextColor(Color.parseColor("#FF4A4A4A"));

        isFrontImageCaptured = false;

        // The back slot is cleared too, because a new ID type needs a new set of photos.
        backImageFile = null;
        imgCaptureTwo.setImageDrawable(null);
        tvTakePhotoTwo.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.bg_sim_reg_photo));
        tvTakePhotoTwo.setText(R.string.label_id_back_page);
        tvTakePhotoTwo.setTextColor(Color.parseColor("#FF4A4A4A"));

        isBackImageCaptured = false;
    }

}
