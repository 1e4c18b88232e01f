/*
 * Runs the SIM registration entry screen, where the user chooses an identity document and is sent
 * to a camera screen. Each click handler records the chosen registrationType, then goes through
 * checkCameraPermission. That method opens the camera at once, or asks for the permission and lets
 * onRequestPermissionsResult open it or show a toast. onActivityCreated attaches a Presenter, logs
 * an analytics event and calls loadData. showHomeProfile, the view callback that receives a
 * HomeProfile, rewrites the two message texts according to the profile's registration status.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import dn.AnalyticsTracker;
import dn.Logger;

import kl.SimRegistrationView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.home.HomeProfile;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import unnamed.MvpBaseFragment;

import uj.Presenter;

public class FragmentSimRegistration extends MvpBaseFragment implements SimRegistrationView {

    /**
     * Filled in by FragmentSimRegistration_ViewBinding from the layout; the fields are
     * package-visible so that class can assign them, and they are null again after unbind.
     */
    @BindView(R.id.tvSimRegMsg)
    TextView tvSimRegMsg;

    @BindView(R.id.tvRegisterWithNRICCard)
    TextView tvRegisterWithNRICCard;

    @BindView(R.id.tvRegisterWithPassportDriving)
    TextView tvRegisterWithPassportDriving;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    private Presenter presenter;

    /**
     * Being final with a literal initializer makes these constant expressions, which the case
     * label in onRequestPermissionsResult needs; imageRequestCode is only matched in
     * onActivityResult.
     */
    private final int imageRequestCode = 1;
    private final int cameraRequestCode = 2;

    /**
     * Set by a click handler before the permission check and read by openCamera, possibly after
     * the permission dialog returns, so it must still hold the last choice at that point.
     */
    String registrationType;

    @OnClick(R.id.tvRegisterWithNRICCard)
    void tvRegisterWithNRICCardClick() {
        // Only a session that exists and is not logged in blocks the flow; a null session lets the
        // click continue.
        if (userSession != null && !userSession.isLoggedIn()) {
            return;
        }

        registrationType = "NRIC";
        checkCameraPermission();
    }

    @OnClick(R.id.tvRegisterWithPassportDriving)
    void tvRegisterWithPassportDrivingClick() {
        if (userSession != null && !userSession.isLoggedIn()) {
            return;
        }

        registrationType = "Driving/Passport card";
        checkCameraPermission();
    }

    private void openCamera() {
        // Adds the camera fragment on top of R.id.container rather than replacing this one, and
        // puts it on the back stack so Back pops it and leaves this screen in place; getActivity()
        // must be non-null, so this only works while attached.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The camera screen gets the document choice under the key "type", for example "NRIC" or
        // "Driving/Passport card".
        bundle.putString("type", registrationType);
        fragmentTransaction.add(R.id.container, FragmentCameraView.newInstance(bundle), "FragmentCameraView");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sim_registration;
    }

    public void checkCameraPermission() {

        // Below API 23 the camera permission is granted at install time, so no runtime check is
        // needed and the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted yet
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    // Either branch asks for CAMERA with cameraRequestCode through the fragment,
                    // so both outcomes are handled in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
                } else {
                    // Requested through the fragment, so the result is delivered to this
                    // fragment's onRequestPermissionsResult.
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            cameraRequestCode);
                }
            } else {
                // Permission has already been granted
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is attached before loadData so that results the presenter delivers have a view
        // to reach.
        presenter = new Presenter<>(userSession);
        presenter.attachView(this);

        Bundle bn = new Bundle();
        // user_id is put in the bundle only when the session and its id exist; the event is logged
        // either way, with an empty bundle in the other case.
        if (userSession != null && userSession.getUserId() != null) {
            bn.putInt("user_id", userSession.getUserId());
        }
        AnalyticsTracker.logEvent(getAnalyticsSource(), getAnalyticsScreen(), bn, "Sim_Registration");
        presenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled result is ignored for
        // every request code. Only an image request with RESULT_OK and a non-null Intent reaches
        // the path logging.
        if (resultCode == 0) {
            // Cancelled: nothing to do
        } else if (requestCode == imageRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri imgUri = data.getData();
                    Logger.log("imgUri", imgUri.getPath());
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case cameraRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(getActivity(), "No permission for Camera", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title and buttons are set again each time this
        // screen returns to the foreground.
        showToolbar(true);
        setToolbarTitle(getString(R.string.sim_registration));
        showBackButton(true);
        showHomeButton(true);
    }

    @Override
    public void onVerificationResult(String nid, String name) {

    }

    @Override
    public void onEligibilityChecked(RegistrationEligibility response) {

    }

    @Override
    public void onSimRegistered(SimReg response) {

    }

    @Override
    public void onOcrValidated(OcrValidation response) {

    }

    @Override
    public void onOtpRequested(RequestOtpResponse response) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onBalanceTransferred(BalanceTransfer response) {

    }

    @Override
    public void onRegistrationCleared() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void showHomeProfile(HomeProfile profile) {
        // The bound TextViews exist only while the view is alive, so updates are skipped when the
        // fragment is detached, has no view, or gets a null profile.
        if (isAdded() && getView() != null && profile != null) {
            if (profile.getData() != null && profile.getData().getAttributes() != null) {
                if (!TextUtils.isEmpty(profile.getData().getAttributes().getName())) {
                    // Status 2 with a non-empty name shows the registered text with the name on a
                    // second line. For example, the name "Aung" gives the sim_is_registered_to
                    // string, a newline, then "Aung". Status 2 with an empty name changes nothing.
                    if (profile.getData().getAttributes().getRegistrationStatus() != null && profile.getData().getAttributes().getRegistrationStatus().intValue() == 2) {
                        tvSimRegMsg.setText(getString(R.string.sim_is_registered_to) + "\n" + profile.getData().getAttributes().getName());
                        tvMsg.setText(R.string.to_change_your_registration_info);
                    }
                }
                // Status 1 shows the in-progress text whatever the name is. Any other status, or a
                // null one, leaves both texts as the layout set them. The two checks cannot both
                // match, since they test the same value.
                if (profile.getData().getAttributes().getRegistrationStatus() != null && profile.getData().getAttributes().getRegistrationStatus().intValue() == 1) {
                    tvSimRegMsg.setText(getString(R.string.sim_registration_in_progress));
                    tvMsg.setText(R.string.to_change_your_registration_info);
                }
            }
        }

    }
}
