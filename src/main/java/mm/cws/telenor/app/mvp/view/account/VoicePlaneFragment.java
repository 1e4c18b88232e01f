/*
 * Lists the user's voice plans and lets them switch plan. onActivityCreated records a view event,
 * builds a VoicePlanPresenter over the plan repository and fetches plans; the presenter answers
 * through showVoicePlan, which renders them into a RecyclerView. Tapping a plan normalizes the
 * msisdn from the arguments and asks the presenter to switch. The outcome comes back through
 * showDialog, which records the result and, on success, opens a dialog whose buttons clear the
 * cache and fetch plans again. One shared callback is passed to every fetch and switch, and its
 * goForward also clears the cache and refetches.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.VoicePlanPresenter;


import unnamed.VoicePlanAdapter2;

import unnamed.Logger;
import unnamed.FacebookFirebaseTracker;

import com.google.gson.Gson;

import unnamed.ServiceFactory;
import unnamed.VoicePlanView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.apiServiceInterfaces.AccountApiService;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.PlanRepository;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;
import unnamed.MvpBaseFragment;

public class VoicePlaneFragment extends MvpBaseFragment implements VoicePlanView {
    /**
     * Created in onActivityCreated. onResume and the click handlers use it, so they rely on that
     * having run first.
     */
    VoicePlanPresenter presenter;
    private final String TAG = "VoicePlaneFragment";
    RecyclerView recyclerViewVoicePlan;
    View appChangePlanForFree;
    VoicePlanAdapter2 adapter;
    /**
     * Holds the name of the most recently tapped plan, set just before the switch request.
     */
    String selectedPlanName;

    private PlanRepository planRepository;

    /**
     * The msisdn read when a plan is picked comes from this bundle. The repository is kept in a
     * field and handed to the presenter in onActivityCreated, which builds one when the system
     * recreated the fragment without it.
     */
    public static VoicePlaneFragment newInstance(Bundle bundle, PlanRepository planRepository) {
        VoicePlaneFragment fragment = new VoicePlaneFragment();
        Logger.debug("voice-msisdn", bundle.getString("msisdn"));
        fragment.setArguments(bundle);
        fragment.setPlanRepository(planRepository);
        return fragment;
    }

    private void setPlanRepository(PlanRepository planRepository) {
        this.planRepository = planRepository;
    }

    /**
     * Shows the same fixed toast whatever message is passed in.
     */
    @Override
    public void showError(String errorResponse) {
        Toast.makeText(getActivity(), "Failed !", Toast.LENGTH_SHORT).show();
    }

    /**
     * A title and message that are both present count as success; if either is null, the switch is
     * treated as failed.
     */
    @Override
    public void showDialog(String title, String message) {
        // Drops a response that arrives after the fragment is detached or its view has been
        // destroyed.
        if (!isAdded() || getView() == null) {
            return;
        }
        if (title != null && message != null) {
            Bundle params = new Bundle();
            params.putString("status", "success");
            params.putString("planType", "voice");

            // In both outcomes, the session's voice plan and stored plan are reset, and the user
            // id is added to the event, only when the session has a user id.
            if (userSession != null && userSession.getUserId() != null) {
                userSession.setVoicePlan(null);
                userSession.setStoredPlan(null);
                params.putInt("user_id", userSession.getUserId());
            }
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "Switch_Plan");
            showSwitchPlanDialog(title, message);
        } else {
            Toast.makeText(getActivity(), "Failed !", Toast.LENGTH_SHORT).show();

            Bundle params = new Bundle();
            params.putString("status", "failed");
            params.putString("planType", "voice");

            if (userSession != null && userSession.getUserId() != null) {
                userSession.setVoicePlan(null);
                userSession.setStoredPlan(null);
                params.putInt("user_id", userSession.getUserId());
            }
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "Switch_Plan");
        }
    }

    @Override
    public void showVoicePlan(VoicePlan voicePlan) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // Any exception thrown while rendering is caught, logged and shown as the failure toast.
        try {
            renderPlans(voicePlan);
        } catch (Exception e) {
            Logger.debug(TAG, String.valueOf(e));
            showError(String.valueOf(e));
        }
    }

    private void renderPlans(VoicePlan voicePlan) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // A null response, or one without data, leaves the screen unchanged.
        if (voicePlan != null && voicePlan.getData() != null) {
            Logger.debug(TAG, new Gson().toJson(voicePlan));
            // The adapter, layout manager and click handler are set up on the first render into
            // each list view; later renders just pass new data.
            if (adapter == null || recyclerViewVoicePlan.getAdapter() != adapter) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerViewVoicePlan.setLayoutManager(linearLayoutManager);
                recyclerViewVoicePlan.setNestedScrollingEnabled(false);
                // A tap is ignored when the session refuses clicks. No switch is sent when the
                // msisdn argument is missing or empty.
                adapter = new VoicePlanAdapter2(getActivity(), (position, planId, planName) -> {
                    if (userSession != null && !userSession.isClickAllowed()) {
                        return;
                    }
                    selectedPlanName = planName;
                    Logger.debug("voice-planName", planId);
                    Logger.debug("voice-planName", " msisdn -" + getArguments().getString("msisdn"));
                    if (getArguments() != null && getArguments().getString("msisdn") != null && !TextUtils.isEmpty(getArguments().getString("msisdn"))) {
                        Logger.debug("void-arguments", "empty");
                        // Example: an argument of "+959123" reaches the presenter as "9123".
                        String msisdn = normalizeMsisdn(getArguments().getString("msisdn"));
                        presenter.switchPlan(planId, msisdn, callback);
                    }

                });
                recyclerViewVoicePlan.setAdapter(adapter);
                recyclerViewVoicePlan.setFocusable(false);
            }
            // Runs on every render, including the first, so the adapter always holds the latest
            // plans.
            adapter.setVoicePlan(voicePlan);
            // The free change-plan view shows only when the attribute's data and voice list are
            // both present and the voice list has entries.
            if (voicePlan.getData() != null && voicePlan.getData().getAttribute() != null && voicePlan.getData().getAttribute().getData() != null
                    && voicePlan.getData().getAttribute().getVoice() != null) {
                if (!voicePlan.getData().getAttribute().getVoice().isEmpty()) {
                    appChangePlanForFree.setVisibility(View.VISIBLE);
                } else {
                    appChangePlanForFree.setVisibility(View.GONE);
                }
            } else {
                appChangePlanForFree.setVisibility(View.GONE);
            }

        }
    }

    // Strips a leading "00", "0" or "+" and the "95" country code from the number.
    private String normalizeMsisdn(String baseNumber) {
        // Empty numbers, or numbers under 4 characters, return null. Example: "0095912345" loses
        // "00" to give "95912345", its first character is neither "0" nor "+", and the "95" prefix
        // is then dropped, leaving "912345".
        if (!TextUtils.isEmpty(baseNumber) && baseNumber.length() >= 4) {
            Logger.debug("baseNumber1", baseNumber);
            if (baseNumber.substring(0, 2).equals("00")) {
                baseNumber = baseNumber.substring(2);
            }
            String firstChar = baseNumber.substring(0, 1);
            if (firstChar.equals("0") || firstChar.equals("+")) {
                baseNumber = baseNumber.substring(1);
            }
            Logger.debug("baseNumber2", baseNumber);
            // Only a "95" start changes the number; any other two-character start is returned as
            // is.
            String mNumkberBaseFromat = baseNumber.substring(0, 2);
            Logger.debug("mNumkberBaseFromat", mNumkberBaseFromat);
            if (mNumkberBaseFromat.equals("95")) {
                baseNumber = baseNumber.substring(2);
                Logger.debug("baseNumber3", baseNumber);
            } else if (mNumkberBaseFromat.equals("97")) {
            }
            return baseNumber;
        }

        return null;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle params = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            params.putInt("user_id", userSession.getUserId());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "Voice_Plans_View");

        if (planRepository == null) planRepository = new PlanRepository((AccountApiService) ServiceFactory.create(AccountApiService.class));
        presenter = new VoicePlanPresenter(userSession, planRepository);
        // The view is attached before the fetch so the result can be delivered to showVoicePlan.
        presenter.setView(this);
        presenter.fetchVoicePlan(callback);
    }

    /**
     * The same instance goes to every fetch and switch. goForward clears the session cache and
     * fetches again with this callback; the other methods only log.
     */
    MyTmSergeantCallBack callback = new MyTmSergeantCallBack() {
        @Override
        public void onRemoteFailed() {
            Logger.debug(TAG, "onRemoteFailed");
        }

        @Override
        public void onMaintananceModeOn() {
            Logger.debug(TAG, "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            Logger.debug(TAG, "onMaintananceModeOff");

        }

        @Override
        public void goForward() {
            if (userSession != null) {
                userSession.clearCache();
            }
            presenter.fetchVoicePlan(callback);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_plan;
    }

    /**
     * Resets the presenter's retry count each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.resetRetryCount();
    }


    /**
     * The dismiss icon and the switch button both close the dialog, clear the cache and refetch
     * the plans. Cancelling the dialog only closes it, with no refetch.
     */
    private void showSwitchPlanDialog(String title, String switchPlanMessage) {

        View view = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(view)
                .setCancelable(true)
                .show();
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvDescription.setText(switchPlanMessage);

        view.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same click gate as the plan list, so a refused click leaves the dialog
                // open.
                if (userSession != null && !userSession.isClickAllowed()) {
                    return;
                }
                alertDialog.dismiss();
                userSession.clearCache();
                presenter.fetchVoicePlan(callback);
            }
        });
        view.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSession != null && !userSession.isClickAllowed()) {
                    return;
                }
                alertDialog.dismiss();
                userSession.clearCache();
                presenter.fetchVoicePlan(callback);
            }
        });

    }
}
