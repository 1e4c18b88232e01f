/*
 * A fragment for the final step of SIM registration: it collects name, ID number, date of birth,
 * gender and optional address and secondary phone, and checks them before submit. A text watcher
 * adds and removes the slashes in the date field as the user types, and the two radio buttons set
 * the gender code kept in a field. On submit, validateForm runs first; if it passes, the button is
 * disabled and each filled value is wrapped as a multipart form part in a field. The presenter's
 * success and failure callbacks log an analytics status event, and success shows a dialog that
 * closes the screen.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import util.AnalyticsTracker;
import util.FormatUtils;


import okhttp3.MultipartBody;

import ui.LoadingIndicator;

import contract.SimRegistrationView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.home.HomeProfile;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import unnamed.MvpBaseFragment;

import presenter.Presenter;

public class FragmentSimRegFinalInfo extends MvpBaseFragment
        implements SimRegistrationView {
    @BindView
    EditText etFullName;

    @BindView
    EditText etIdNumber;

    @BindView
    EditText etDateOfBirth;

    @BindView
    EditText etAddress;

    @BindView
    EditText etSecondaryPhoneNumber;

    @BindView
    LinearLayout llOptionalInformation;

    @BindView
    TextView tvOptionalInfo;

    @BindView
    RadioButton rbMale;

    @BindView
    RadioButton rbFemale;

    @BindView
    Button btnSubmit;

    /**
     * Created in onActivityCreated only when the session has an access token and session key;
     * until then it is null.
     */
    private Presenter presenter;

    /**
     * Reset to 75 on every resume.
     */
    int initialProgress = 75;

    // Form fields
    MultipartBody.Part fullNameBody = null;
    /**
     * Each part holds one form value wrapped as a plain form-data part; a null part means that
     * value was not supplied.
     */
    MultipartBody.Part addressBody = null;
    MultipartBody.Part idNumberBody = null;
    MultipartBody.Part idTypeBody = null;
    MultipartBody.Part dateOfBirthBody = null;
    MultipartBody.Part genderBody = null;
    MultipartBody.Part phoneBody = null;
    /**
     * Holds "1" for male or "2" for female once a radio button is tapped; it stays null until
     * then, which validateForm rejects.
     */
    String gender;

    /**
     * Length of the date text after the last edit, used to tell typing (length grew) from deleting
     * (length shrank).
     */
    int previousDateLength = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sim_registration_final;
    }


    /**
     * Auto-formats the date as dd/MM/yyyy; it must be attached before the user types, which
     * setupListeners does.
     */
    private TextWatcher dateTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Calling setText here runs this method again on the new text; that inner run hits neither
        // branch, since the length is no longer 2 or 5, and only updates previousDateLength.
        // Example: typing "1" then "2" gives length 2 with previous 1, so "/" is added to make
        // "12/". Backspace then gives "12" with previous 3, so the second branch also drops the
        // "2", leaving "1". When the length is unchanged at 2 or 5, the first branch wins and adds
        // a slash.
        @Override
        public void afterTextChanged(Editable s) {
            // Format as dd/MM/yyyy while typing
            if (previousDateLength <= etDateOfBirth.getText().toString().length() && (etDateOfBirth.getText().toString().length() == 2 || etDateOfBirth.getText().toString().length() == 5)) {
                // Moves the cursor to the end, because setText would otherwise leave it at the
                // start.
                etDateOfBirth.setText(etDateOfBirth.getText().toString() + "/");
                int pos = etDateOfBirth.getText().length();
                etDateOfBirth.setSelection(pos);
            } else if (previousDateLength >= etDateOfBirth.getText().toString().length() && (etDateOfBirth.getText().toString().length() == 2 || etDateOfBirth.getText().toString().length() == 5)) {
                // Removes the last character, so deleting a slash also deletes the digit before
                // it.
                etDateOfBirth.setText(etDateOfBirth.getText().toString().substring(0, etDateOfBirth.getText().toString().length() - 1));
                int pos = etDateOfBirth.getText().length();
                etDateOfBirth.setSelection(pos);
            }
            // Recorded after any rewrite, so the next edit compares against the text as it is
            // shown.
            previousDateLength = etDateOfBirth.getText().toString().length();
        }
    };

    /**
     * Returns false for empty or under four characters; the length check runs before spaces are
     * removed.
     */
    private boolean isValidPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.length() < 4) {
            return false;
        }
        String checkPhone = phone.trim().replaceAll(" ", "");
        // The optional prefix may be "95", "+95", "0095", "0" or "00", followed by "97", a digit
        // from 4 to 9 and exactly seven more digits. Example: "09791234567" matches as "0" + "97"
        // + "9" + "1234567".
        return checkPhone.matches("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$");

    }

    /**
     * Each radio button sets the gender code and clears the other button by hand, rather than
     * relying on a group.
     */
    private void setupListeners() {
        etDateOfBirth.addTextChangedListener(dateTextWatcher);
        rbFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "2";
                rbMale.setChecked(false);
                rbFemale.setChecked(true);
            }
        });
        rbMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "1";
                rbFemale.setChecked(false);
                rbMale.setChecked(true);
            }
        });
    }

    /**
     * The Bundle's "type" string decides the ID type code when the form is submitted.
     */
    public static FragmentSimRegFinalInfo newInstance(Bundle args) {
        FragmentSimRegFinalInfo fragment = new FragmentSimRegFinalInfo();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast for it. Address is
     * never checked, and the phone is checked only when it is filled in.
     */
    private boolean validateForm() {
        String fullName = etFullName.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        String dob = etDateOfBirth.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etSecondaryPhoneNumber.getText().toString().trim();

        if (TextUtils.isEmpty(fullName)) {
            Toast.makeText(getActivity(), "Full name is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(getActivity(), "Id Number required", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dob)) {
            Toast.makeText(getActivity(), "Date of birth is required", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Text that the watcher formatted can still fail here, for example a partial "12/0".
            boolean isValidDate = FormatUtils.isValidDate("dd/MM/yyyy", dob);
            if (!isValidDate) {
                Toast.makeText(getActivity(), "Invalid date format", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Gender comes from the field set by the radio buttons, not from the buttons' checked
        // state.
        if (TextUtils.isEmpty(gender)) {
            Toast.makeText(getActivity(), "Gender is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!TextUtils.isEmpty(phone) && !isValidPhoneNumber(phone)) {
            Toast.makeText(getActivity(), "Invalid phone number", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onEligibilityChecked(RegistrationEligibility eligibility) {
    }

    @Override
    public void onOcrValidated(OcrValidation attribute) {
    }

    @Override
    public void onRegistrationSuccess(SimReg data) {
        // Skips the callback if the fragment has been detached or its view destroyed, since the
        // toast and dialog need both.
        if (!isAdded() || getView() == null) return;
        Bundle b = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            b.putInt("user_id", userSession.getUserId());
        }
        b.putString("status", "success");
        AnalyticsTracker.trackEvent(getAnalyticsContext(), getScreenName(), b, "Sim_Registration_Status");
        // The dialog is shown only when the nested attribute exists; the analytics event is logged
        // either way.
        if (data != null && data.getData() != null && data.getData().getAttribute() != null) {
            showSuccessDialog(data);
        }
    }

    @Override
    public void onRegistrationFailure(String message) {
        // Re-enabling the button undoes the disable done in btnSubmitClick, so the user can try
        // again.
        if (!isAdded() || getView() == null) return;

        // Re-enable submit button
        btnSubmit.setClickable(true);
        btnSubmit.setEnabled(true);
        Bundle b = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            b.putInt("user_id", userSession.getUserId());
        }
        b.putString("status", "failed");
        AnalyticsTracker.trackEvent(getAnalyticsContext(), getScreenName(), b, "Sim_Registration_Status");
        Toast.makeText(getActivity(), "Failed. Please try again.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onOtpRequested(RequestOtpResponse response) {

    }

    @Override
    public void onBalanceTransferred(BalanceTransfer response) {

    }

    @Override
    public void onProfileLoaded(HomeProfile data) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onError(String message, String description) {

    }

    @Override
    public void onShowProgress() {

    }

    /**
     * The title and message keep the layout's default text when the server sends them empty.
     */
    protected void showSuccessDialog(SimReg simReg) {
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_layout_feature_comming_soon, null, false);

        final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        final TextView tvDescription = dialogView.findViewById(R.id.tvDescription);

        if (!TextUtils.isEmpty(simReg.getData().getAttribute().getTitle())) {
            tvTitle.setText(simReg.getData().getAttribute().getTitle());
        }
        if (!TextUtils.isEmpty(simReg.getData().getAttribute().getMessage())) {
            tvDescription.setText(simReg.getData().getAttribute().getMessage());
        }

        // Not cancelable, so the OK button is the only way out.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(false)
                .show();

        final View confirmButton = dialogView.findViewById(R.id.btnOK);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the session is inactive the tap is ignored and the dialog stays open.
                if (userSession != null && !userSession.isActive()) {
                    return;
                }
                dialog.dismiss();
                userSession.onDialogConfirmed();
                closeScreen();
            }
        });
    }

    @OnClick
    void btnSubmitClick() {
        // Ignores taps while the session is inactive.
        if (userSession != null && !userSession.isActive()) {
            return;
        }
        // Disabling the button before building the parts stops a second submit until
        // onRegistrationFailure enables it again.
        if (validateForm()) {
            // Disable submit button
            btnSubmit.setClickable(false);
            btnSubmit.setEnabled(false);
            String fullName = etFullName.getText().toString().trim();
            String idNumber = etIdNumber.getText().toString().trim();
            String dob = etDateOfBirth.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String phone = etSecondaryPhoneNumber.getText().toString().trim();

            // The address and phone bodies are reset on each submit. Other bodies built on an
            // earlier submit stay set if that field is empty now.
            addressBody = null;
            phoneBody = null;
            // validateForm has already ensured the name is not empty.
            fullNameBody = MultipartBody.Part.create(MultipartBody.FORM, fullName);
            if (!TextUtils.isEmpty(idNumber)) {
                idNumberBody = MultipartBody.Part.create(MultipartBody.FORM, idNumber);
            }
            if (!TextUtils.isEmpty(dob)) {
                dateOfBirthBody = MultipartBody.Part.create(MultipartBody.FORM, dob);
            }
            if (!TextUtils.isEmpty(address)) {
                addressBody = MultipartBody.Part.create(MultipartBody.FORM, address);
            }
            if (!TextUtils.isEmpty(gender)) {
                genderBody = MultipartBody.Part.create(MultipartBody.FORM, gender);
            }
            // The "type" argument maps "NRIC" to "2" and "Driving/Passport card" to "1"; any other
            // value leaves idTypeBody as it was.
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("type"))) {
                String docType = getArguments().getString("type");
                if (docType.equals("NRIC")) {
                    idTypeBody = MultipartBody.Part.create(MultipartBody.FORM, "2");
                } else if (docType.equals("Driving/Passport card")) {
                    idTypeBody = MultipartBody.Part.create(MultipartBody.FORM, "1");
                }
            }
            if (!TextUtils.isEmpty(phone)) {
                phoneBody = MultipartBody.Part.create(MultipartBody.FORM, phone);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no access token or session key, it redirects and returns early, so the presenter,
        // the date watcher and the gender listeners are never set up.
        if (userSession.getAccessToken() == null || userSession.getSessionKey() == null) {
            redirectToLogin();
            return;
        }

        presenter = new Presenter<>(userSession);
        presenter.attachView(this);
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the session's callbacks so they do not point at this fragment after it is
        // destroyed.
        userSession.setCallback(null);
        userSession.setErrorCallback(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(true);
        setToolbarTitle(getString(R.string.sim_registration));
        setBackVisible(true);
        initialProgress = 75;
    }

    @OnClick
    void tvOptionalInfoClick() {
        if (userSession != null && !userSession.isActive()) {
            return;
        }
        // Dismisses any loading indicator on the root view, then toggles the optional section and
        // swaps its plus or minus icon to match.
        LoadingIndicator.dismiss(rootView);
        if (llOptionalInformation.getVisibility() == View.VISIBLE) {
            llOptionalInformation.setVisibility(View.GONE);
            tvOptionalInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_plus_filled, 0, 0, 0);
        } else {
            llOptionalInformation.setVisibility(View.VISIBLE);
            tvOptionalInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_minus_filled, 0, 0, 0);
        }
    }
}
