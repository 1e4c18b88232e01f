/*
 * Runs a SIM registration form for a national identity document. The user picks an ID type from
 * cached NRC data, enters or scans the ID number, photographs the front and optionally the back,
 * has eligibility checked, optionally verifies a second number by OTP, and submits. Photos go from
 * the camera, gallery or picker into temp files, are downscaled and recompressed, and are sent for
 * OCR when the OcrEnable entry for the chosen type flags that side; onOcrValidated then fills and
 * locks the name and ID fields. The presenter reports each result through the SimRegistrationView
 * callbacks, which rewrite the same shared fields (photoStep, idTypeCode, isNrcMode, eligible,
 * ocrInFlight). The binding is created in onViewCreated and the presenter in onActivityCreated,
 * and every handler needs both. Submission builds multipart RequestBody fields and either sends
 * them at once or first shows a confirmation dialog, which attaches a screenshot of itself as an
 * extra file.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.IdType;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.IsSecondImageRequired;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.OcrEnable;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.TownShip;
import mm.cws.telenor.app.utils.Screenshot;
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's SimRegistrationView, so eligibility, OTP, OCR and submission results
 * arrive as callbacks that write straight into the binding. Several of these callbacks, and the
 * dialog builders, first check isAdded and getView so that a result arriving after the view is
 * gone does nothing.
 */
public class SimRegMyanmarNationalFragment extends MvpBaseFragment implements SimRegistrationView {
    private FragmentSimRegBinding binding;

    private boolean pendingFlag = false;
    /**
     * When non-empty at submit time, it is sent as the date-of-birth part; otherwise that part is
     * sent as an empty string.
     */
    String ocrDate;
    /**
     * Holds the server id of the ID type chosen in spinnerIdType and stays null until a
     * non-placeholder entry is picked. The validators compare it with unboxed ints, so it must be
     * set before validation runs.
     */
    private Integer selectedIdTypeId =null;
    /**
     * True means the NRC number is built from the state, township and type spinners plus the
     * digits in etNrcNumber. False means the free-text etIdNumber is used, which happens after
     * front-side OCR. A change of ID type or the edit toggle sets it back to true.
     */
    private boolean isNrcMode = true;
    ArrayAdapter divisionAdapter;
    ArrayAdapter townshipAdapter;
    private ServiceAnalytics cleverTapHelper;
    private String ocrName;
    private String ocrIdNumber;
    /**
     * These parts are built by onSubmitClick and reused by the confirmation dialog's OK handler,
     * so they must be filled before that dialog can submit. The phone, OTP and request-id parts
     * are only built on the other-number path.
     */
    RequestBody namePart = null,emptyPart=null,addressPart=null,idNumberPart=null,idTypePart=null
            ,fileDescPart=null,datePart=null,dobPart =null, phonePart = null,institutionPart=null
            ,otpPart = null,requestIdPart =null;
    /**
     * Copied from the OTP response. A value of 1 sends the other-number submission through the
     * confirmation dialog instead of submitting at once.
     */
    private Integer consentPopupFlag = null;
    /**
     * The request id returned with the OTP. isOtpValid rejects submission while it is null or 0,
     * and the resend link needs it together with requestType.
     */
    private Integer requestId = null;
    private String requestType = null;

    /**
     * Seconds left before the resend link reappears. onOtpSent overwrites it from the server, and
     * a resend result sets it back to 30.
     */
    private Integer resendInterval = 30;
    /**
     * The runnable and handler drive the one-second resend countdown. A non-null handler means a
     * countdown is running, and startResendTimer will not start a second one.
     */
    private Runnable resendRunnable = null;
    private Handler resendHandler = null;
    /**
     * Set once an OTP has been sent. While it is set, contact picking is ignored because the phone
     * field is locked. A registration-type change or an ID-type change clears it.
     */
    private boolean otpRequested = false;
    /**
     * Set after a successful front-side OCR. Until then the edit toggle does nothing.
     */
    private boolean ocrDone = false;
    /**
     * Selects the slot that later image callbacks work on: 1 is the front photo, 2 the back. The
     * click handlers set it before the camera or picker opens, and it must not change until the
     * OCR reply arrives, because onOcrValidated reads it to decide which fields to fill.
     */
    private int photoStep = 1;
    /**
     * True only after an eligibility response with eligible equal to 1. Any edit to the ID inputs
     * sets it back to false through resetButtonState.
     */
    private boolean eligible = false;

    private SimRegistrationPresenter presenter;
    private String idTypeCode;
    private String formattedDate;
    private final int stepFront = 1;
    private final int stepBack = 2;
    private final int stepOptional = 3;
    /**
     * A result with this request code means the capture has already been written into
     * frontImageFile or backImageFile, so onActivityResult decodes that file directly. A result
     * with code 3 instead reads the picked image's path from the returned URI. Both codes are
     * handed to ImageSourceDialog.
     */
    protected final int galleryRequestCode = 2;
    protected final int cropRequestCode = 1;
    /**
     * These flags become true only in refreshPhotoPreview, once an image is shown. The validators
     * use them to decide whether each photo is present.
     */
    private boolean frontPhotoSet = false;
    private boolean backPhotoSet = false;
    /**
     * True while an OCR request is pending. Photo taps are ignored until onOcrValidated or
     * showOcrFailed clears it.
     */
    private boolean ocrInFlight = false;
    File frontImageFile = null;
    File backImageFile = null;
    File optionalImageFile = null;
    /**
     * Target longest side in pixels, used only by decodeFrontBitmap when the screenshot is shrunk.
     */
    int maxImageSize = 1000;
    SmsRetrieverReceiver smsReceiver;
    /**
     * Filled from the address returned by back-side OCR and sent as the address part. It starts as
     * "" so the isEmpty check on submit is safe.
     */
    String addressMm ="";
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. The picked URI, which is null if the user cancels, goes
     * to onGalleryUriPicked.
     */
    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), uri -> onGalleryUriPicked(uri));

    public SimRegMyanmarNationalFragment() {}

    /**
     * Resolves text through the fragment's locale helper. A few toasts in this class use getString
     * instead.
     */
    private String getLocalizedString(int resId) {
        return FragmentLocaleKtKt.getLocalizedString(this, resId);
    }

    /**
     * Formats a localized string with arguments, using the Resources returned by the locale
     * helper.
     */
    private String getFormattedString(int resId, Object... args) {
        Resources localizedResources = FragmentLocaleKtKt.getLocalizedResources(this);
        return localizedResources.getString(resId, args);
    }

    public static SimRegMyanmarNationalFragment newInstance() {
        return new SimRegMyanmarNationalFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_sim_registration_my_national;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later method reads the binding, so no handler or presenter callback can safely run
        // before this assignment.
        binding = FragmentSimRegBinding.bind(view);
        cleverTapHelper = ServiceAnalytics.create(requireActivity().getApplication());
        // Caps the NRC digit field at 7 characters. This field is the last segment of the composed
        // NRC number built in onVerifyClick and onSubmitClick.
        binding.etNrcNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        binding.btnGetOtp.setOnClickListener(this::onRequestOtpClick);
        binding.ivPickContact.setOnClickListener(this::onPickContactClick);
        binding.tvResendOtp.setOnClickListener(this::onResendOtpClick);
        binding.tvEditId.setOnClickListener(this::onNrcOtherToggle);
        binding.tvExpandToggle.setOnClickListener(this::onExpandToggle);
        binding.btnCheckId.setOnClickListener(this::onVerifyClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.tvTermsCheckbox.setOnClickListener(this::onHelpClick);
        binding.tvFrontPhoto.setOnClickListener(this::onFrontImageClick);
        binding.tvBackPhoto.setOnClickListener(this::onBackImageClick);
        // Any change of registration type clears the phone number, unlocks it and re-enables Get
        // OTP, so an OTP requested in one mode is not carried into the other.
        binding.rgRegistrationType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                SimRegMyanmarNationalFragment.this.binding.etPhoneNumber.setText("");
                SimRegMyanmarNationalFragment.this.binding.etPhoneNumber.setEnabled(true);
                otpRequested = false;
                SimRegMyanmarNationalFragment.this.binding.btnGetOtp.setEnabled(true);
                SimRegMyanmarNationalFragment.this.binding.btnGetOtp.setAlpha(1.0F);
                // Self mode hides the phone and OTP rows and detaches the digit watchers. Other
                // mode shows both rows and attaches the watchers, which move focus from box to box
                // and hide the keyboard once all four are filled.
                if (checkedId == ResourceIds.rbSelfRegistration) {
                    SimRegMyanmarNationalFragment.this.binding.layoutPhoneNumber.setVisibility(View.GONE);
                    SimRegMyanmarNationalFragment.this.binding.layoutOtp.setVisibility(View.GONE);
                    SimRegMyanmarNationalFragment.this.binding.etOtp1.removeTextChangedListener(otpDigit1Watcher);
                    SimRegMyanmarNationalFragment.this.binding.etOtp2.removeTextChangedListener(otpDigit2Watcher);
                    SimRegMyanmarNationalFragment.this.binding.etOtp3.removeTextChangedListener(otpDigit3Watcher);
                    SimRegMyanmarNationalFragment.this.binding.etOtp4.removeTextChangedListener(otpDigit4Watcher);
                } else if (checkedId == ResourceIds.rbOtherRegistration) {
                    SimRegMyanmarNationalFragment.this.binding.layoutPhoneNumber.setVisibility(View.VISIBLE);
                    SimRegMyanmarNationalFragment.this.binding.layoutOtp.setVisibility(View.VISIBLE);
                    SimRegMyanmarNationalFragment.this.binding.etOtp1.addTextChangedListener(otpDigit1Watcher);
                    SimRegMyanmarNationalFragment.this.binding.etOtp2.addTextChangedListener(otpDigit2Watcher);
                    SimRegMyanmarNationalFragment.this.binding.etOtp3.addTextChangedListener(otpDigit3Watcher);
                    SimRegMyanmarNationalFragment.this.binding.etOtp4.addTextChangedListener(otpDigit4Watcher);
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only here, after the view exists. Clicks or callbacks that
        // reach this.presenter before this point would find it null.
        this.presenter = new SimRegistrationPresenter(this.dataManager);
        this.presenter.setView(this);
        // Also loads the spinners if NRC data is already cached. Otherwise the public
        // onNrcDataLoaded must be called once the data arrives.
        this.setupCheckboxText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logTaggedText("AppLife", "onActivityResult");
        // Request code 1 is the contact pick. The binding is used below, so a
        // result arriving after the view is gone is dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            if (!this.isAdded() || this.getView() == null) {
                return;
            }

            Uri contactData = data.getData();
            // Only the first row of the returned contact cursor is used.
            Cursor cursor = this.getActivity().getContentResolver().query(contactData, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String hasPhone = cursor.getString(cursor.getColumnIndex("has_phone_number"));
                // has_phone_number is read as a string and parsed. Only contacts with the value 1
                // are looked up in the phone table, and only their first phone row is used.
                if (Integer.parseInt(hasPhone) == 1) {
                    Cursor cursorPhone = this.getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
                    if (cursorPhone != null && cursorPhone.moveToNext()) {
                        String phoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex("data1"));
                        // Removes every non-digit character, so "+12 3-45" becomes "12345". The
                        // number is then checked with PhoneNumberValidator before it is put in the
                        // field.
                        phoneNumber = phoneNumber.replaceAll("\\D+", "");
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                        AppLogger.logTaggedText("PICK_CONTACT", phoneNumber);
                        if (PhoneNumberValidator.INSTANCE.isValidPhoneNumber(phoneNumber)) {
                            // The length filter is set before setText because input filters also
                            // apply to text set in code. A shorter cap would cut off the picked
                            // number.
                            this.binding.etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                            this.binding.etPhoneNumber.setText(phoneNumber);
                            this.binding.etPhoneNumber.setSelection(phoneNumber.length());
                        } else {
                            Toast.makeText(this.getActivity(), this.getString(StringResourceIds.str_invalid_number), Toast.LENGTH_SHORT).show();
                        }

                    }
                    if (cursorPhone != null) {
                        cursorPhone.close();
                    }


                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        // The captured image is already in the slot's temp file. It is decoded at roughly the
        // preview's size, saved back over the same file at JPEG quality 100, and then either sent
        // for OCR or shown.
        if (resultCode == Activity.RESULT_OK && requestCode == this.galleryRequestCode) {
            if (this.photoStep == 1) {
                if (this.frontImageFile == null) {
                    return;
                }

                try {
                    Bitmap bmp = this.decodeScaledFront(this.frontImageFile);
                    if (bmp == null) {
                        return;
                    }

                    this.saveCompressedBitmap(bmp, this.frontImageFile);
                    List<OcrEnable> ocrEnableList;
                    Integer selectedIdTypeId;
                    // If NRC data or its OcrEnable list is missing, neither OCR nor the preview
                    // runs, and the photo stays unset.
                    if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().getOcrEnable() != null) {
                        ocrEnableList = this.dataManager.getNrcData().getData().getAttribute().getOcrEnable();
                        // The selected spinner item is cast to IdType. The placeholder at position
                        // 0 has id -1 and only matches an OcrEnable entry with that same id.
                        selectedIdTypeId = ((IdType)this.binding.spinnerIdType.getSelectedItem()).getId();

                        boolean matched = false;
                        // Each entry whose id matches and whose imageFront is set acts on its own.
                        // A value of 1 starts OCR and blocks further photo taps; any other value
                        // shows the preview at once. With no matching entry the preview is shown.
                        for(int idx = 0; idx < ocrEnableList.size(); ++idx) {
                            if (ocrEnableList.get(idx).getId() != null && ocrEnableList.get(idx).getId().equals(selectedIdTypeId) && ocrEnableList.get(idx).getImageFront() != null) {
                                matched = true;
                                if (ocrEnableList.get(idx).getImageFront().equals(1)) {
                                    this.ocrInFlight = true;
                                    this.presenter.validateOcrFile(selectedIdTypeId, "imageFront", this.frontImageFile);
                                } else {
                                    this.refreshPhotoPreview();
                                }
                            }
                        }
                        if (!matched) {
                            this.refreshPhotoPreview();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            } else if (this.photoStep == 2) {
                if (this.backImageFile == null) {
                    return;
                }

                try {
                    Bitmap bmp = this.decodeBackBitmap(this.backImageFile);
                    if (bmp == null) {
                        return;
                    }

                    this.saveCompressedBitmap(bmp, this.backImageFile);
                    List<OcrEnable> ocrEnableList;
                    Integer selectedIdTypeId;
                    if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().getOcrEnable() != null) {
                        ocrEnableList = this.dataManager.getNrcData().getData().getAttribute().getOcrEnable();
                        selectedIdTypeId = ((IdType)this.binding.spinnerIdType.getSelectedItem()).getId();

                        boolean matched = false;
                        for(int idx = 0; idx < ocrEnableList.size(); ++idx) {
                            // For the back side, only the imageRear flag of the matching entry
                            // decides between OCR and a plain preview.
                            if (ocrEnableList.get(idx).getId() != null && ocrEnableList.get(idx).getId().equals(selectedIdTypeId) && ocrEnableList.get(idx).getImageRear() != null) {
                                matched = true;
                                if (ocrEnableList.get(idx).getImageRear().equals(1)) {
                                    this.ocrInFlight = true;
                                    this.presenter.validateOcrFile(selectedIdTypeId, "imageRear", this.backImageFile);
                                } else {
                                    this.refreshPhotoPreview();
                                }
                            }
                        }
                        if (!matched) {
                            this.refreshPhotoPreview();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }

        }

        // Picked-image path: the file path comes from the _data column of the returned URI, and
        // the full image is decoded and compressed to JPEG quality 35 in memory. It is then
        // decoded again, downsampled to the preview view's size, and saved into the slot's temp
        // file. A failed query or missing path throws, and the exception is logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            if (this.photoStep == 1) {
                if (this.frontImageFile == null) {
                    return;
                }

                try {
                    Uri selectedImage = data.getData();
                    String[] filePath = new String[]{"_data"};
                    Cursor c = this.getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    File f = new File(picturePath);
                    AppLogger.logTaggedText("fileSizeImageOne-size", f.length() + "");
                    AppLogger.logTaggedText("fileSizeImageOne-url", f.getAbsolutePath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(f.getAbsolutePath());
                    bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 35, stream);
                    // decodeScaledFromStream takes height before width, which is the reverse of
                    // calculateInSampleSize.
                    Bitmap bmp = this.decodeScaledFromStream(stream, this.binding.ivFrontPhoto.getHeight(), this.binding.ivFrontPhoto.getWidth());
                    if (bmp == null) {
                        return;
                    }

                    this.saveCompressedBitmap(bmp, this.frontImageFile);
                    List<OcrEnable> ocrEnableList;
                    Integer selectedIdTypeId;
                    if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().getOcrEnable() != null) {
                        ocrEnableList = this.dataManager.getNrcData().getData().getAttribute().getOcrEnable();
                        selectedIdTypeId = ((IdType)this.binding.spinnerIdType.getSelectedItem()).getId();

                        boolean matched = false;
                        for(int idx = 0; idx < ocrEnableList.size(); ++idx) {
                            if (ocrEnableList.get(idx).getId() != null && ocrEnableList.get(idx).getId().equals(selectedIdTypeId) && ocrEnableList.get(idx).getImageFront() != null) {
                                matched = true;
                                if (ocrEnableList.get(idx).getImageFront().equals(1)) {
                                    this.ocrInFlight = true;
                                    this.presenter.validateOcrFile(selectedIdTypeId, "imageFront", this.frontImageFile);
                                } else {
                                    this.refreshPhotoPreview();
                                }
                            }
                        }
                        if (!matched) {
                            this.refreshPhotoPreview();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }

            // The back-side branch of the picked-image path works like the front one and uses the
            // back view's size and the imageRear flag.
            if (this.photoStep == 2) {
                if (this.backImageFile == null) {
                    return;
                }

                try {
                    Uri selectedImage = data.getData();
                    String[] filePath = new String[]{"_data"};
                    Cursor c = this.getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    File f = new File(picturePath);
                    AppLogger.logTaggedText("fileSizeImageTwo-size", f.length() + "");
                    AppLogger.logTaggedText("fileSizeImageTwo-url", f.getAbsolutePath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(f.getAbsolutePath());
                    bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 35, stream);
                    // The back preview's dimensions decide the sample size, so a view with no
                    // layout yet gives a different scale from one already drawn.
                    Bitmap bmp = this.decodeScaledFromStream(stream, this.binding.ivBackPhoto.getHeight(), this.binding.ivBackPhoto.getWidth());
                    if (bmp == null) {
                        return;
                    }

                    this.saveCompressedBitmap(bmp, this.backImageFile);
                    List<OcrEnable> ocrEnableList;
                    Integer selectedIdTypeId;
                    if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().getOcrEnable() != null) {
                        ocrEnableList = this.dataManager.getNrcData().getData().getAttribute().getOcrEnable();
                        selectedIdTypeId = ((IdType)this.binding.spinnerIdType.getSelectedItem()).getId();

                        boolean matched = false;
                        for(int idx = 0; idx < ocrEnableList.size(); ++idx) {
                            if (ocrEnableList.get(idx).getId() != null && ocrEnableList.get(idx).getId().equals(selectedIdTypeId) && ocrEnableList.get(idx).getImageRear() != null) {
                                matched = true;
                                if (ocrEnableList.get(idx).getImageRear().equals(1)) {
                                    this.ocrInFlight = true;
                                    this.presenter.validateOcrFile(selectedIdTypeId, "imageRear", this.backImageFile);
                                } else {
                                    this.refreshPhotoPreview();
                                }
                            }
                        }
                        if (!matched) {
                            this.refreshPhotoPreview();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
        }

        // On a cancelled capture or pick only the slot for the current photoStep is
        // cleared, including its temp file reference.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == this.galleryRequestCode) {
            // Clears only the slot for the current photoStep. The other photo stays as it was.
            this.clearSelectedPhoto();
        }

        if (resultCode == Activity.RESULT_CANCELED && requestCode == 3) {
            this.clearSelectedPhoto();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 comes from checkCameraPermission and code 2 from checkContactPermission.
        // Only the first grant result is checked, and 0 is PackageManager.PERMISSION_GRANTED, so
        // the chooser opens when the camera permission is granted.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                this.openImageChooser("");
            } else {
                Toast.makeText(this.getActivity(), this.getString(StringResourceIds.str_no_permission_for_camera), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == 0) {
            this.openContactPicker();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logTaggedText("Destroyed", "FragmentSimRegMyanmarNationals");
    }

    @Override
    public void onDestroy() {
        // Unregisters the SMS receiver added by registerSmsReceiver and nulls it, so the receiver
        // is never unregistered twice.
        if (this.smsReceiver != null && this.getActivity() != null) {
            this.getActivity().unregisterReceiver(this.smsReceiver);
            this.smsReceiver = null;
        }
        super.onDestroy();
        AppLogger.logTaggedText("Destroyed", "FragmentSimRegMyanmarNationals");
    }

    private void setupCheckboxText() {
        // The terms label is rendered from HTML. The edit-ID toggle stays hidden until front-side
        // OCR succeeds.
        this.binding.tvTermsCheckbox.setText(Html.fromHtml(this.getLocalizedString(StringResourceIds.sim_reg_checkbox_my)));
        this.binding.tvEditId.setVisibility(View.GONE);
        if (this.dataManager.getNrcData() != null) {
            this.onNrcDataLoaded(this.dataManager.getNrcData());
        }

    }

    /**
     * Builds the ID-type list with a placeholder at position 0 (id -1) ahead of the server's list.
     * Spinner position p therefore maps to server index p - 1. Without server id types the adapter
     * is empty.
     */
    private void setupIdTypeSpinner() {
        List<IdType> idTypeList = new ArrayList();
        if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().getIdType() != null) {
            idTypeList.add(new IdType(-1, this.getLocalizedString(StringResourceIds.select_id_type_my)));
            idTypeList.addAll(this.dataManager.getNrcData().getData().getAttribute().getIdType());
        }

        ArrayAdapter adapter = new IdTypeAdapter(this.requireContext(), android.R.layout.simple_spinner_item, idTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerIdType.setAdapter(adapter);
        this.binding.spinnerIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Photo labels are enabled only for a real ID type. The placeholder leaves them
                // disabled and skips the reset below.
                SimRegMyanmarNationalFragment.this.setScanLabelsEnabled(position);
                if (position == 0) {
                    return;
                }

                // Position 3 in the spinner maps to index 2, the third server entry, because of
                // the placeholder at position 0.
                int idTypeIndex = position - 1;
                // Switching ID type clears everything tied to the previous one: eligibility, both
                // photos, the typed name and ID, OCR values, the back-side address, the OTP boxes
                // and the resend state. Nothing from the old document is then submitted under the
                // new type.
                resetButtonState();
                clearPhotoState();
                SimRegMyanmarNationalFragment.this.binding.etIdNumber.setText("");
                SimRegMyanmarNationalFragment.this.binding.etIdNumber.setText("");
                SimRegMyanmarNationalFragment.this.binding.etFullName.setText("");
                ocrName = null;
                ocrIdNumber = null;
                addressMm = "";
                SimRegMyanmarNationalFragment.this.binding.etOtp1.setText("");
                SimRegMyanmarNationalFragment.this.binding.etOtp2.setText("");
                SimRegMyanmarNationalFragment.this.binding.etOtp3.setText("");
                SimRegMyanmarNationalFragment.this.binding.etOtp4.setText("");
                otpRequested = false;
                isNrcMode = true;
                SimRegMyanmarNationalFragment.this.binding.btnGetOtp.setEnabled(true);
                SimRegMyanmarNationalFragment.this.binding.btnGetOtp.setAlpha(1.0F);
                SimRegMyanmarNationalFragment.this.binding.tvResendOtp.setVisibility(View.GONE);
                SimRegMyanmarNationalFragment.this.binding.tvOtpSentTo.setVisibility(View.GONE);
                // Cancels a running resend countdown and drops the handler, so the next OTP can
                // start a fresh timer.
                if (resendHandler != null) {
                    resendHandler.removeCallbacks(resendRunnable);
                    resendHandler = null;
                }

                SimRegMyanmarNationalFragment.this.binding.etPhoneNumber.setEnabled(true);
                SimRegMyanmarNationalFragment.this.binding.tvDidntGetOtp.setText(getLocalizedString(StringResourceIds.didnt_get_otp));
                // The id comes from the server list at the mapped index. Later steps run only when
                // that entry and its id are non-null.
                if (SimRegMyanmarNationalFragment.this.dataManager.getNrcData() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute().getIdType() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute().getIdType().get(idTypeIndex) != null && ((IdType)SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute().getIdType().get(idTypeIndex)).getId() != null) {
                    SimRegMyanmarNationalFragment.this.selectedIdTypeId = ((IdType)SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute().getIdType().get(idTypeIndex)).getId();
                    SimRegMyanmarNationalFragment.this.setScanLabelsEnabledFor(SimRegMyanmarNationalFragment.this.selectedIdTypeId);
                    if (SimRegMyanmarNationalFragment.this.selectedIdTypeId != null) {
                        List<OcrEnable> ocrEnableList;
                        int idx;
                        if (SimRegMyanmarNationalFragment.this.dataManager.getNrcData() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute() != null && SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute().getOcrEnable() != null) {
                            ocrEnableList = SimRegMyanmarNationalFragment.this.dataManager.getNrcData().getData().getAttribute().getOcrEnable();

                            // Labels are relabelled only for the entry matching this type, and
                            // only if both its front and rear flags are set. The back label reads
                            // as a scan prompt when imageRear is 1 and as a plain photo prompt
                            // otherwise.
                            for(idx = 0; idx < ocrEnableList.size(); ++idx) {
                                if (ocrEnableList.get(idx).getId() != null && ocrEnableList.get(idx).getId().equals(SimRegMyanmarNationalFragment.this.selectedIdTypeId) && ocrEnableList.get(idx).getImageFront() != null && ocrEnableList.get(idx).getImageRear() != null) {
                                    SimRegMyanmarNationalFragment.this.binding.tvFrontPhoto.setText(getLocalizedString(StringResourceIds.label_scan_id_front_page_my));
                                    if (ocrEnableList.get(idx).getImageRear().equals(1)) {
                                        SimRegMyanmarNationalFragment.this.binding.tvBackPhoto.setText(getLocalizedString(StringResourceIds.scan_id_back_page_my));
                                    } else {
                                        SimRegMyanmarNationalFragment.this.binding.tvBackPhoto.setText(getLocalizedString(StringResourceIds.label_id_back_page_my));
                                    }
                                }
                            }
                        }

                        // Dispatch by id: 2 goes to the composed NRC input, 3 to driving licence,
                        // 4 to student, and every other id to NRC OTHER. The non-2 types first
                        // switch to the free-text ID field.
                        if (SimRegMyanmarNationalFragment.this.selectedIdTypeId == 2) {
                            SimRegMyanmarNationalFragment.this.selectNrc(SimRegMyanmarNationalFragment.this.selectedIdTypeId);
                        } else {
                            SimRegMyanmarNationalFragment.this.binding.layoutNrcInput.setVisibility(View.GONE);
                            SimRegMyanmarNationalFragment.this.binding.etIdNumber.setVisibility(View.VISIBLE);
                            SimRegMyanmarNationalFragment.this.binding.etNrcNumber.addTextChangedListener(idNumberWatcher);
                            SimRegMyanmarNationalFragment.this.binding.etIdNumber.addTextChangedListener(nrcOtherWatcher);
                            if (SimRegMyanmarNationalFragment.this.selectedIdTypeId == 3) {
                                SimRegMyanmarNationalFragment.this.selectDriving(SimRegMyanmarNationalFragment.this.selectedIdTypeId);
                            } else if (SimRegMyanmarNationalFragment.this.selectedIdTypeId == 4) {
                                SimRegMyanmarNationalFragment.this.selectStudent(SimRegMyanmarNationalFragment.this.selectedIdTypeId);
                            } else {
                                SimRegMyanmarNationalFragment.this.selectNrcOther(SimRegMyanmarNationalFragment.this.selectedIdTypeId);
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Resets both photo slots together, unlike clearSelectedPhoto, which resets only the current
     * step. This is used when the ID type changes.
     */
    private void clearPhotoState() {
        this.frontImageFile = null;
        this.binding.ivFrontPhoto.setImageDrawable(null);
        this.binding.tvFrontPhoto.setBackground(this.getActivity().getResources().getDrawable(DrawableResources.bg_sim_reg_photo));
        this.binding.tvFrontPhoto.setText(StringResourceIds.label_scan_id_front_page_my);
        this.binding.tvFrontPhoto.setTextColor(Color.parseColor("#FF4A4A4A"));
        this.frontPhotoSet = false;
        this.backImageFile = null;
        this.binding.ivBackPhoto.setImageDrawable(null);
        this.binding.tvBackPhoto.setBackground(this.getActivity().getResources().getDrawable(DrawableResources.bg_sim_reg_photo));
        this.binding.tvBackPhoto.setText(StringResourceIds.label_id_back_page_my);
        this.binding.tvBackPhoto.setTextColor(Color.parseColor("#FF4A4A4A"));
        this.backPhotoSet = false;
    }

    /**
     * Sets idTypeCode to "NRIC", which the validators and the submit builder branch on. It shows
     * the spinner-based input, hides the institution field, and swaps watchers so that digit edits
     * reset eligibility.
     */
    private void selectNrc(Integer idTypeId) {
        this.idTypeCode = "NRIC";
        this.binding.tvIdNumberLabel.setText(this.getLocalizedString(StringResourceIds.id_number_required_my));
        this.binding.etIdNumber.setHint("\u1014\u102d\u102f\u1004\u103a");
        this.binding.layoutNrcInput.setVisibility(View.VISIBLE);
        this.binding.etIdNumber.setVisibility(View.GONE);
        this.binding.layoutInstitution.setVisibility(View.GONE);
        this.binding.etNrcNumber.addTextChangedListener(this.idNumberWatcher);
        this.binding.etIdNumber.removeTextChangedListener(this.nrcOtherWatcher);
        IsSecondImageRequired secondImage;
        int i;
        // Searches isSecondImageRequired for this type's entry. If none matches, secondImage is
        // left at the list's last element, and that element's flag decides. The back photo is
        // hidden only when the flag is 0, and visibility is left as it was when the list is
        // missing.
        if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {
            secondImage = null;

            for(i = 0; i < this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); ++i) {
                secondImage = (IsSecondImageRequired)this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(i);
                if (secondImage != null && secondImage.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (secondImage != null && secondImage.isRequired().intValue() == 0) {
                this.binding.ivBackPhoto.setVisibility(View.GONE);
                this.binding.tvBackPhoto.setVisibility(View.GONE);
            } else {
                this.binding.ivBackPhoto.setVisibility(View.VISIBLE);
                this.binding.tvBackPhoto.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sets idTypeCode to "NRC OTHER" and switches to an empty, editable free-text ID field. It
     * hides the edit toggle and institution field, then applies the same back-photo rule as the
     * other type selectors.
     */
    private void selectNrcOther(Integer idTypeId) {
        this.idTypeCode = "NRC OTHER";
        this.binding.etIdNumber.setHint(StringResourceIds.id_number_required_my);
        this.binding.layoutNrcInput.setVisibility(View.GONE);
        this.binding.etIdNumber.setVisibility(View.VISIBLE);
        this.binding.etIdNumber.setText("");
        this.binding.etIdNumber.setEnabled(true);
        this.binding.tvEditId.setVisibility(View.GONE);
        this.binding.layoutInstitution.setVisibility(View.GONE);
        IsSecondImageRequired secondImage = null;
        int i;
        if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {
            for(i = 0; i < this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); ++i) {
                secondImage = (IsSecondImageRequired)this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(i);
                if (secondImage != null && secondImage.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (secondImage != null && secondImage.isRequired().intValue() == 0) {
                this.binding.ivBackPhoto.setVisibility(View.GONE);
                this.binding.tvBackPhoto.setVisibility(View.GONE);
            } else {
                this.binding.ivBackPhoto.setVisibility(View.VISIBLE);
                this.binding.tvBackPhoto.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sets idTypeCode to "STUDENT" and shows the institution field. Both validators then also
     * require that field to be non-empty.
     */
    private void selectStudent(Integer idTypeId) {
        this.idTypeCode = "STUDENT";
        this.binding.etIdNumber.setHint(StringResourceIds.label_number_my);
        this.binding.layoutInstitution.setVisibility(View.VISIBLE);
        IsSecondImageRequired secondImage;
        int i;
        if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {
            secondImage = null;

            for(i = 0; i < this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); ++i) {
                secondImage = (IsSecondImageRequired)this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(i);
                if (secondImage != null && secondImage.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (secondImage != null && secondImage.isRequired().intValue() == 0) {
                this.binding.ivBackPhoto.setVisibility(View.GONE);
                this.binding.tvBackPhoto.setVisibility(View.GONE);
            } else {
                this.binding.ivBackPhoto.setVisibility(View.VISIBLE);
                this.binding.tvBackPhoto.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sets idTypeCode to "DRIVING" and gives the free-text ID field a licence-number hint. The
     * institution field is hidden.
     */
    private void selectDriving(Integer idTypeId) {
        this.idTypeCode = "DRIVING";
        this.binding.etIdNumber.setHint(StringResourceIds.label_license_number_my);
        this.binding.layoutInstitution.setVisibility(View.GONE);
        IsSecondImageRequired secondImage;
        int i;
        if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {
            secondImage = null;

            for(i = 0; i < this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); ++i) {
                secondImage = (IsSecondImageRequired)this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(i);
                if (secondImage != null && secondImage.getId().intValue() == idTypeId.intValue()) {
                    break;
                }
            }

            if (secondImage != null && secondImage.isRequired().intValue() == 0) {
                this.binding.ivBackPhoto.setVisibility(View.GONE);
                this.binding.tvBackPhoto.setVisibility(View.GONE);
            } else {
                this.binding.ivBackPhoto.setVisibility(View.VISIBLE);
                this.binding.tvBackPhoto.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fills spinnerNrcType with TownShip entries. getValue() of the chosen entry becomes the third
     * segment of the composed NRC number, and any change resets eligibility.
     */
    private void setupTownshipSpinner() {
        List<TownShip> townshipList = new ArrayList();
        if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().getTownShip() != null) {
            townshipList.addAll(this.dataManager.getNrcData().getData().getAttribute().getTownShip());
        }

        ArrayAdapter adapter = new TownshipAdapter(this.requireContext(), android.R.layout.simple_spinner_item, townshipList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerNrcType.setAdapter(adapter);
        this.binding.spinnerNrcType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SimRegMyanmarNationalFragment.this.resetButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * State codes come from the presenter. The adapter is built only once and reused. Picking a
     * state rebuilds the township list for that position and resets eligibility, since the
     * composed ID has changed.
     */
    private void setupDivisionSpinner(NrcData nrc) {
        if (this.presenter.getStateCodes() != null && this.presenter.getStateCodes().size() != 0) {
            if (this.divisionAdapter == null) {
                this.divisionAdapter = new ArrayAdapter(this.getActivity(), android.R.layout.simple_spinner_item, this.presenter.getStateCodes());
                this.divisionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }

            this.binding.spinnerStateCode.setAdapter(this.divisionAdapter);
            this.binding.spinnerStateCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    SimRegMyanmarNationalFragment.this.setupTownshipAdapter(position);
                    SimRegMyanmarNationalFragment.this.resetButtonState();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Builds a new township adapter each time the state changes. Returns early when the presenter
     * has no codes for that position, which leaves the previous list in place.
     */
    private void setupTownshipAdapter(int position) {
        if (this.presenter.getTownshipCodes(position) == null) {
            return;
        }

        this.townshipAdapter = new ArrayAdapter(this.getActivity(), android.R.layout.simple_spinner_item, this.presenter.getTownshipCodes(position));
        this.townshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.spinnerTownshipCode.setAdapter(this.townshipAdapter);
        this.binding.spinnerTownshipCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SimRegMyanmarNationalFragment.this.resetButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Closes the terms dialog only when there is no dataManager or it allows the click.
     */
    private void onTermsCancel(AlertDialog dialog, View view) {
        if (this.dataManager == null || this.dataManager.isClickAllowed()) {
            dialog.dismiss();
        }
    }

    /**
     * Agreeing closes the dialog and ticks the terms box. The next submit tap then passes the
     * terms check instead of reopening the dialog.
     */
    private void onTermsAgree(AlertDialog dialog, View view) {
        if (this.dataManager == null || this.dataManager.isClickAllowed()) {
            dialog.dismiss();
            if (!this.binding.cbTerms.isChecked()) {
                this.binding.cbTerms.setChecked(true);
            }
        }

    }

    /**
     * Checks fields in a fixed order: name, the ID field for the current idTypeCode, the front
     * photo, the back photo when it is required, then terms. On the first failure it scrolls to
     * the field over 500 ms, shows a toast and returns false. A missing terms tick opens the terms
     * dialog instead of a toast.
     */
    private boolean isRegistrationValid() {
        String name = this.binding.etFullName.getText().toString().trim();
        String nricPart = this.binding.etNrcNumber.getText().toString().trim();
        String licenseOrId = this.binding.etIdNumber.getText().toString().trim();
        String studentId = this.binding.etInstitution.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etFullName.getTop()).setDuration(500L).start();
            Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_full_name), Toast.LENGTH_LONG).show();
            return false;
        } else {
            IsSecondImageRequired secondImage;
            int i;
            // The codes contain no regex metacharacters, so String.matches acts here as a
            // whole-string equality test.
            if (this.idTypeCode.matches("NRC OTHER")) {
                if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etIdNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_id_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (this.idTypeCode.matches("STUDENT")) {
                if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etIdNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_student_id_number), Toast.LENGTH_LONG).show();
                    return false;
                }

                if (TextUtils.isEmpty(studentId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etInstitution.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_issuing_institution), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (this.idTypeCode.matches("DRIVING")) {
                if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etIdNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_driving_license_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (this.idTypeCode.matches("NRIC")) {
                // In composed mode only the digit field is checked; the spinners always have a
                // selection. After OCR it checks the free-text field instead.
                if (this.isNrcMode) {
                    if (TextUtils.isEmpty(nricPart)) {
                        ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etNrcNumber.getTop()).setDuration(500L).start();
                        Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_nric_number), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etNrcNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_nric_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            if (!this.frontPhotoSet) {
                ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.ivFrontPhoto.getTop()).setDuration(500L).start();
                Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_front_id_photo), Toast.LENGTH_LONG).show();
                return false;
            } else {
                // The back photo is required only when the entry matching selectedIdTypeId has
                // isRequired equal to 1. Repeating the id test after the loop means a non-matching
                // last element is never treated as the match.
                if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {
                    secondImage = null;

                    for(i = 0; i < this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); ++i) {
                        secondImage = (IsSecondImageRequired)this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(i);
                        if (secondImage != null && secondImage.getId().intValue() == this.selectedIdTypeId) {
                            break;
                        }
                    }

                    if (secondImage != null && secondImage.getId().intValue() == this.selectedIdTypeId && secondImage.isRequired() == 1 && !this.backPhotoSet) {
                        ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.ivBackPhoto.getTop()).setDuration(500L).start();
                        Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_back_id_photo), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

                if (!this.binding.cbTerms.isChecked()) {
                    this.showTermsDialog();
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Runs the same checks as isRegistrationValid except for the terms box. An OTP therefore
     * cannot be requested until the name, ID and required photos are present.
     */
    private boolean isOtpRequestValid() {
        String name = this.binding.etFullName.getText().toString().trim();
        String nricPart = this.binding.etNrcNumber.getText().toString().trim();
        String licenseOrId = this.binding.etIdNumber.getText().toString().trim();
        String studentId = this.binding.etInstitution.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etFullName.getTop()).setDuration(500L).start();
            Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_full_name), Toast.LENGTH_LONG).show();
            return false;
        } else {
            IsSecondImageRequired secondImage;
            int i;
            if (this.idTypeCode.matches("NRC OTHER")) {
                if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etIdNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_id_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (this.idTypeCode.matches("STUDENT")) {
                if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etIdNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_student_id_number), Toast.LENGTH_LONG).show();
                    return false;
                }

                if (TextUtils.isEmpty(studentId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etInstitution.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_issuing_institution), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (this.idTypeCode.matches("DRIVING")) {
                if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etIdNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_driving_license_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if (this.idTypeCode.matches("NRIC")) {
                if (this.isNrcMode) {
                    if (TextUtils.isEmpty(nricPart)) {
                        ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etNrcNumber.getTop()).setDuration(500L).start();
                        Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_nric_number), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else if (TextUtils.isEmpty(licenseOrId)) {
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etNrcNumber.getTop()).setDuration(500L).start();
                    Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_nric_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            if (!this.frontPhotoSet) {
                ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.ivFrontPhoto.getTop()).setDuration(500L).start();
                Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_front_id_photo), Toast.LENGTH_LONG).show();
                return false;
            } else {
                if (this.dataManager.getNrcData() != null && this.dataManager.getNrcData().getData() != null && this.dataManager.getNrcData().getData().getAttribute() != null && this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList() != null) {
                    secondImage = null;

                    for(i = 0; i < this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().size(); ++i) {
                        secondImage = (IsSecondImageRequired)this.dataManager.getNrcData().getData().getAttribute().isSecondImageRequiredList().get(i);
                        if (secondImage != null && secondImage.getId().intValue() == this.selectedIdTypeId) {
                            break;
                        }
                    }

                    if (secondImage != null && secondImage.getId().intValue() == this.selectedIdTypeId && secondImage.isRequired() == 1 && !this.backPhotoSet) {
                        ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.ivBackPhoto.getTop()).setDuration(500L).start();
                        Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_back_id_photo), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Passes only when the phone number is non-empty and valid, at least one OTP box has a digit,
     * and an OTP request id is stored. Each failure re-enables submit, because onSubmitClick
     * disabled it before calling this.
     */
    private boolean isOtpValid() {
        if (!TextUtils.isEmpty(this.binding.etPhoneNumber.getText()) && PhoneNumberValidator.INSTANCE.isValidPhoneNumber(this.binding.etPhoneNumber.getText().toString())) {
            if (TextUtils.isEmpty(this.getOtpDigits())) {
                ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.layoutOtp.getBottom()).setDuration(500L).start();
                Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_valid_otp), Toast.LENGTH_LONG).show();
                this.binding.btnSubmit.setClickable(true);
                this.binding.btnSubmit.setEnabled(true);
                return false;
            } else if (this.requestId != null && this.requestId != 0) {
                return true;
            } else {
                ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.btnGetOtp.getTop()).setDuration(500L).start();
                Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_validate_phone_number), Toast.LENGTH_LONG).show();
                this.binding.btnSubmit.setClickable(true);
                this.binding.btnSubmit.setEnabled(true);
                return false;
            }
        } else {
            ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etPhoneNumber.getTop()).setDuration(500L).start();
            Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_valid_number), Toast.LENGTH_LONG).show();
            this.binding.btnSubmit.setClickable(true);
            this.binding.btnSubmit.setEnabled(true);
            return false;
        }
    }

    /**
     * Used only for the confirmation screenshot. If the image is larger than the front preview,
     * scale = 2^ceil(log(1000 / longest side) / log 0.5). A longest side of 4000 gives
     * log(0.25)/log(0.5) = 2, so scale 4 and a 1000-pixel result. A side of 3000 gives 1.58, which
     * rounds up to 2, so scale 4 and 750 pixels. A side of 800 gives -0.32, which rounds up to 0,
     * so scale 1.
     */
    private Bitmap decodeFrontBitmap(File f) throws IOException {
        AppLogger.logTaggedText("decodeFile", "called");
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first pass reads only the dimensions into o. A second stream is then opened for the
        // real decode.
        o.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(f);
        BitmapFactory.decodeStream(fis, null, o);
        fis.close();
        int scale = 1;
        if (o.outHeight > this.binding.ivFrontPhoto.getHeight() || o.outWidth > this.binding.ivFrontPhoto.getWidth()) {
            scale = (int)Math.pow(2.0D, (double)((int)Math.ceil(Math.log((double)this.maxImageSize / (double)Math.max(o.outHeight, o.outWidth)) / Math.log(0.5D))));
        }

        AppLogger.logTaggedText("scale", scale + "");
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        fis = new FileInputStream(f);
        Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
        fis.close();
        return b;
    }

    /**
     * Two-pass decode of the back image: first the bounds, then a downsampled decode sized to the
     * back preview's width and height.
     */
    private Bitmap decodeBackBitmap(File f) throws IOException {
        AppLogger.logTaggedText("decodeFile", "called");
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(f);
        BitmapFactory.decodeStream(fis, null, o);
        fis.close();
        int scale = 1;
        AppLogger.logTaggedText("scale", scale + "");
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = calculateInSampleSize(o, this.binding.ivBackPhoto.getWidth(), this.binding.ivBackPhoto.getHeight());
        fis = new FileInputStream(f);
        Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
        fis.close();
        return b;
    }

    /**
     * Decodes the compressed bytes twice: once with inJustDecodeBounds to read the size, then for
     * real after inJustDecodeBounds is cleared and the sample size is set. The caller passes
     * height before width.
     */
    private Bitmap decodeScaledFromStream(ByteArrayOutputStream stream, int height, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length, options);
    }

    /**
     * Same two-pass decode as decodeBackBitmap, sized to the front preview. It is used for camera
     * captures of the front side.
     */
    private Bitmap decodeScaledFront(File file) throws IOException {
        AppLogger.logTaggedText("decodeFile", "called");
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(file);
        BitmapFactory.decodeStream(fis, null, o);
        fis.close();
        int scale = 1;
        AppLogger.logTaggedText("scale", scale + "");
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = calculateInSampleSize(o, this.binding.ivFrontPhoto.getWidth(), this.binding.ivFrontPhoto.getHeight());
        fis = new FileInputStream(file);
        Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
        fis.close();
        return b;
    }

    /**
     * Example: with an image 3000 wide and 4000 high and a requested 500 x 400, the halves are
     * 1500 and 2000. The loop doubles 1 to 2 (1500 and 2000 still fit) and then to 4 (750 and 1000
     * still fit). It stops at 4 because 375 is below 500, so the decode is 750 x 1000.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;

            int halfWidth;
            // Largest power of two that keeps both halves at or above the requested size.
            for(halfWidth = width / 2; halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth; inSampleSize *= 2) {
            }
        }

        return inSampleSize;
    }

    /**
     * Any earlier receiver is unregistered first, so only one listens. The receiver is registered
     * as exported but requires SmsRetriever.SEND_PERMISSION, so broadcasts from senders without
     * that permission are not delivered. Nothing happens once the view is gone.
     */
    private void registerSmsReceiver() {
        if (this.isAdded() && this.getView() != null) {
            IntentFilter intentFilter = new IntentFilter();
            if (this.smsReceiver != null) {
                this.requireActivity().unregisterReceiver(this.smsReceiver);
            }
            this.smsReceiver = new SmsRetrieverReceiver();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            ContextCompat.registerReceiver(this.requireActivity(), this.smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        }

    }

    /**
     * Taps are ignored while OCR is pending, so photoStep cannot change before that OCR reply is
     * applied.
     */
    private void onFrontImageClick(View view) {
        if (!this.ocrInFlight) {
            this.photoStep = 1;
            this.checkCameraPermission();
        }
    }

    private void onBackImageClick(View view) {
        if (!this.ocrInFlight) {
            this.photoStep = 2;
            this.checkCameraPermission();
        }
    }

    /**
     * Needs both CAMERA and READ_EXTERNAL_STORAGE before the chooser opens. Otherwise it requests
     * them with code 1. Below API 23 permissions are granted at install, so the chooser opens
     * directly.
     */
    public void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                this.openImageChooser("");
            } else {
                this.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        } else {
            this.openImageChooser("");
        }

    }

    /**
     * Writes the raw picker bytes into the current slot's temp file without downscaling.
     * OcrImageUtils then picks the OCR side name for this type and step: a non-null name sends the
     * bytes for OCR, and null shows the preview.
     */
    private void onCameraBytes(byte[] data) {
        if (this.photoStep == 1) {
            this.presenter.saveBytesToFile(data, this.frontImageFile);
        } else if (this.photoStep == 2) {
            this.presenter.saveBytesToFile(data, this.backImageFile);
        }

        // Assumes a real ID type is selected; the placeholder's id -1 is passed on as is.
        Integer selectedIdTypeId = ((IdType)this.binding.spinnerIdType.getSelectedItem()).getId();
        String side = OcrImageUtils.ocrImageSideName(this.dataManager.getNrcData(), selectedIdTypeId, this.photoStep);
        if (side != null) {
            this.ocrInFlight = true;
            this.presenter.validateOcrBytes(selectedIdTypeId, side, data);
        } else {
            this.refreshPhotoPreview();
        }

    }

    /**
     * A null URI means the picker was cancelled. It is ignored and the slot keeps its previous
     * photo.
     */
    private void onGalleryUriPicked(Uri uri) {
        if (uri != null) {
            OcrImageUtils.readUriBytes(this, uri, bytes -> SimRegMyanmarNationalFragment.this.onCameraBytes(bytes));
        }
    }

    private void launchGallery(View view) {
        this.imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * Creates a uniquely named .jpg in the app's external Pictures directory. The prefix tells
     * front, back and screenshot files apart.
     */
    private File createTempImageFile(String prefix) throws IOException {
        return File.createTempFile(prefix, ".jpg", this.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private void openImageChooser(String tag) {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The chooser opens only when some app can handle the capture intent. With no camera app,
        // tapping a photo label does nothing.
        if (takePictureIntent.resolveActivity(this.getActivity().getPackageManager()) != null) {
            try {
                // A fresh temp file replaces the current slot's file reference each time, and the
                // other slot is untouched. If creation fails the old reference stays and the error
                // is logged.
                if (this.photoStep == 1) {
                    this.frontImageFile = this.createTempImageFile("tmImageOne");
                }

                if (this.photoStep == 2) {
                    this.backImageFile = this.createTempImageFile("tmImageTwo");
                }
            } catch (IOException e) {
                AppLogger.logThrowable(e);
            }

            // The dialog receives both files and request codes 2 and 3, which onActivityResult
            // then handles. Its gallery option is sent to the photo-picker launcher instead.
            ImageSourceDialog si = new ImageSourceDialog(this, this.photoStep, this.frontImageFile, this.backImageFile, 2, 3, tag);
            si.galleryClickListener = this::launchGallery;
            si.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills the width and fits
            // its content's height.
            si.getWindow().setLayout(-1, -2);
        }

    }

    /**
     * The only place the front and back set flags become true. It loads the current slot's file
     * with Glide, clears the label background and changes the label to a change-photo prompt in
     * white.
     */
    private void refreshPhotoPreview() {
        Uri tempImage;
        if (this.photoStep == 1 && this.frontImageFile != null) {
            tempImage = Uri.fromFile(this.frontImageFile);
            AppLogger.logTaggedText("fileSizeImageOne-size", this.frontImageFile.length() + "");
            AppLogger.logTaggedText("fileSizeImageOne-url", this.frontImageFile.getAbsolutePath());
            Glide.with(this.getActivity()).load(tempImage).into(this.binding.ivFrontPhoto);
            this.binding.tvFrontPhoto.setBackground(null);
            this.binding.tvFrontPhoto.setText(StringResourceIds.change_photo_my);
            this.binding.tvFrontPhoto.setTextColor(this.getActivity().getResources().getColor(ColorIds.colorWhite));
            this.frontPhotoSet = true;
        }

        if (this.photoStep == 2 && this.backImageFile != null) {
            AppLogger.logTaggedText("fileSizeImageTwo-size", this.backImageFile.length() + "");
            AppLogger.logTaggedText("fileSizeImageTwo-url", this.backImageFile.getAbsolutePath());
            tempImage = Uri.fromFile(this.backImageFile);
            Glide.with(this.getActivity()).load(tempImage).into(this.binding.ivBackPhoto);
            this.backPhotoSet = true;
            this.binding.tvBackPhoto.setBackground(null);
            this.binding.tvBackPhoto.setText(StringResourceIds.change_photo_my);
            this.binding.tvBackPhoto.setTextColor(this.getActivity().getResources().getColor(ColorIds.colorWhite));
            this.backPhotoSet = true;
        }

    }

    /**
     * Position 0 is the placeholder, so both photo labels stay disabled until a real ID type is
     * chosen.
     */
    private void setScanLabelsEnabled(int position) {
        if (position == 0) {
            ViewExtensionsKtKt.disableView(this.binding.tvFrontPhoto);
            ViewExtensionsKtKt.disableView(this.binding.tvBackPhoto);
        } else {
            ViewExtensionsKtKt.enableView(this.binding.tvFrontPhoto);
            ViewExtensionsKtKt.enableView(this.binding.tvBackPhoto);
        }

    }

    /**
     * Ignored once an OTP has been sent, because the phone field is locked by then. Also ignored
     * when dataManager refuses the click.
     */
    private void onPickContactClick(View view) {
        if (this.otpRequested) {
            return;
        }
        if (this.dataManager != null && !this.dataManager.isClickAllowed()) {
            return;
        }
        this.checkContactPermission();

    }

    /**
     * Opens the picker directly when READ_CONTACTS is held or on pre-23 devices. Otherwise it
     * requests the permission with code 2, and onRequestPermissionsResult reopens the picker if it
     * is granted.
     */
    protected void checkContactPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.READ_CONTACTS") != 0) {
                this.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 2);
            } else {
                this.openContactPicker();
            }
        } else {
            this.openContactPicker();
        }

    }

    /**
     * Clears any input filters on the ID number and name fields for the chosen type, so neither
     * field has a length cap.
     */
    private void setScanLabelsEnabledFor(Integer idTypeId) {
        if (idTypeId != null && idTypeId.intValue() == 5) {
            this.binding.etIdNumber.setFilters(new InputFilter[0]);
            this.binding.etFullName.setFilters(new InputFilter[0]);
        } else if (idTypeId != null && idTypeId.intValue() == 6) {
            this.binding.etIdNumber.setFilters(new InputFilter[0]);
            this.binding.etFullName.setFilters(new InputFilter[0]);
        } else {
            this.binding.etIdNumber.setFilters(new InputFilter[0]);
            this.binding.etFullName.setFilters(new InputFilter[0]);
        }
    }

    private void onSmsRetrieverStarted(Void aVoid) {
        this.registerSmsReceiver();
    }

    /**
     * The SMS receiver is registered only after the SMS Retriever API reports that it started.
     */
    private void startSmsRetriever7() {
        SmsRetriever.getClient(this.requireActivity()).startSmsRetriever().addOnSuccessListener(aVoid -> this.onSmsRetrieverStarted(aVoid));
    }

    /**
     * Sends the OTP request only when the form passes isOtpRequestValid and the phone number is
     * valid. The Get OTP button is dimmed and disabled until showErrorToast re-enables it. A
     * successful request arrives in onOtpSent.
     */
    private void onRequestOtpClick(View view) {
        if (this.isOtpRequestValid() && PhoneNumberValidator.INSTANCE.isValidPhoneNumber(this.binding.etPhoneNumber.getText().toString())) {
            Toast.makeText(this.getActivity(), this.getString(StringResourceIds.str_getting_otp), Toast.LENGTH_SHORT).show();
            this.presenter.requestOtpForOtherSim(this.binding.etPhoneNumber.getText().toString());
            // The SMS auto-read is started only when the installed Play services version meets
            // this minimum. Below it, the user types the code.
            if (AndroidUtils.getPlayServicesVersion(this.requireActivity()) >= 10200000) {
                this.startSmsRetriever7();
            }

            this.binding.btnGetOtp.setAlpha(0.7F);
            this.binding.btnGetOtp.setEnabled(false);
        }

    }

    /**
     * Works only after onOtpSent has stored the request type and id. The link is made unclickable,
     * and the resend result in onBalanceTransferResult restarts the countdown.
     */
    private void onResendOtpClick(View view) {
        if (this.requestType != null && this.requestId != null) {
            this.binding.tvResendOtp.setClickable(false);
            this.presenter.resendOtp(this.requestType, this.requestId, this.binding.etPhoneNumber.getText().toString());
        }

    }

    /**
     * Lets the user override an OCR-filled ID. For NRIC it returns to the spinner input and clears
     * the OCR id number, so buildIdNumberBody falls back to the typed value. For NRC OTHER it
     * unlocks and empties the free-text field. Either way the check button stays disabled until
     * the input changes.
     */
    private void onNrcOtherToggle(View view) {
        if (this.ocrDone) {
            if (this.idTypeCode.matches("NRIC")) {
                this.isNrcMode = true;
                this.ocrIdNumber = null;
                this.binding.btnCheckId.setEnabled(false);
                this.binding.layoutNrcInput.setVisibility(View.VISIBLE);
                this.binding.etIdNumber.setVisibility(View.GONE);
                this.binding.tvEditId.setVisibility(View.GONE);
                this.binding.etNrcNumber.addTextChangedListener(this.idNumberWatcher);
                this.binding.etIdNumber.removeTextChangedListener(this.nrcOtherWatcher);
            } else if (this.idTypeCode.matches("NRC OTHER")) {
                this.isNrcMode = true;
                this.ocrIdNumber = null;
                this.binding.btnCheckId.setEnabled(false);
                this.binding.etNrcNumber.removeTextChangedListener(this.idNumberWatcher);
                this.binding.etIdNumber.addTextChangedListener(this.nrcOtherWatcher);
                this.binding.etIdNumber.setEnabled(true);
                this.binding.etIdNumber.getText().clear();
            }

        }
    }

    /**
     * Toggles the expandable section and swaps the plus and minus icons to match its visibility.
     */
    private void onExpandToggle(View view) {
        if (this.dataManager == null || this.dataManager.isClickAllowed()) {
            ExpandClickEffect.apply(view);
            if (this.binding.layoutExpandable.getVisibility() == View.VISIBLE) {
                this.binding.layoutExpandable.setVisibility(View.GONE);
                this.binding.tvExpandToggle.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_plus_filled, 0, 0, 0);
            } else {
                this.binding.layoutExpandable.setVisibility(View.VISIBLE);
                this.binding.tvExpandToggle.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.icon_minus_filled, 0, 0, 0);
            }
        }

    }

    private void onHelpClick(View view) {
        this.showTermsDialog();
    }

    /**
     * Builds the ID the same way as submit. In composed NRC mode it joins state code, township
     * code, type value and digits: "1", "AB", "X" and "1234567" give "1ABX1234567".
     */
    private void onVerifyClick(View view) {
        String idNumber;
        if (this.idTypeCode.matches("NRIC")) {
            if (!this.isNrcMode) {
                idNumber = this.binding.etIdNumber.getText().toString().trim();
            } else {
                idNumber = this.binding.spinnerStateCode.getSelectedItem().toString() + this.binding.spinnerTownshipCode.getSelectedItem().toString() + ((TownShip)this.binding.spinnerNrcType.getSelectedItem()).getValue() + this.binding.etNrcNumber.getText().toString();
            }
        } else if (this.idTypeCode.matches("NRC OTHER")) {
            idNumber = this.binding.etIdNumber.getText().toString().trim();
        } else {
            idNumber = this.binding.etIdNumber.getText().toString().trim();
        }

        // Self registration checks the ID alone. Other-number registration needs a valid phone
        // number and checks the ID with that number. The result comes back in onEligibilityResult
        // or showFetchError.
        if (this.binding.rbSelfRegistration.isChecked()) {
            this.presenter.checkNidEligibility(idNumber);
        } else if (PhoneNumberValidator.INSTANCE.isValidPhoneNumber(this.binding.etPhoneNumber.getText().toString())) {
            this.presenter.checkSimRegEligibility(idNumber, this.binding.etPhoneNumber.getText().toString());
        } else if (TextUtils.isEmpty(this.binding.etPhoneNumber.getText().toString()) || !PhoneNumberValidator.INSTANCE.isValidPhoneNumber(this.binding.etPhoneNumber.getText().toString())) {
            ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", this.binding.etPhoneNumber.getTop()).setDuration(500L).start();
            Toast.makeText(this.getActivity(), this.getLocalizedString(StringResourceIds.msg_enter_valid_number), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Submit is disabled as soon as validation passes, so a second tap cannot send twice. It is
     * re-enabled by isOtpValid failures, the confirmation dialog's close icon and
     * onRegistrationFailed.
     */
    private void onSubmitClick(View view) {
        if (this.dataManager == null || this.dataManager.isClickAllowed()) {
            if (this.isRegistrationValid()) {
                this.binding.btnSubmit.setClickable(false);
                this.binding.btnSubmit.setEnabled(false);
                String dateFormated = "";
                String name = this.binding.etFullName.getText().toString().trim();
                if (this.formattedDate != null && !this.formattedDate.isEmpty()) {
                    dateFormated = this.formattedDate;
                    AppLogger.logTaggedText("dateFormated", dateFormated);
                }

                String dobFormated = "";
                String reason = "";
                String idNumber = "";
                if (this.ocrDate != null && !this.ocrDate.isEmpty()) {
                    dobFormated = this.ocrDate;
                }

                if (!this.addressMm.isEmpty()) {
                    reason = this.addressMm;
                }

                // Every text part uses AppConstants.PART_MEDIA_TYPE. emptyPart always carries an
                // empty string.
                this.namePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, name);
                this.emptyPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, "");
                this.addressPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, reason);
                this.datePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, dateFormated);
                this.dobPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, dobFormated);
                String idType = "";
                // NRC OTHER sends the selected server id as the type. The other branches send the
                // fixed ids 4, 3 and 2, the same ids the spinner listener routes to student,
                // driving and NRIC.
                if (this.idTypeCode.matches("NRC OTHER")) {
                    idNumber = this.binding.etIdNumber.getText().toString().trim();
                    this.idNumberPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, idNumber);
                    this.idTypePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, String.valueOf(this.selectedIdTypeId));
                    idType = "NRC No";
                } else if (this.idTypeCode.matches("STUDENT")) {
                    idNumber = this.binding.etIdNumber.getText().toString().trim();
                    this.idNumberPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, idNumber);
                    this.institutionPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, this.binding.etInstitution.getText().toString().trim());
                    this.idTypePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, "4");
                    idType = "STUDENT ID No";
                } else if (this.idTypeCode.matches("DRIVING")) {
                    idNumber = this.binding.etIdNumber.getText().toString().trim();
                    this.idNumberPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, idNumber);
                    this.idTypePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, "3");
                    idType = "DRIVING Licence No";
                } else if (this.idTypeCode.matches("NRIC")) {
                    if (!this.isNrcMode) {
                        idNumber = this.binding.etIdNumber.getText().toString().trim();
                    } else {
                        idNumber = this.binding.spinnerStateCode.getSelectedItem().toString() + this.binding.spinnerTownshipCode.getSelectedItem().toString() + ((TownShip)this.binding.spinnerNrcType.getSelectedItem()).getValue() + this.binding.etNrcNumber.getText().toString();
                    }

                    AppLogger.logTaggedText("idNumber-NRIC", idNumber);
                    this.idNumberPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, idNumber);
                    this.idTypePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, "2");
                    idType = "NRIC No";
                }

                // Self registration goes through the confirmation dialog when getStoredPoints() is
                // 2. Otherwise it submits directly, choosing the student call when idTypeCode is
                // STUDENT.
                if (this.binding.rbSelfRegistration.isChecked()) {
                    if (this.dataManager.getStoredPoints() != null && this.dataManager.getStoredPoints() == 2) {
                        this.showConfirmationDialog(idType, idNumber);
                    } else {
                        if (this.idTypeCode.matches("STUDENT")) {
                            if (this.frontImageFile != null) {
                                // Logs each photo's size in readable units, such as "1.2 MB",
                                // before upload.
                                DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(this.getContext(), this.frontImageFile.length()));
                            }

                            if (this.backImageFile != null) {
                                DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(this.getContext(), this.backImageFile.length()));
                            }

                            // buildNameBody and buildIdNumberBody add the OCR-read values, when
                            // present, next to the typed name and ID parts.
                            this.presenter.submitNationalStudentRegistration(this.buildNameBody(), this.namePart, this.emptyPart, this.addressPart, this.datePart, this.dobPart, this.fileDescPart, this.buildIdNumberBody(), this.idNumberPart, this.idTypePart, this.institutionPart, this.frontImageFile, this.backImageFile);
                        } else {
                            if (this.frontImageFile != null) {
                                DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(this.getContext(), this.frontImageFile.length()));
                            }

                            if (this.backImageFile != null) {
                                DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(this.getContext(), this.backImageFile.length()));
                            }

                            this.presenter.submitNationalSimRegistration(this.buildNameBody(), this.namePart, this.emptyPart, this.addressPart, this.datePart, this.dobPart, this.fileDescPart, this.buildIdNumberBody(), this.idNumberPart, this.idTypePart, this.frontImageFile, this.backImageFile);
                        }
                    }
                } else if (this.isOtpValid()) {
                    this.phonePart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, this.binding.etPhoneNumber.getText().toString());
                    this.otpPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, this.getOtpDigits());
                    this.requestIdPart = RequestBody.create(AppConstants.PART_MEDIA_TYPE, this.requestId.toString());
                    if (this.consentPopupFlag != null && this.consentPopupFlag == 1) {
                        this.showConfirmationDialog(idType, idNumber);
                    } else {
                        if (this.idTypeCode.matches("STUDENT")) {
                            if (this.frontImageFile != null) {
                                DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(this.getContext(), this.frontImageFile.length()));
                            }

                            if (this.backImageFile != null) {
                                DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(this.getContext(), this.backImageFile.length()));
                            }

                            this.presenter.submitNationalOtherStudentRegistration(this.buildNameBody(), this.namePart, this.emptyPart, this.addressPart, this.datePart, this.dobPart, this.fileDescPart, this.buildIdNumberBody(), this.idNumberPart, this.idTypePart, this.institutionPart, this.phonePart, this.otpPart, this.requestIdPart, this.frontImageFile, this.backImageFile);
                        } else {
                            if (this.frontImageFile != null) {
                                DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(this.getContext(), this.frontImageFile.length()));
                            }

                            if (this.backImageFile != null) {
                                DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(this.getContext(), this.backImageFile.length()));
                            }

                            this.presenter.submitNationalOtherSimRegistration(this.buildNameBody(), this.namePart, this.emptyPart, this.addressPart, this.datePart, this.dobPart, this.fileDescPart, this.buildIdNumberBody(), this.idNumberPart, this.idTypePart, this.phonePart, this.otpPart, this.requestIdPart, this.frontImageFile, this.backImageFile);
                        }
                    }
                }

            }
        }
    }

    /**
     * Creates a new temp file and saves a screenshot into it at quality 100. It then decodes it
     * again at a reduced scale and saves it again, which shrinks it. A non-null optionalImageFile
     * afterwards tells the confirmation OK handler that the screenshot exists.
     */
    private void captureScreenshot() {
        try {
            this.optionalImageFile = this.createTempImageFile("optionalFile1");
        } catch (IOException e) {
            AppLogger.logThrowable(e);
        }

        Bitmap bmp = Screenshot.capture(this.getActivity());
        AppLogger.logTaggedText("dialogTest 1", bmp.getByteCount() + "");
        this.saveCompressedBitmap(bmp, this.optionalImageFile);

        try {
            bmp = this.decodeFrontBitmap(this.optionalImageFile);
            this.saveCompressedBitmap(bmp, this.optionalImageFile);
        } catch (IOException e) {
            AppLogger.logThrowable(e);
        }

        AppLogger.logTaggedText("dialogTest 2", this.optionalImageFile.length() + "");
    }

    /**
     * Compresses to JPEG at quality 100 and hands the bytes to the presenter to write. A null
     * bitmap is skipped and the file is left unchanged.
     */
    private void saveCompressedBitmap(Bitmap bmp, File dest) {
        if (bmp == null) {
            return;
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] outputBytes = bos.toByteArray();
            this.presenter.saveBytesToFile(outputBytes, dest);
        }
    }

    /**
     * Fills the four summary lines from the name and ID. The phone shown is the stored account key
     * in self mode and the entered number otherwise. The dialog is not cancelable, so only the
     * close icon or OK closes it.
     */
    private void showConfirmationDialog(String idType, String idNumber) {
        if (this.isAdded() && this.getView() != null) {
            View dialogView = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_sim_reg_confirmation, null, false);
            TextView tvFirstPoint = dialogView.findViewById(ResourceIds.tvPoint1);
            TextView tvSecondPoint = dialogView.findViewById(ResourceIds.tvPoint2);
            TextView tvThirdPoint = dialogView.findViewById(ResourceIds.tvPoint3);
            TextView tvFourthPoint = dialogView.findViewById(ResourceIds.tvPoint4);
            String name = this.binding.etFullName.getText().toString().trim();
            if (this.binding.rbSelfRegistration.isChecked()) {
                tvFirstPoint.setText(this.getFormattedString(StringResourceIds.label_first_point, name, idNumber, this.dataManager.getPrefKey()));
                tvSecondPoint.setText(this.getFormattedString(StringResourceIds.label_point_2, this.dataManager.getPrefKey()));
                tvThirdPoint.setText(this.getFormattedString(StringResourceIds.label_point_3, this.dataManager.getPrefKey()));
            } else {
                tvFirstPoint.setText(this.getFormattedString(StringResourceIds.label_first_point, name, idNumber, this.binding.etPhoneNumber.getText().toString()));
                tvSecondPoint.setText(this.getFormattedString(StringResourceIds.label_point_2, this.binding.etPhoneNumber.getText().toString()));
                tvThirdPoint.setText(this.getFormattedString(StringResourceIds.label_point_3, this.binding.etPhoneNumber.getText().toString()));
            }

            tvFourthPoint.setText(this.getFormattedString(StringResourceIds.label_point_4, name));
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            AlertDialog a = dialogBuilder.show();
            // Closing without confirming re-enables submit, which onSubmitClick had disabled.
            dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SimRegMyanmarNationalFragment.this.dataManager == null || SimRegMyanmarNationalFragment.this.dataManager.isClickAllowed()) {
                        SimRegMyanmarNationalFragment.this.binding.btnSubmit.setClickable(true);
                        SimRegMyanmarNationalFragment.this.binding.btnSubmit.setEnabled(true);
                        a.dismiss();
                    }
                }
            });
            dialogView.findViewById(ResourceIds.btnOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SimRegMyanmarNationalFragment.this.dataManager == null || SimRegMyanmarNationalFragment.this.dataManager.isClickAllowed()) {
                        // If the scheduled screenshot has not been taken yet, the first OK tap
                        // takes it and leaves the dialog open, so a second tap is needed to
                        // submit.
                        if (SimRegMyanmarNationalFragment.this.optionalImageFile == null) {
                            SimRegMyanmarNationalFragment.this.captureScreenshot();
                        } else {
                            a.dismiss();
                            // Chooses one of four confirmation calls by registration mode and
                            // student type. Each also uploads optionalImageFile, the screenshot of
                            // this dialog.
                            if (SimRegMyanmarNationalFragment.this.binding.rbSelfRegistration.isChecked()) {
                                if (SimRegMyanmarNationalFragment.this.idTypeCode.matches("STUDENT")) {
                                    if (SimRegMyanmarNationalFragment.this.frontImageFile != null) {

                                        DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.frontImageFile.length()));
                                    }

                                    if (SimRegMyanmarNationalFragment.this.backImageFile != null) {
                                        DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.backImageFile.length()));
                                    }

                                    SimRegMyanmarNationalFragment.this.presenter.submitNationalStudentConfirmation(SimRegMyanmarNationalFragment.this.buildNameBody(), SimRegMyanmarNationalFragment.this.namePart, SimRegMyanmarNationalFragment.this.emptyPart, SimRegMyanmarNationalFragment.this.addressPart, SimRegMyanmarNationalFragment.this.datePart, SimRegMyanmarNationalFragment.this.dobPart, SimRegMyanmarNationalFragment.this.fileDescPart, SimRegMyanmarNationalFragment.this.buildIdNumberBody(), SimRegMyanmarNationalFragment.this.idNumberPart, SimRegMyanmarNationalFragment.this.idTypePart, SimRegMyanmarNationalFragment.this.institutionPart, SimRegMyanmarNationalFragment.this.frontImageFile, SimRegMyanmarNationalFragment.this.backImageFile, SimRegMyanmarNationalFragment.this.optionalImageFile);
                                } else {
                                    if (SimRegMyanmarNationalFragment.this.frontImageFile != null) {
                                        DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.frontImageFile.length()));
                                    }

                                    if (SimRegMyanmarNationalFragment.this.backImageFile != null) {
                                        DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.backImageFile.length()));
                                    }

                                    SimRegMyanmarNationalFragment.this.presenter.submitNationalConfirmation(SimRegMyanmarNationalFragment.this.buildNameBody(), SimRegMyanmarNationalFragment.this.namePart, SimRegMyanmarNationalFragment.this.emptyPart, SimRegMyanmarNationalFragment.this.addressPart, SimRegMyanmarNationalFragment.this.datePart, SimRegMyanmarNationalFragment.this.dobPart, SimRegMyanmarNationalFragment.this.fileDescPart, SimRegMyanmarNationalFragment.this.buildIdNumberBody(), SimRegMyanmarNationalFragment.this.idNumberPart, SimRegMyanmarNationalFragment.this.idTypePart, SimRegMyanmarNationalFragment.this.frontImageFile, SimRegMyanmarNationalFragment.this.backImageFile, SimRegMyanmarNationalFragment.this.optionalImageFile);
                                }
                            } else if (SimRegMyanmarNationalFragment.this.idTypeCode.matches("STUDENT")) {
                                if (SimRegMyanmarNationalFragment.this.frontImageFile != null) {
                                    DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.frontImageFile.length()));
                                }

                                if (SimRegMyanmarNationalFragment.this.backImageFile != null) {
                                    DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.backImageFile.length()));
                                }

                                SimRegMyanmarNationalFragment.this.presenter.submitNationalOtherStudentConfirmation(SimRegMyanmarNationalFragment.this.buildNameBody(), SimRegMyanmarNationalFragment.this.namePart, SimRegMyanmarNationalFragment.this.emptyPart, SimRegMyanmarNationalFragment.this.addressPart, SimRegMyanmarNationalFragment.this.datePart, SimRegMyanmarNationalFragment.this.dobPart, SimRegMyanmarNationalFragment.this.fileDescPart, SimRegMyanmarNationalFragment.this.buildIdNumberBody(), SimRegMyanmarNationalFragment.this.idNumberPart, SimRegMyanmarNationalFragment.this.idTypePart, SimRegMyanmarNationalFragment.this.institutionPart, SimRegMyanmarNationalFragment.this.phonePart, SimRegMyanmarNationalFragment.this.otpPart, SimRegMyanmarNationalFragment.this.requestIdPart, SimRegMyanmarNationalFragment.this.frontImageFile, SimRegMyanmarNationalFragment.this.backImageFile, SimRegMyanmarNationalFragment.this.optionalImageFile);
                            } else {
                                if (SimRegMyanmarNationalFragment.this.frontImageFile != null) {
                                    DebugLogger.d("front-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.frontImageFile.length()));
                                }

                                if (SimRegMyanmarNationalFragment.this.backImageFile != null) {
                                    DebugLogger.d("back-image-size " + Formatter.formatShortFileSize(SimRegMyanmarNationalFragment.this.getContext(), SimRegMyanmarNationalFragment.this.backImageFile.length()));
                                }

                                SimRegMyanmarNationalFragment.this.presenter.submitNationalOtherConfirmation(SimRegMyanmarNationalFragment.this.buildNameBody(), SimRegMyanmarNationalFragment.this.namePart, SimRegMyanmarNationalFragment.this.emptyPart, SimRegMyanmarNationalFragment.this.addressPart, SimRegMyanmarNationalFragment.this.datePart, SimRegMyanmarNationalFragment.this.dobPart, SimRegMyanmarNationalFragment.this.fileDescPart, SimRegMyanmarNationalFragment.this.buildIdNumberBody(), SimRegMyanmarNationalFragment.this.idNumberPart, SimRegMyanmarNationalFragment.this.idTypePart, SimRegMyanmarNationalFragment.this.phonePart, SimRegMyanmarNationalFragment.this.otpPart, SimRegMyanmarNationalFragment.this.requestIdPart, SimRegMyanmarNationalFragment.this.frontImageFile, SimRegMyanmarNationalFragment.this.backImageFile, SimRegMyanmarNationalFragment.this.optionalImageFile);
                            }

                        }
                    }
                }
            });
            // The screenshot is taken 150 ms after show, giving the dialog time to be drawn so it
            // appears in the capture.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SimRegMyanmarNationalFragment.this.captureScreenshot();
                }
            }, 150L);
        }
    }

    /**
     * Shows the failure message in a cancelable dialog. Both the close icon and the agree button
     * only dismiss it.
     */
    private void showFailedDialog(String message) {
        if (this.isAdded() && this.getView() != null) {
            View dialogView = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_sim_reg_failed, null, false);
            TextView tvDescription = (TextView)dialogView.findViewById(ResourceIds.tvDescription);
            tvDescription.setText(message);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);
            AlertDialog a = dialogBuilder.show();
            dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SimRegMyanmarNationalFragment.this.dataManager == null || SimRegMyanmarNationalFragment.this.dataManager.isClickAllowed()) {
                        a.dismiss();
                    }
                }
            });
            dialogView.findViewById(ResourceIds.btnAgree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SimRegMyanmarNationalFragment.this.dataManager == null || SimRegMyanmarNationalFragment.this.dataManager.isClickAllowed()) {
                        a.dismiss();
                    }
                }
            });
        }

    }

    /**
     * Shown after a successful registration. The server's title and message replace the layout
     * text only when non-empty. Because the dialog is not cancelable, OK is the only way out, and
     * it clears all saved data and closes the screen.
     */
    private void showComingSoonDialog(SimReg registrationData) {
        if (this.isAdded() && this.getView() != null) {
            View dialogView = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_feature_comming_soon, null, false);
            TextView tvTitle = (TextView)dialogView.findViewById(ResourceIds.tvTitle);
            TextView tvDescription = (TextView)dialogView.findViewById(ResourceIds.tvDescription);
            if (!TextUtils.isEmpty(registrationData.getData().getAttribute().getTitle())) {
                tvTitle.setText(registrationData.getData().getAttribute().getTitle());
            }

            if (!TextUtils.isEmpty(registrationData.getData().getAttribute().getMessage())) {
                tvDescription.setText(registrationData.getData().getAttribute().getMessage());
            }

            AlertDialog.Builder builder = (new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)).setView(dialogView).setCancelable(false);
            AlertDialog a = builder.show();
            dialogView.findViewById(ResourceIds.btnOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SimRegMyanmarNationalFragment.this.dataManager == null || SimRegMyanmarNationalFragment.this.dataManager.isClickAllowed()) {
                        a.dismiss();
                        dataManager.clearAllSavedData();
                        closeScreen();
                    }
                }
            });
        }

    }

    /**
     * Opens the terms dialog, with localized title, body and agree text, from either the terms
     * label or a submit attempt without the tick.
     */
    private void showTermsDialog() {
        if (this.isAdded() && this.getView() != null) {
            DialogTermsBinding dialogBinding = DialogTermsBinding.inflate(this.getLayoutInflater());
            dialogBinding.tvTitle.setText(this.getLocalizedString(StringResourceIds.terms_conditions));
            dialogBinding.tvDescription.setText(this.getLocalizedString(StringResourceIds.sim_reg_terms_and_condi_desc));
            dialogBinding.btnAgree.setText(this.getLocalizedString(StringResourceIds.i_agree));
            AlertDialog dialog = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)
                    .setView(dialogBinding.getRoot()).setCancelable(true).show();
            dialogBinding.imgDismissDialog.setOnClickListener(v -> this.onTermsCancel(dialog, v));
            dialogBinding.btnAgree.setOnClickListener(v -> this.onTermsAgree(dialog, v));
        }
    }

    /**
     * Returns the OCR-read name when there is one, otherwise namePart. onSubmitClick must have
     * built namePart first, or null is returned.
     */
    private RequestBody buildNameBody() {
        if (TextUtils.isEmpty(this.ocrName)) {
            return this.namePart;
        }
        return RequestBody.create(AppConstants.PART_MEDIA_TYPE, this.ocrName);
    }

    /**
     * Returns the OCR-read ID number when present, otherwise idNumberPart as built by
     * onSubmitClick.
     */
    private RequestBody buildIdNumberBody() {
        if (TextUtils.isEmpty(this.ocrIdNumber)) {
            return this.idNumberPart;
        }
        return RequestBody.create(AppConstants.PART_MEDIA_TYPE, this.ocrIdNumber);
    }

    /**
     * Any change to the ID inputs voids the previous eligibility result. The banner goes back to
     * the check prompt, the check button reappears and submit stays disabled until a new eligible
     * response.
     */
    private void resetButtonState() {
        this.eligible = false;
        this.binding.ivEligibilityStatus.setVisibility(View.GONE);
        this.binding.tvEligibilityMessage.setText(this.getLocalizedString(StringResourceIds.check_your_id_to_proceed_registration_my));
        this.binding.tvEligibilityMessage.setTextColor(Color.parseColor("#007AD0"));
        this.binding.btnCheckId.setVisibility(View.VISIBLE);
        this.binding.btnSubmit.setEnabled(false);
    }

    /**
     * Resets the eligibility banner, clears the eligible flag, disables submit, and enables or
     * disables the check button.
     */
    private TextWatcher idNumberWatcher = new TextWatcher() {

        // Attached to etNrcNumber, the digit part of a composed NRC. Front-side OCR detaches it
        // when the form switches to the free-text field.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SimRegMyanmarNationalFragment.this.eligible = false;
            SimRegMyanmarNationalFragment.this.binding.btnSubmit.setEnabled(false);
            SimRegMyanmarNationalFragment.this.binding.ivEligibilityStatus.setVisibility(View.GONE);
            SimRegMyanmarNationalFragment.this.binding.tvEligibilityMessage.setText(getLocalizedString(StringResourceIds.check_your_id_to_proceed_registration_my));
            SimRegMyanmarNationalFragment.this.binding.tvEligibilityMessage.setTextColor(Color.parseColor("#007AD0"));
            SimRegMyanmarNationalFragment.this.binding.btnCheckId.setVisibility(View.VISIBLE);
            if (s.toString().isEmpty()) {
                SimRegMyanmarNationalFragment.this.binding.btnCheckId.setEnabled(false);
            } else {
                SimRegMyanmarNationalFragment.this.binding.btnCheckId.setEnabled(true);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Attached to the free-text etIdNumber. It resets eligibility through resetButtonState and
     * enables the check button only for non-empty text.
     */
    private TextWatcher nrcOtherWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SimRegMyanmarNationalFragment.this.resetButtonState();
            if (s.toString().isEmpty()) {
                SimRegMyanmarNationalFragment.this.binding.btnCheckId.setEnabled(false);
            } else {
                SimRegMyanmarNationalFragment.this.binding.btnCheckId.setEnabled(true);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Does nothing when any part of the response or its eligible value is null. With eligible
     * equal to 1 it shows the server message with a tick and enables name, terms and submit. Any
     * other value shows a cross, dims the form and disables them.
     */
    @Override
    public void onEligibilityResult(RegistrationEligibility response) {
        if (response != null && response.getData() != null && response.getData().getAttribute() != null && response.getData().getAttribute().getEligible() != null) {
            eligible = response.getData().getAttribute().getEligible() ==1;
            if (eligible) {
                binding.btnCheckId.setVisibility(View.GONE);
                binding.tvEligibilityMessage.setText(response.getData().getAttribute().getMessage());
                binding.tvEligibilityMessage.setTextColor(Color.parseColor("#51BF00"));
                binding.ivEligibilityStatus.setVisibility(View.VISIBLE);
                binding.ivEligibilityStatus.setImageDrawable(getResources().getDrawable(DrawableResources.ic_check_black_24dp));
                binding.layoutForm.setAlpha(1f);
                binding.etFullName.setEnabled(true);
                binding.cbTerms.setEnabled(true);
                binding.btnSubmit.setEnabled(true);
            } else {
                binding.btnCheckId.setVisibility(View.GONE);
                binding.tvEligibilityMessage.setText(response.getData().getAttribute().getMessage());
                binding.tvEligibilityMessage.setTextColor(Color.parseColor("#E30008"));
                binding.ivEligibilityStatus.setVisibility(View.VISIBLE);
                binding.ivEligibilityStatus.setImageDrawable(getResources().getDrawable(DrawableResources.ic_clear_red_24dp));
                binding.layoutForm.setAlpha(0.7f);
                binding.etFullName.setEnabled(false);
                binding.cbTerms.setEnabled(false);
                binding.btnSubmit.setEnabled(false);
            }
        }

    }

    /**
     * Shows the check button again so the user can retry. The form is dimmed and name, terms and
     * submit are disabled.
     */
    @Override
    public void showFetchError() {
        this.binding.btnCheckId.setVisibility(View.VISIBLE);
        this.binding.tvEligibilityMessage.setText(this.getLocalizedString(StringResourceIds.something_went_wrong));
        this.binding.tvEligibilityMessage.setTextColor(Color.parseColor("#E30008"));
        this.binding.ivEligibilityStatus.setVisibility(View.VISIBLE);
        this.binding.ivEligibilityStatus.setVisibility(View.GONE);
        this.binding.layoutForm.setAlpha(0.7F);
        this.binding.etFullName.setEnabled(false);
        this.binding.cbTerms.setEnabled(false);
        this.binding.btnSubmit.setEnabled(false);
    }

    /**
     * Sends a success analytics event with the stored user id when present. It opens the
     * completion dialog only if the response carries an attribute, and submit stays disabled
     * either way.
     */
    @Override
    public void onRegistrationSuccess(SimReg response) {
        if (this.isAdded() && this.getView() != null) {
            Bundle bundle = new Bundle();
            if (this.dataManager != null && this.dataManager.getStoredSequence() != null) {
                bundle.putInt("user_id", this.dataManager.getStoredSequence());
            }

            bundle.putString("status", "success");
            FacebookFirebaseTracker.dispatchEvent(this.getAnalyticsContext(), this.getScreenName(), bundle, "Sim_Registration_Status");
            this.cleverTapHelper.trackSimRegistration("Myanmar", true);
            if (response != null && response.getData() != null && response.getData().getAttribute() != null) {
                this.showComingSoonDialog(response);
            }

        }
    }

    /**
     * Re-enables submit so the user can try again, sends a failed analytics event, and shows the
     * server message or a fixed fallback text.
     */
    @Override
    public void onRegistrationFailed(String message) {
        if (this.isAdded() && this.getView() != null) {
            this.binding.btnSubmit.setClickable(true);
            this.binding.btnSubmit.setEnabled(true);
            Bundle bundle = new Bundle();
            if (this.dataManager != null && this.dataManager.getStoredSequence() != null) {
                bundle.putInt("user_id", this.dataManager.getStoredSequence());
            }

            bundle.putString("status", "failed");
            FacebookFirebaseTracker.dispatchEvent(this.getAnalyticsContext(), this.getScreenName(), bundle, "Sim_Registration_Status");
            this.cleverTapHelper.trackSimRegistration("Myanmar", false);
            if (!TextUtils.isEmpty(message)) {
                this.showFailedDialog(message);
            } else {
                this.showFailedDialog("Something went wrong. Please try again.");
            }

        }
    }

    /**
     * Undoes the dimming done by onRequestOtpClick so another OTP can be requested. A blank
     * message is replaced by "Failed".
     */
    @Override
    public void showErrorToast(String message) {
        this.binding.btnGetOtp.setEnabled(true);
        this.binding.btnGetOtp.setAlpha(1.0F);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.getActivity(), "Failed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the first tick immediately. A second call does nothing while a countdown is running.
     */
    private void startResendTimer() {
        if (this.resendHandler == null) {
            this.resendHandler = new Handler();
            this.resendRunnable = this::tickResendTimer;
            this.resendHandler.postDelayed(this.resendRunnable, 0L);
        }

    }

    /**
     * Each tick shows the remaining seconds and then decrements. Starting from 30, the label shows
     * 30 down to 1 a second apart, and the next tick shows the resend link and drops the handler.
     * If the view is gone the tick stops without rescheduling.
     */
    private void tickResendTimer() {
        if (this.isAdded() && this.getView() != null) {
            if (this.resendInterval > 0) {
                this.binding.tvResendOtp.setClickable(false);
                this.binding.tvResendOtp.setEnabled(false);
                this.binding.tvResendOtp.setVisibility(View.GONE);
                this.binding.tvDidntGetOtp.setText(getLocalizedString(StringResourceIds.didnt_get_otp) + " " + this.resendInterval);
                this.resendInterval--;
                this.resendHandler.postDelayed(this.resendRunnable, 1000L);
            } else {
                this.binding.tvResendOtp.setClickable(true);
                this.binding.tvResendOtp.setEnabled(true);
                this.binding.tvResendOtp.setVisibility(View.VISIBLE);
                this.binding.tvDidntGetOtp.setText(this.getLocalizedString(StringResourceIds.didnt_get_otp));
                this.resendHandler.removeCallbacks(this.resendRunnable);
                this.resendHandler = null;
            }

        }
    }

    /**
     * Stores the interval, consent flag, request id and type, starts the countdown, and locks the
     * phone field so the OTP stays tied to that number. The sent-to line is shown only when a
     * stored account key exists.
     */
    @Override
    public void onOtpSent(RequestOtpResponse response) {
        if (response != null && response.getData() != null && response.getData().getAttribute() != null) {
            if (this.dataManager.getPrefKey() != null && !TextUtils.isEmpty(this.dataManager.getPrefKey())) {
                this.binding.tvOtpSentTo.setVisibility(View.VISIBLE);
                this.binding.tvOtpSentTo.setText(this.getFormattedString(StringResourceIds.we_have_sent_an_otp_to_x_my, this.binding.etPhoneNumber.getText().toString()));
            }

            this.resendInterval = response.getData().getAttribute().getResendInterval();
            this.consentPopupFlag = response.getData().getAttribute().isConsentPopup();
            this.requestId = response.getData().getAttribute().getRequestId();
            this.requestType = response.getData().getAttribute().getRequestType();
            this.startResendTimer();
            this.binding.etPhoneNumber.setEnabled(false);
            this.otpRequested = true;
        }

    }

    /**
     * Handles the resend reply. It shows the server message when there is one and restarts a
     * 30-second countdown, which tickResendTimer allows because it dropped the previous handler.
     */
    @Override
    public void onBalanceTransferResult(BalanceTransfer response) {
        if (this.isAdded() && this.getView() != null) {
            if (response != null && response.getData() != null && response.getData().getAttribute() != null) {
                if (response.getData().getAttribute().getResponse() != null && !TextUtils.isEmpty(response.getData().getAttribute().getResponse().getMessage())) {
                    Toast.makeText(this.getActivity(), response.getData().getAttribute().getResponse().getMessage(), Toast.LENGTH_LONG).show();
                }

                this.resendInterval = 30;
                this.startResendTimer();
            }

        }
    }

    /**
     * Public entry point for fresh NRC data. It rebuilds the state-code, ID-type and township
     * spinners, but only while the view exists.
     */
    public void onNrcDataLoaded(NrcData nrc) {
        if (this.isAdded() && this.getView() != null) {
            this.setupDivisionSpinner(nrc);
            this.setupIdTypeSpinner();
            this.setupTownshipSpinner();
        }
    }

    /**
     * Clears only the slot for the current photoStep: file reference, image, label and set flag.
     */
    public void clearSelectedPhoto() {
        if (this.getView() != null) {
            if (this.photoStep == 1) {
                this.frontImageFile = null;
                this.binding.ivFrontPhoto.setImageDrawable(null);
                this.binding.tvFrontPhoto.setBackground(this.getActivity().getResources().getDrawable(DrawableResources.bg_sim_reg_photo));
                this.binding.tvFrontPhoto.setText(StringResourceIds.label_scan_id_front_page_my);
                this.binding.tvFrontPhoto.setTextColor(Color.parseColor("#FF4A4A4A"));
                this.frontPhotoSet = false;
            } else {
                this.backImageFile = null;
                this.binding.ivBackPhoto.setImageDrawable(null);
                this.binding.tvBackPhoto.setBackground(this.getActivity().getResources().getDrawable(DrawableResources.bg_sim_reg_photo));
                this.binding.tvBackPhoto.setText(StringResourceIds.label_id_back_page_my);
                this.binding.tvBackPhoto.setTextColor(Color.parseColor("#FF4A4A4A"));
                this.backPhotoSet = false;
            }

        }
    }

    /**
     * Runs only when the response has an attribute. It clears the in-flight flag and shows the
     * photo preview first.
     */
    @Override
    public void onOcrValidated(OcrValidation response) {
        if (response != null && response.getData() != null && response.getData().getAttribute() != null) {
            this.ocrInFlight = false;
            this.refreshPhotoPreview();
            // Front-side OCR keeps getName and getIdNumber for upload and shows the getNameMm and
            // getIdNumberMm values in the form. It switches to the locked free-text ID field and
            // shows the edit toggle. The nrcOtherWatcher is attached before setText, so filling
            // the ID resets eligibility and a new check is needed.
            if (this.photoStep == 1) {
                this.ocrName = response.getData().getAttribute().getName();
                this.ocrIdNumber = response.getData().getAttribute().getIdNumber();
                this.binding.etNrcNumber.removeTextChangedListener(this.idNumberWatcher);
                this.binding.etIdNumber.addTextChangedListener(this.nrcOtherWatcher);
                this.isNrcMode = false;
                this.binding.layoutNrcInput.setVisibility(View.GONE);
                this.binding.etIdNumber.setVisibility(View.VISIBLE);
                this.binding.etIdNumber.setEnabled(false);
                this.binding.tvEditId.setVisibility(View.VISIBLE);
                this.binding.etFullName.setText(response.getData().getAttribute().getNameMm());
                this.binding.etIdNumber.setText(response.getData().getAttribute().getIdNumberMm());
                this.ocrDone = true;
            }

            // Back-side OCR contributes only the address, which onSubmitClick sends as the address
            // part.
            if (this.photoStep == 2 && response.getData().getAttribute().getAddressMm() != null) {
                this.addressMm = response.getData().getAttribute().getAddressMm();
            }

        }
    }

    /**
     * Clears the in-flight flag without showing the preview, so that photo's set flag stays as it
     * was and validation may still ask for it.
     */
    @Override
    public void showOcrFailed(String title, String description) {
        if (this.isAdded() && this.getView() != null) {
            this.ocrInFlight = false;
            View dialogView = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_ocr_failed, null, false);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);
            AlertDialog a = dialogBuilder.show();
            TextView tvTitle = (TextView)dialogView.findViewById(ResourceIds.tvTitle);
            TextView tvDescription = (TextView)dialogView.findViewById(ResourceIds.tvDescription);
            tvTitle.setText(title);
            tvDescription.setText(description);
            dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SimRegMyanmarNationalFragment.this.dataManager == null || SimRegMyanmarNationalFragment.this.dataManager.isClickAllowed()) {
                        a.dismiss();
                    }
                }
            });
        }

    }

    /**
     * Joins the non-empty boxes in order, so gaps collapse: "1", "", "3", "4" gives "134". A
     * length of 4 therefore means every box has one digit.
     */
    private String getOtpDigits() {
        String digits = "";
        if (!TextUtils.isEmpty(this.binding.etOtp1.getText().toString())) {
            digits = this.binding.etOtp1.getText().toString();
        }

        if (!TextUtils.isEmpty(this.binding.etOtp2.getText().toString())) {
            digits = digits + this.binding.etOtp2.getText().toString();
        }

        if (!TextUtils.isEmpty(this.binding.etOtp3.getText().toString())) {
            digits = digits + this.binding.etOtp3.getText().toString();
        }

        if (!TextUtils.isEmpty(this.binding.etOtp4.getText().toString())) {
            digits = digits + this.binding.etOtp4.getText().toString();
        }

        return digits;
    }

    /**
     * An inner class so that onReceive can fill the OTP boxes of this fragment.
     */
    public class SmsRetrieverReceiver extends BroadcastReceiver {
        public SmsRetrieverReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") && intent.getExtras() != null) {
                BaseBundle bundleExtra = intent.getExtras();
                if (bundleExtra == null) {
                    return;
                }

                Status smsRetrieverStatus = (Status)bundleExtra.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (smsRetrieverStatus == null) {
                    return;
                }

                int statusCode = smsRetrieverStatus.getStatusCode();
                // SUCCESS and the other code listed here both go on to read the message extra. Any
                // other status is ignored.
                switch (statusCode) {
                    case CommonStatusCodes.SUCCESS:
                    case 15:
                        if (intent.hasExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")) {
                            String message = (String)bundleExtra.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            String otpSms = extractFourDigits(message);
                            if (!TextUtils.isEmpty(otpSms)) {
                                fillOtpDigits(otpSms);
                            }
                        }
                        break;
                }
            }

        }
    }

    // First run of four digits in the SMS text.
    private String extractFourDigits(String message) {
        // The group can match an empty string, so the pattern finds the first four consecutive
        // digits anywhere in the text. A message containing 123456 yields 1234. With no such run,
        // null is returned.
        Pattern p = Pattern.compile("(|^)\\d{4}");
        if (message != null) {
            Matcher m = p.matcher(message);
            if (m.find() && m.group().length() > 0 && m.group(0) != null) {
                return m.group(0);
            }
        }

        return null;
    }

    /**
     * Counts the boxes that already hold text. Each setText below fires the digit watchers, which
     * move focus along the boxes.
     */
    private void fillOtpDigits(String otp) {
        if (this.isAdded() && this.getView() != null) {
            int count = 0;
            if (!TextUtils.isEmpty(this.binding.etOtp1.getText())) {
                ++count;
            }

            if (!TextUtils.isEmpty(this.binding.etOtp2.getText())) {
                ++count;
            }

            if (!TextUtils.isEmpty(this.binding.etOtp3.getText())) {
                ++count;
            }

            if (!TextUtils.isEmpty(this.binding.etOtp4.getText())) {
                ++count;
            }

            // Fields the user has mostly typed already are left alone.
            if (count < 3) {
                // Splits a four-character code across the boxes, so "1234" puts 1, 2, 3 and 4 in
                // order. A code of any other length is ignored.
                if (otp != null && otp.length() == 4) {
                    this.binding.etOtp1.setText(String.valueOf(otp.charAt(0)));
                    this.binding.etOtp2.setText(String.valueOf(otp.charAt(1)));
                    this.binding.etOtp3.setText(String.valueOf(otp.charAt(2)));
                    this.binding.etOtp4.setText(String.valueOf(otp.charAt(3)));
                }

            }
        }
    }

    /**
     * Attached only in other-number mode. A single character moves focus to the next box, and once
     * all four boxes are filled the keyboard is hidden.
     */
    private TextWatcher otpDigit1Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                SimRegMyanmarNationalFragment.this.binding.etOtp2.requestFocus();
                String val = getOtpDigits();
                if (!TextUtils.isEmpty(val) && val.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Moves focus from the second box to the third and hides the keyboard when the OTP is
     * complete.
     */
    private TextWatcher otpDigit2Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                SimRegMyanmarNationalFragment.this.binding.etOtp3.requestFocus();
                String val = getOtpDigits();
                if (!TextUtils.isEmpty(val) && val.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Moves focus from the third box to the fourth and hides the keyboard when the OTP is
     * complete.
     */
    private TextWatcher otpDigit3Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                SimRegMyanmarNationalFragment.this.binding.etOtp4.requestFocus();
                String val = getOtpDigits();
                if (!TextUtils.isEmpty(val) && val.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * The last box has no next box, so a digit here only checks whether all four are filled before
     * hiding the keyboard.
     */
    private TextWatcher otpDigit4Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                String val = getOtpDigits();
                if (!TextUtils.isEmpty(val) && val.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
