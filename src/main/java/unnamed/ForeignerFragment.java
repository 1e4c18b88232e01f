/*
 * Runs the foreigner's SIM registration form against SimRegistrationPresenter, which answers
 * through the SimRegistrationView callbacks below. The user checks the passport number's
 * eligibility, adds the passport and visa page photos, accepts the terms and submits. For another
 * number the user first picks or types that number and asks for a one-time code. onOtpSent stores
 * the code's request id and type, locks the number and starts a once-a-second resend countdown;
 * the submit then sends that number, the four typed digits and the request id. Both photos share
 * one flow keyed by photoStep: a permission check, then a camera temp file or gallery bytes
 * written into it, then a preview that marks the slot as set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.IdType;
import okhttp3.RequestBody;

/**
 * The SIM registration pager's foreigner tab: the views and handlers of the tree's
 * FragmentSimRegForeigner binder, run like the nationals' tab (SimRegMyanmarNationalFragment) through
 * SimRegistrationPresenter: the passport checked for eligibility (another number first gets a
 * one-time code), the passport and visa pages' photos from the camera or the gallery, the terms, then
 * the foreigner's registration (passportNo, idType) sent to the v2 registration endpoint.
 */
public class ForeignerFragment extends MvpBaseFragment implements SimRegistrationView {
    /** The passport, the foreigner's ID type (the nationals' NRC data lists ids 2 and up). */
    private static final int PASSPORT_ID_TYPE = 1;
    /**
     * Bound in onViewCreated; every click handler and presenter callback reaches the views through
     * it.
     */
    private FragmentSimRegForeignerBinding binding;
    /**
     * Created in onActivityCreated, after the click listeners are set, and wired back to this
     * fragment as its view.
     */
    private SimRegistrationPresenter presenter;
    /**
     * Handed to ImageSourceDialog as the request code of its camera shot, so onActivityResult
     * treats a result with this code as the current step's photo.
     */
    private final int galleryRequestCode = 2;
    /**
     * The photo slot that the camera, gallery, preview and cancel handlers act on: 1 is the
     * passport page, 2 the visa page. A tap sets it, and the handlers read it again when the
     * result arrives.
     */
    private int photoStep = 1;
    /**
     * Temp files that the camera writes and that the gallery bytes are saved into; both submit
     * calls send these files.
     */
    private File imageOneFile = null;
    private File imageTwoFile = null;
    /**
     * Set when a preview is shown and cleared when a capture is cancelled. isRegistrationValid
     * always requires the first, and the second only when the visa page is required.
     */
    private boolean imageOneSet = false;
    private boolean imageTwoSet = false;
    /**
     * Filled by onOtpSent. The submit for another number refuses null or 0, and a resend needs
     * both the id and the type.
     */
    private Integer requestId = null;
    private String requestType = null;
    /**
     * Seconds left before the resend link shows. It is replaced by the server's interval on each
     * code sent and reset to 30 after a resend.
     */
    private Integer resendInterval = 30;
    /**
     * Non-null while a countdown loop is running, which keeps startResendTimer from starting a
     * second loop.
     */
    private Handler resendHandler = null;
    /**
     * Set once a code is sent; from then on the contact picker does nothing, because the number is
     * locked.
     */
    private boolean otpRequested = false;

    /**
     * Registered in a field initializer, at construction, because the Activity Result API allows
     * registration only before the fragment is started. A null uri, when the picker is closed, is
     * ignored by onGalleryUriPicked.
     */
    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), uri -> onGalleryUriPicked(uri));

    public static ForeignerFragment newInstance() {
        return new ForeignerFragment();
    }

    private String getLocalizedString(int resId) {
        return FragmentLocaleKtKt.getLocalizedString(this, resId);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_sim_registration_foreigner;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSimRegForeignerBinding.bind(view);
        binding.btnCheckReg.setOnClickListener(v -> btnCheckClick());
        binding.btnSubmit.setOnClickListener(v -> btnSubmitClick());
        binding.tvCheckBoxText.setOnClickListener(v -> showTermsDialog());
        binding.tvTakePhotoOne.setOnClickListener(v -> imgCaptureClick(1));
        binding.tvTakePhotoTwo.setOnClickListener(v -> imgCaptureClick(2));
        binding.ivContactPick.setOnClickListener(v -> ivContactClick());
        binding.btnGetSimRegOtp.setOnClickListener(v -> getSimRegOtpClick());
        binding.tvResendOtp.setOnClickListener(v -> tvResendOtpClick());
        binding.tvCheckBoxText.setText(Html.fromHtml(getLocalizedString(StringResourceIds.sim_reg_checkbox)));
        // Switching between this number and another clears the other number and shows or hides its
        // input and the code block together.
        binding.rgUserSimReg.setOnCheckedChangeListener((group, checkedId) -> {
            binding.etContactNumber.setText("");
            int shown = checkedId == ResourceIds.rbOtherRegistration ? View.VISIBLE : View.GONE;
            binding.containerViewOtherRegNumber.setVisibility(shown);
            binding.containerViewOtpValidation.setVisibility(shown);
        });
        // The spinner holds only the passport, so the idType submitted is always PASSPORT_ID_TYPE.
        List<IdType> idTypes = new ArrayList<>();
        idTypes.add(new IdType(PASSPORT_ID_TYPE, getLocalizedString(StringResourceIds.label_passport)));
        ArrayAdapter adapter = new IdTypeAdapter(requireContext(), android.R.layout.simple_spinner_item, idTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerIdType.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SimRegistrationPresenter(dataManager);
        presenter.setView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results can arrive after the view is gone, and the binding's views are touched only
        // while a view exists.
        if (getView() == null) {
            return;
        }
        // request code 1: the contact picked for the other number (its first phone row, digits only)
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null && data.getData() != null) {
            try (Cursor cursor = requireActivity().getContentResolver().query(data.getData(), null, null, null, null)) {
                // Only a contact flagged as having a phone number is looked up further; its id
                // then selects its phone rows.
                if (cursor != null && cursor.moveToFirst() && "1".equals(cursor.getString(cursor.getColumnIndex("has_phone_number")))) {
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    try (Cursor phones = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null)) {
                        if (phones != null && phones.moveToNext()) {
                            // Every non-digit is stripped before validation, so "(09) 123-45"
                            // becomes "0912345".
                            String phoneNumber = phones.getString(phones.getColumnIndex("data1")).replaceAll("\\D+", "");
                            if (PhoneNumberValidator.INSTANCE.isValidPhoneNumber(phoneNumber)) {
                                binding.etContactNumber.setText(phoneNumber);
                            } else {
                                Toast.makeText(getActivity(), getString(StringResourceIds.str_invalid_number), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }
        // the camera wrote the photo into this step's file
        if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshPhotoPreview();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled capture empties the step's slot, dropping any photo that step
                // already had.
                clearSelectedPhoto();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the camera and storage request made by imgCaptureClick, and 2 is the
        // contacts request made by ivContactClick. A grant result of 0 is PERMISSION_GRANTED.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openImageChooser();
            } else {
                Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_camera), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == 0) {
            // A denied contacts permission is left without a message.
            openContactPicker();
        }
    }

    private void imgCaptureClick(int step) {
        // Stored before the permission check, so the chooser knows its slot whether it opens now
        // or after the grant.
        photoStep = step;
        // The camera and storage permissions must both be granted; if either is missing, both are
        // requested with request code 1.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == 0
                && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            openImageChooser();
        } else {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }

    private void openImageChooser() {
        // With no app that can take a picture, no chooser opens at all, not even for the gallery.
        if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(requireActivity().getPackageManager()) == null) {
            return;
        }
        try {
            // Each call creates a new temp file that replaces this step's file. If creation fails,
            // the step keeps its previous file, which may be null.
            File file = File.createTempFile(photoStep == 1 ? "tmImageOne" : "tmImageTwo", ".jpg",
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            if (photoStep == 1) {
                imageOneFile = file;
            } else {
                imageTwoFile = file;
            }
        } catch (IOException e) {
            AppLogger.logThrowable(e);
        }
        // The dialog gets both files and galleryRequestCode, so its camera shot lands in the
        // step's file and returns through onActivityResult.
        ImageSourceDialog si = new ImageSourceDialog(this, photoStep, imageOneFile, imageTwoFile, galleryRequestCode, 3, "");
        // The dialog's gallery choice goes to the photo picker, limited to images; its answer
        // comes back through onGalleryUriPicked.
        si.galleryClickListener = v -> imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        si.show();
        // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT), set after show().
        si.getWindow().setLayout(-1, -2);
    }

    private void onGalleryUriPicked(Uri uri) {
        if (uri != null) {
            // photoStep is read when the bytes arrive, so they go into the file of the slot tapped
            // last.
            OcrImageUtils.readUriBytes(this, uri, bytes -> {
                presenter.saveBytesToFile(bytes, photoStep == 1 ? imageOneFile : imageTwoFile);
                refreshPhotoPreview();
            });
        }
    }

    private void refreshPhotoPreview() {
        File file = photoStep == 1 ? imageOneFile : imageTwoFile;
        // If this step has no file, because its temp file was never created, the slot stays unset
        // and nothing is shown.
        if (file == null) {
            return;
        }
        TextView label = photoStep == 1 ? binding.tvTakePhotoOne : binding.tvTakePhotoTwo;
        Glide.with(this).load(Uri.fromFile(file)).into(photoStep == 1 ? binding.imgCaptureOne : binding.imgCaptureTwo);
        // The label loses its placeholder background and becomes a change-photo prompt over the
        // preview.
        label.setBackground(null);
        label.setText(StringResourceIds.change_photo_my);
        if (photoStep == 1) {
            imageOneSet = true;
        } else {
            imageTwoSet = true;
        }
    }

    private void clearSelectedPhoto() {
        TextView label = photoStep == 1 ? binding.tvTakePhotoOne : binding.tvTakePhotoTwo;
        (photoStep == 1 ? binding.imgCaptureOne : binding.imgCaptureTwo).setImageDrawable(null);
        // Restores the placeholder background and the slot's own label, passport page or visa
        // page.
        label.setBackgroundResource(DrawableResources.bg_sim_reg_photo);
        label.setText(photoStep == 1 ? StringResourceIds.label_passport_page : StringResourceIds.label_visa_page);
        if (photoStep == 1) {
            imageOneFile = null;
            imageOneSet = false;
        } else {
            imageTwoFile = null;
            imageTwoSet = false;
        }
    }

    private void ivContactClick() {
        // Once a code is sent the number is locked; the click throttle can also drop the tap.
        if (otpRequested || (dataManager != null && !dataManager.isClickAllowed())) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_CONTACTS") != 0) {
            // Request code 2 brings the grant back to onRequestPermissionsResult, which then opens
            // the picker.
            requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 2);
        } else {
            openContactPicker();
        }
    }

    private String passportNumber() {
        // Trimmed, unlike contactNumber, which is sent exactly as typed.
        return binding.etIdNumber.getText().toString().trim();
    }

    private String contactNumber() {
        return binding.etContactNumber.getText().toString();
    }

    /** Eligibility of the passport: for this number at once, for another number with that number. */
    private void btnCheckClick() {
        if (binding.rbSelfRegistration.isChecked()) {
            presenter.checkNidEligibility(passportNumber());
        } else if (PhoneNumberValidator.INSTANCE.isValidPhoneNumber(contactNumber())) {
            presenter.checkSimRegEligibility(passportNumber(), contactNumber());
        } else {
            Toast.makeText(getActivity(), getLocalizedString(StringResourceIds.msg_enter_valid_number), Toast.LENGTH_LONG).show();
        }
    }

    /** The form's checks in the nationals' order: name, passport number, photos, then the terms (as a dialog). */
    private boolean isRegistrationValid(boolean withTerms) {
        // 0 means no error, and the first check that fails picks the one message shown.
        int message = 0;
        if (TextUtils.isEmpty(binding.etFullName.getText().toString().trim())) {
            message = StringResourceIds.msg_enter_full_name;
        } else if (TextUtils.isEmpty(passportNumber())) {
            message = StringResourceIds.passport_number_required;
        } else if (!imageOneSet) {
            message = StringResourceIds.msg_enter_front_id_photo;
        } else if (!imageTwoSet && dataManager.getNrcData() != null && dataManager.getNrcData().getData() != null
                && dataManager.getNrcData().getData().getAttribute() != null
                && Integer.valueOf(1).equals(dataManager.getNrcData().getData().getAttribute().isVisaImageRequired())) {
            // Reached only when the NRC data exists and its isVisaImageRequired equals 1.
            // Integer.valueOf(1).equals treats a null flag as not required.
            message = StringResourceIds.msg_enter_visa_page_photo;
        }
        if (message != 0) {
            Toast.makeText(getActivity(), getLocalizedString(message), Toast.LENGTH_LONG).show();
            return false;
        }
        // The terms are checked only on submit, since the code request passes false. An unchecked
        // box opens the terms dialog instead of showing a message.
        if (withTerms && !binding.cbTermsAndCond.isChecked()) {
            showTermsDialog();
            return false;
        }
        return true;
    }

    private void getSimRegOtpClick() {
        // An invalid number here gets no message; only the form checks show one.
        if (isRegistrationValid(false) && PhoneNumberValidator.INSTANCE.isValidPhoneNumber(contactNumber())) {
            presenter.requestOtpForOtherSim(contactNumber());
            // Stays disabled until showErrorToast re-enables it after a failed request.
            binding.btnGetSimRegOtp.setEnabled(false);
            binding.btnGetSimRegOtp.setAlpha(0.7F);
        }
    }

    private void tvResendOtpClick() {
        // Both values come from onOtpSent, and the link stays unclickable until the countdown
        // makes it clickable again.
        if (requestType != null && requestId != null) {
            binding.tvResendOtp.setClickable(false);
            presenter.resendOtp(requestType, requestId, contactNumber());
        }
    }

    private String otpDigits() {
        // The four boxes joined, so "1", "2", "" and "4" give "124"; only four empty boxes count
        // as missing.
        return binding.etOtp1.getText().toString() + binding.etOtp2.getText() + binding.etOtp3.getText() + binding.etOtp4.getText();
    }

    private RequestBody part(String value) {
        // Each value is sent as a plain form part of AppConstants.PART_MEDIA_TYPE.
        return RequestBody.create(AppConstants.PART_MEDIA_TYPE, value);
    }

    /**
     * The foreigner's registration: name, passportNo and idType (the presenter's parameters are in
     * the service's foreigner order: name, fatherName, dob, gender, country, passportNo, idType, visa
     * number, issue and expiry date); another number adds that number, the code and its request id.
     */
    private void btnSubmitClick() {
        // Parsed as (dataManager non-null and clicks not allowed) or form invalid, so the throttle
        // is checked first. With a null dataManager, only the form checks run.
        if (dataManager != null && !dataManager.isClickAllowed() || !isRegistrationValid(true)) {
            return;
        }
        // One empty part fills each field this tab does not ask for: fatherName, dob, gender,
        // country, visa number, issue date and expiry date.
        RequestBody empty = part("");
        RequestBody name = part(binding.etFullName.getText().toString().trim());
        RequestBody idType = part(String.valueOf(((IdType) binding.spinnerIdType.getSelectedItem()).getId()));
        // Registering this number needs no code, so the passport fields and photos are sent at
        // once.
        if (binding.rbSelfRegistration.isChecked()) {
            binding.btnSubmit.setEnabled(false);
            presenter.submitForeignerSimRegistration(name, empty, empty, empty, empty, part(passportNumber()), idType,
                    empty, empty, empty, imageOneFile, imageTwoFile);
        } else if (!PhoneNumberValidator.INSTANCE.isValidPhoneNumber(contactNumber())) {
            Toast.makeText(getActivity(), getLocalizedString(StringResourceIds.msg_enter_valid_number), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(otpDigits())) {
            Toast.makeText(getActivity(), getLocalizedString(StringResourceIds.msg_enter_valid_otp), Toast.LENGTH_LONG).show();
        } else if (requestId == null || requestId == 0) {
            // A request id of 0 counts as no code requested, the same as null.
            Toast.makeText(getActivity(), getLocalizedString(StringResourceIds.msg_validate_phone_number), Toast.LENGTH_LONG).show();
        } else {
            // Disabled while the request runs; onRegistrationFailed re-enables it.
            binding.btnSubmit.setEnabled(false);
            presenter.submitForeignerOtherSimRegistration(name, empty, empty, empty, empty, part(passportNumber()), idType,
                    empty, empty, empty, part(contactNumber()), part(otpDigits()), part(requestId.toString()), imageOneFile, imageTwoFile);
        }
    }

    private void showTermsDialog() {
        // Opened from listeners and from validation, but nothing is shown once the fragment has no
        // view.
        if (isAdded() && getView() != null) {
            DialogTermsBinding dialogBinding = DialogTermsBinding.inflate(getLayoutInflater());
            dialogBinding.tvTitle.setText(getLocalizedString(StringResourceIds.terms_conditions));
            dialogBinding.tvDescription.setText(getLocalizedString(StringResourceIds.sim_reg_terms_and_condi_desc));
            dialogBinding.btnAgree.setText(getLocalizedString(StringResourceIds.i_agree));
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                    .setView(dialogBinding.getRoot()).setCancelable(true).show();
            dialogBinding.imgDismissDialog.setOnClickListener(v -> dialog.dismiss());
            // Agreeing ticks the terms box that the submit checks; closing the dialog leaves the
            // box as it was.
            dialogBinding.btnAgree.setOnClickListener(v -> {
                dialog.dismiss();
                binding.cbTermsAndCond.setChecked(true);
            });
        }
    }

    private void showEligibility(boolean eligible, String message) {
        // The check button is hidden for either outcome; showFetchError shows it again so the
        // check can be retried.
        binding.btnCheckReg.setVisibility(View.GONE);
        binding.tvEligibility.setText(message);
        binding.tvEligibility.setTextColor(Color.parseColor(eligible ? "#51BF00" : "#E30008"));
        binding.imgEligibility.setVisibility(View.VISIBLE);
        binding.imgEligibility.setImageResource(eligible ? DrawableResources.ic_check_black_24dp : DrawableResources.ic_clear_red_24dp);
        // An ineligible passport dims the form and disables the name field, the terms box and the
        // submit button.
        binding.containerView.setAlpha(eligible ? 1f : 0.7f);
        binding.etFullName.setEnabled(eligible);
        binding.cbTermsAndCond.setEnabled(eligible);
        binding.btnSubmit.setEnabled(eligible);
    }

    @Override
    public void onEligibilityResult(RegistrationEligibility response) {
        // A missing eligible flag changes nothing on screen; 1 counts as eligible and any other
        // value as not eligible.
        if (response != null && response.getData() != null && response.getData().getAttribute() != null
                && response.getData().getAttribute().getEligible() != null) {
            showEligibility(response.getData().getAttribute().getEligible() == 1, response.getData().getAttribute().getMessage());
        }
    }

    @Override
    public void showFetchError() {
        showEligibility(false, getLocalizedString(StringResourceIds.something_went_wrong));
        binding.btnCheckReg.setVisibility(View.VISIBLE);
    }

    /** The backend's answer in the closing dialog, whose OK clears the saved data and closes the screen. */
    @Override
    public void onRegistrationSuccess(SimReg response) {
        if (!isAdded() || getView() == null || response == null || response.getData() == null || response.getData().getAttribute() == null) {
            return;
        }
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_layout_feature_comming_soon, null, false);
        if (!TextUtils.isEmpty(response.getData().getAttribute().getTitle())) {
            ((TextView) dialogView.findViewById(ResourceIds.tvTitle)).setText(response.getData().getAttribute().getTitle());
        }
        if (!TextUtils.isEmpty(response.getData().getAttribute().getMessage())) {
            ((TextView) dialogView.findViewById(ResourceIds.tvDescription)).setText(response.getData().getAttribute().getMessage());
        }
        // Not cancelable, so OK is the only way out, and OK clears all saved data before closing
        // the screen.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent).setView(dialogView).setCancelable(false).show();
        dialogView.findViewById(ResourceIds.btnOK).setOnClickListener(v -> {
            dialog.dismiss();
            dataManager.clearAllSavedData();
            closeScreen();
        });
    }

    @Override
    public void onRegistrationFailed(String message) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // Re-enabled so the user can correct the form and submit again after the failure dialog.
        binding.btnSubmit.setEnabled(true);
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_layout_sim_reg_failed, null, false);
        ((TextView) dialogView.findViewById(ResourceIds.tvDescription)).setText(TextUtils.isEmpty(message) ? "Something went wrong. Please try again." : message);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent).setView(dialogView).setCancelable(true).show();
        dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(ResourceIds.btnAgree).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void showErrorToast(String message) {
        // Restores the code button that getSimRegOtpClick disabled and dimmed.
        binding.btnGetSimRegOtp.setEnabled(true);
        binding.btnGetSimRegOtp.setAlpha(1.0F);
        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? "Failed" : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtpSent(RequestOtpResponse response) {
        if (response != null && response.getData() != null && response.getData().getAttribute() != null) {
            binding.tvOtpSent.setVisibility(View.VISIBLE);
            binding.tvOtpSent.setText(FragmentLocaleKtKt.getLocalizedResources(this).getString(StringResourceIds.we_have_sent_an_otp_to_x_my, contactNumber()));
            // If the interval is null, the first tick shows the resend link at once.
            resendInterval = response.getData().getAttribute().getResendInterval();
            requestId = response.getData().getAttribute().getRequestId();
            requestType = response.getData().getAttribute().getRequestType();
            // The number is locked once the code is requested, so the number, the code and its
            // request id stay matched.
            binding.etContactNumber.setEnabled(false);
            otpRequested = true;
            startResendTimer();
        }
    }

    @Override
    public void onBalanceTransferResult(BalanceTransfer response) {
        if (isAdded() && getView() != null && response != null && response.getData() != null && response.getData().getAttribute() != null) {
            if (response.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(response.getData().getAttribute().getResponse().getMessage())) {
                Toast.makeText(getActivity(), response.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
            }
            // Each resend restarts the wait at 30 seconds. If a countdown is still running,
            // startResendTimer returns at once and that loop carries on from the new 30.
            resendInterval = 30;
            startResendTimer();
        }
    }

    /** The resend link shows once the countdown (one tick a second) has run out. */
    private void startResendTimer() {
        if (resendHandler != null) {
            return;
        }
        resendHandler = new Handler();
        // With 30 seconds, the first run shows 30 and counts down to 29; the run at one second
        // later shows 29, and so on. The run at 30 seconds finds 0, shows the link and ends the
        // loop.
        resendHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stops ticking once the fragment has no view to update.
                if (!isAdded() || getView() == null) {
                    return;
                }
                boolean waiting = resendInterval != null && resendInterval > 0;
                binding.tvResendOtp.setVisibility(waiting ? View.GONE : View.VISIBLE);
                binding.tvResendOtp.setClickable(!waiting);
                // While waiting, the remaining count is appended to the didn't-get-a-code text.
                binding.tvDontGetOtp.setText(getLocalizedString(StringResourceIds.didnt_get_otp) + (waiting ? " " + resendInterval : ""));
                if (waiting) {
                    resendInterval--;
                    resendHandler.postDelayed(this, 1000L);
                } else {
                    // Cleared so that a later code or resend can start a new countdown.
                    resendHandler = null;
                }
            }
        });
    }

    /** The foreigner's photos are not read by OCR (no OcrEnable entry for the passport). */
    @Override
    public void onOcrValidated(OcrValidation response) {
    }

    /**
     * Left empty for the same reason: no OCR runs on this tab, so there is no failure to show.
     */
    @Override
    public void showOcrFailed(String title, String description) {
    }
}
