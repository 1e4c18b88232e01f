/*
 * Shows the user's profile: name, phone number, picture and SIM registration state, taken from an
 * "account" argument at creation and later from showAccount. onActivityCreated builds the
 * ProfilePresenter and facebookManager, which the click handlers and onActivityResult rely on.
 * Both click handlers stop when a session exists but cannot proceed. The ownership handler opens
 * SIM registration, and the connect handler starts the login flow in connectFacebook, whose email
 * and picture link go to presenter.updateProfile. Every activity result is passed to
 * facebookManager, and each resume re-applies the toolbar setup.
 */
package mm.cws.telenor.app.mvp.view.account;

import a6.h_2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import util.AnalyticsTracker;
import util.Logger;

import h6.e_2;
import h6.g_2;
import h6.i_2;
import h6.s_2;

import java.util.ArrayList;
import java.util.Arrays;

import views.AccountView;

import presenters.ProfilePresenter;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.FaceBookProfile;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.account.Account;
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceSettingChange;
import mm.cws.telenor.app.mvp.model.account.service_settings.Attribute;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends MvpBaseFragment implements AccountView {
    /**
     * All six view fields are filled by ProfileFragment_ViewBinding.
     */
    @BindView
    TextView tvUserName;
    @BindView
    TextView tvUserPhoneNumber;
    @BindView
    TextView tvUpgradeMsg;
    @BindView
    ImageView imgProfilePic;
    @BindView
    Button btnChangeSimOwnership;
    @BindView
    LinearLayout rlUpgrade;
    private ProfilePresenter presenter;
    private final String tag = "ProfileFragment";
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {
            Logger.log(tag, "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            Logger.log(tag, "onMaintananceModeOff");
        }

        // goForward refreshes the session when there is one, then asks the presenter to check the
        // session again with this same callback object. The other three methods only log.
        @Override
        public void goForward() {
            Logger.log(tag, "goForward");
            if (session != null) session.refresh();
            presenter.checkSession(callBack);
        }

        @Override
        public void onRemoteFailed() {
            Logger.log(tag, "onRemoteFailed");
        }
    };
    /**
     * Created in onActivityCreated and used by connectFacebook and onActivityResult, so neither
     * may run before that.
     */
    private e_2 facebookManager;

    @OnClick
    void btnChangeSimOwnershipClick() {
        // A null session does not block the click; it stops only when a session exists and
        // canProceed() is false. openSimRegistration is given null.
        if (session != null && !session.canProceed()) return;
        openSimRegistration(null);
    }

    @OnClick
    void btnConnectWithFacebookClick() {
        // Same session gate as the SIM ownership button, and nothing is logged when the try block
        // throws.
        if (session != null && !session.canProceed()) return;
        try {
            connectFacebook();
        } catch (Exception ex) {
            // login errors are ignored here
        }

    }

    private void connectFacebook() {
        // The permission names email and public_profile are passed together with this fragment,
        // and the result callback is then registered against facebookManager.
        g7.n_2.e().j(this, Arrays.asList("email", "public_profile"));
        g7.n_2.e().p(facebookManager,
                new g_2<g7.p_2>() {
                    @Override
                    public void onSuccess(g7.p_2 loginResult) {
                        // On success, a request is built from the login result, and its response
                        // object is read in the nested callback. A null object ends the flow
                        // without an update.
                        h6.p_2 request = h6.p_2.x(loginResult.a(), new h6.p_2.d_2(){
                            @Override
                            public void a(JSONObject object, s_2 response) {
                                if (object == null)
                                    return;
                                try {
                                    // The picture link is read first, from picture, then data,
                                    // then url. A response without a picture, or without the email
                                    // read below, throws JSONException, which is logged and skips
                                    // updateProfile. Only the email and picture link reach the
                                    // FaceBookProfile; the id is only logged.
                                    String strPicture = object.getJSONObject("picture").getJSONObject("data").getString("url");
                                    Logger.log("facebook", object.getString("id"));
                                    FaceBookProfile profile = new FaceBookProfile();
                                    profile.getFb_data().setFb_email(object.getString("email"));
                                    profile.getFb_data().setFb_profile_picture(strPicture);
                                    presenter.updateProfile(profile, callBack);
                                } catch (JSONException e) {
                                    Logger.logError(e);
                                    Logger.log("facebook", "failed " + e.getMessage());
                                }
                            }
                        });
                        // The requested fields include picture.type(large), whose nested data.url
                        // is read above. The bundle is attached with D before k() is called on the
                        // request.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,last_name,email,picture.type(large)");
                        request.D(parameters);
                        request.k();
                    }

                    // Cancelling and errors only log, so no view or presenter state changes.
                    @Override
                    public void onCancel() {
                        Logger.log("facebook", "onCancel");
                    }

                    @Override
                    public void a(i_2 error) {
                        Logger.logError(error);
                        Logger.log("facebook", "onError " + error.getMessage());
                        Logger.log("facebook", "onError " + error.getLocalizedMessage());
                    }
                });

    }

    @Override
    public void showAccount(Account account) {
        bindAccount(account);
    }

    @Override
    public void showSettingsError(String msisdn, String message, ArrayList<Attribute> oldData) {

    }

    @Override
    public void showAttributes(ArrayList<Attribute> attributes) {

    }

    @Override
    public void onServiceSettingChanged(ServiceSettingChange serviceSetting, ArrayList<Attribute> oldData, String settings, boolean enable) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    private void bindAccount(Account account) {
        if (account == null || account.getData() == null || account.getData().getAttribute() == null)
            return;
        // Each text is set only when it is non-empty, so an empty name or number leaves whatever
        // the view already shows.
        if (!TextUtils.isEmpty(account.getData().getAttribute().getName())) {
            tvUserName.setText(account.getData().getAttribute().getName());
        }

        if (!TextUtils.isEmpty(account.getData().getAttribute().getMsisdn())) {
            tvUserPhoneNumber.setText(account.getData().getAttribute().getMsisdn());
        }
        if (!TextUtils.isEmpty(account.getData().getAttribute().getProfilePic())) {
            // The image is loaded only when the profile picture string is non-empty, and
            // getActivity() must be non-null at that point.
            Glide.with(getActivity()).load(account.getData().getAttribute().getProfilePic()).b(h_2.p0().Z(R.drawable.tm_logo_round)).into(imgProfilePic);
        }

        // The registration status picks the message. Status 1 shows in-progress and hides the
        // ownership button. Status 2 shows the registered text, a newline and the name, but only
        // when the name is non-empty. Any other value shows not-registered and relabels the
        // button. For example, status 2 with an empty name leaves tvUpgradeMsg untouched.
        if (account.getData().getAttribute().getRegistrationStatus() == 1) {
            tvUpgradeMsg.setText(getActivity().getResources().getString(R.string.sim_registration_in_progress));
            btnChangeSimOwnership.setVisibility(View.GONE);
        } else if (account.getData().getAttribute().getRegistrationStatus() == 2) {
            // registered
            if (!TextUtils.isEmpty(account.getData().getAttribute().getName())) {
                tvUpgradeMsg.setText(getString(R.string.sim_is_registered_to) + "\n" + account.getData().getAttribute().getName());
            }

        } else {
            tvUpgradeMsg.setText(getActivity().getResources().getString(R.string.your_sim_is_not_registered));
            btnChangeSimOwnership.setText(getActivity().getResources().getString(R.string.register_your_sim));
        }


    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The presenter is attached to this view straight away, and it and facebookManager both
        // exist before the stored account is bound.
        presenter = new ProfilePresenter(session);
        presenter.attachView(this);
        facebookManager = e_2.a_2.a();

        Bundle data = new Bundle();
        if (session != null && session.getUserId() != null) data.putInt("user_id", session.getUserId());
        AnalyticsTracker.trackEvent(getAnalytics(), getAnalyticsContext(), data, "Profile_View");

        // An account passed as a string argument is converted to an Account and shown at once.
        // Without it, the fields wait for showAccount.
        if (getArguments() != null && getArguments().getString("account") != null) {
            Account account = new jd.e_2().h(getArguments().getString("account"), Account.class);
            bindAccount(account);
        }

        // rlUpgrade is made visible only when the session's user info reports SIM registration
        // equal to 1. Any other value, or a missing one, leaves its layout visibility as it is.
        if (session != null && session.getUserInfo() != null && session.getUserInfo().getSimRegistration() != null && session.getUserInfo().getSimRegistration() == 1) {
            rlUpgrade.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        facebookManager.a(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisible(true);
        setBackButtonVisible(true);
        setTitleVisible(true);
        setSettingsVisible(true);
        // The title is reloaded from resources on every resume, along with the toolbar visibility
        // flags above.
        setToolbarTitle(getResources().getString(R.string.account));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }
}
