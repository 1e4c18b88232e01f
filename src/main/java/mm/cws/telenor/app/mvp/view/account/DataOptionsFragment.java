/*
 * Shows a data options screen: once the host activity exists, a DataPresenter is built and asked
 * to verify the session. Plans arrive through showPlan, which fills the turbo list and toggles the
 * change-plan-for-free view. Unsubscribing from turbo runs from the list adapter's listener to
 * presenter.unsubscribeTurbo. Results are reported by showTurboSpeedResponse, showRetryDialog and
 * showError as dialogs or a toast. Each of these four view methods first checks isAdded() and
 * getView(), so results that arrive after the view is gone are dropped. The retry and done dialog
 * buttons both end in onDialogConfirmed.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presenters.DataPresenter;

import butterknife.BindView;

import adapters.TurboAdapter;

import util.AnalyticsTracker;
import util.Logger;

import jd.e_2;

import views.DataOptionsView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.PlanRepository;
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;
import mm.cws.telenor.app.mvp.view.BaseActivity;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

public class DataOptionsFragment extends MvpBaseFragment implements DataOptionsView {
    /**
     * Log tag used by all four methods of callBack below.
     */
    private final String tag = "DataOptionsFragment";

    /**
     * The bundle must not be null, since its msisdn entry is logged before it becomes the
     * arguments. The repository goes into a plain field rather than the bundle, and
     * onActivityCreated later hands it to the DataPresenter.
     */
    public static DataOptionsFragment newInstance(Bundle bundle, PlanRepository planRepository) {
        DataOptionsFragment fragment = new DataOptionsFragment();
        Logger.log("data-msisdn", bundle.getString("msisdn"));
        fragment.setArguments(bundle);
        fragment.setRepository(planRepository);
        return fragment;
    }
    @BindView
    RecyclerView recyclerViewDatOptions;
    @BindView
    RecyclerView recyclerViewTurboOptions;
    /**
     * Bound to the view with id appChangePlanForFreeData. bindPlan shows it only when the plan's
     * attribute carries data entries.
     */
    @BindView
    View appChangePlanForFree;
    /**
     * Created in bindPlan on the first plan and reused for every later one.
     */
    TurboAdapter turboAdapter;
    /**
     * Built in onActivityCreated. onResume and the unsubscribe listener both call it, so they
     * depend on that having run first.
     */
    DataPresenter presenter;
    private PlanRepository planRepository;
    /**
     * Every outcome only logs. goForward also refreshes the session first, and does not run
     * verification again.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {
            Logger.log(tag, "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            Logger.log(tag, "onMaintananceModeOff");
        }

        @Override
        public void goForward() {
            // With no session, nothing is refreshed.
            if (session != null) session.refresh();
            Logger.log(tag, "goForward");
        }

        @Override
        public void onRemoteFailed() {
            Logger.log(tag, "onRemoteFailed");
        }
    };

    /**
     * Returns early when the fragment is detached, the view is gone, or the plan or its data is
     * null. In those cases the bound views are never touched.
     */
    private void bindPlan(VoicePlan voicePlan) {
        if (!isAdded() || getView() == null) return;
        if (voicePlan == null || voicePlan.getData() == null) return;
        Logger.log("DataPlanFragment", new e_2().q(voicePlan));
        // The layout manager and adapter are built once per view, on the first plan. Later plans only
        // go through setPlan, so the list and its listener are not recreated.
        if (turboAdapter == null || recyclerViewTurboOptions.getAdapter() == null) {
            LinearLayoutManager turboLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewTurboOptions.setLayoutManager(turboLayoutManager);
            recyclerViewTurboOptions.setNestedScrollingEnabled(false);
            turboAdapter = new TurboAdapter(getActivity(), new TurboAdapter.OnUnsubscribeListener() {
                @Override
                public void onUnsubscribe() {
                    // The Turbo_Unsubscribe analytics event is recorded before the presenter is
                    // asked to unsubscribe, always with the argument 0.
                    AnalyticsTracker.trackEvent(getAnalytics(), getAnalyticsContext(), null, "Turbo_Unsubscribe");
                    presenter.unsubscribeTurbo(0);
                }
            });
            recyclerViewTurboOptions.setAdapter(turboAdapter);
            // Only the turbo list gets a layout manager and adapter here. The data-options list is
            // only made non-focusable.
            recyclerViewDatOptions.setFocusable(false);
        }
        // Runs on every call, including the first, so the adapter is handed the newest plan each
        // time.
        turboAdapter.setPlan(voicePlan);
        // The free change-plan view depends only on the attribute's data list. One or more entries
        // give VISIBLE, while a null attribute, a null list or an empty list give GONE. For
        // example, a plan whose attribute data has 2 items shows it, and a following plan with 0
        // items hides it again.
        if (voicePlan.getData() != null && voicePlan.getData().getAttribute() != null) {
            if (voicePlan.getData().getAttribute().getData() != null && !voicePlan.getData().getAttribute().getData().isEmpty()) {
                appChangePlanForFree.setVisibility(View.VISIBLE);
            } else
                appChangePlanForFree.setVisibility(View.GONE);
        }
        else
            appChangePlanForFree.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        if (!isAdded() || getView() == null) return;
        // The message argument is not shown; the toast text is always "Failed !".
        Toast.makeText(getActivity(), "Failed !", Toast.LENGTH_SHORT).show();

    }

    /**
     * Nothing is shown once the fragment is detached. The host must be a BaseActivity or the cast
     * fails.
     */
    @Override
    public void showRetryDialog(String title, String message) {
        if (!isAdded() || getView() == null) return;
        ((BaseActivity) requireActivity()).showErrorDialog(title, message, (dialog, which) -> DataOptionsFragment.this.onRetryClick(dialog, which));
    }

    /**
     * The retry and done buttons both lead to onDialogConfirmed, and the dialog and button index
     * are ignored.
     */
    private void onRetryClick(DialogInterface dialogInterface, int i) {
        onDialogConfirmed();
    }
    private void onDoneClick(DialogInterface dialogInterface, int i) {
        onDialogConfirmed();
    }

    private void setRepository(PlanRepository planRepository) {
        this.planRepository = planRepository;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The analytics bundle always carries the screen name. It carries user_id only when there
        // is a session with a non-null user id.
        Bundle data = new Bundle();
        data.putString("name", "Data Options");
        if (session != null && session.getUserId() != null) data.putInt("user_id", session.getUserId());
        AnalyticsTracker.trackEvent(getAnalytics(), getAnalyticsContext(), data, "Data_Options_View");

        // The presenter gets the session and the repository passed to newInstance. The view is
        // attached before verifySession, so the presenter already has it when verification starts.
        presenter = new DataPresenter(session, planRepository);
        presenter.attachView(this);

        presenter.verifySession(callBack);
    }

    @Override
    public void onResume() {
        super.onResume();

        // presenter is created in onActivityCreated, which the fragment lifecycle runs before
        // onResume.
        presenter.onResumeView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_plan;
    }

    @Override
    public void showPlan(VoicePlan voicePlan) {
        if (!isAdded() || getView() == null) return;
        bindPlan(voicePlan);
    }

    @Override
    public void showTurboSpeedResponse(TurboSpeedSubscriptionResponse turboSpeedSubscriptionResponse) {
        // Title and message are read from the response's data attribute, so the response, its data
        // and its attribute must be non-null. Confirming goes through onDoneClick to
        // onDialogConfirmed. As with the retry dialog, the host must be a BaseActivity.
        if (!isAdded() || getView() == null) return;
        ((BaseActivity) requireActivity()).showMessageDialog(turboSpeedSubscriptionResponse.getData().getAttribute().getTitle(), turboSpeedSubscriptionResponse.getData().getAttribute().getMessage(), (dialog, which) -> DataOptionsFragment.this.onDoneClick(dialog, which));


    }
}
