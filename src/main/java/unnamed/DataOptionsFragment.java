/*
 * Shows the data options screen: it logs a view event, builds a presenter over a plan repository
 * and refreshes it on every resume. The presenter reports back through the DataOptionsView
 * methods, and each of them returns early when the fragment is no longer added. A received plan
 * fills the turbo list through a PlanAdapter that is created on first use, and then the progress
 * view is hidden. Subscription results and dialogs are shown with buttons that go back. Errors are
 * shown as a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import mm.cws.telenor.app.apiServiceInterfaces.AccountApiService;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.PlanRepository;
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;
import mm.cws.telenor.app.mvp.view.BaseActivity;

public class DataOptionsFragment extends MvpBaseFragment implements DataOptionsView {
    private final String tag = "DataOptionsFragment";
    /**
     * Created in onActivityCreated. onResume and the service callback both use it, so they rely on
     * that method having run first.
     */
    DataOptionsPresenter presenter;
    RecyclerView turboRecyclerView;
    RecyclerView dataRecyclerView;
    OutstandingBinding progressView;

    /**
     * Set by newInstance, or built in onActivityCreated when it is still null.
     */
    private PlanRepository planRepository;
    /**
     * Null until the first plan is shown for the current view. onViewCreated clears it so that
     * each new view gets its own adapter.
     */
    PlanAdapter turboAdapter;

    /**
     * args must not be null, because its msisdn entry is read for logging. The repository is set
     * by a method call and is not stored in the arguments bundle; a fragment the system recreates
     * builds its own in onActivityCreated.
     */
    public static DataOptionsFragment newInstance(Bundle args, PlanRepository repository) {
        DataOptionsFragment fragment = new DataOptionsFragment();
        AppLogger.logTaggedText("data-msisdn", args.getString("msisdn"));
        fragment.setArguments(args);
        fragment.setRepository(repository);
        return fragment;
    }

    private void setRepository(PlanRepository repository) {
        this.planRepository = repository;
    }

    @Override
    public void showVoicePlan(VoicePlan dataPlan) {

        // Presenter results can arrive after the fragment is detached or its view is destroyed;
        // this check drops them in that case.
        if (isAdded() && getView() != null) {
            showPlan(dataPlan);
        }
    }

    @Override
    public void showTurboSpeedResponse(TurboSpeedSubscriptionResponse turboResponse) {
        // Shows the response's title and message. The dialog button returns to the previous screen
        // through goBack.
        if (isAdded() && getView() != null) {
            ((BaseActivity) requireActivity()).showAlertDialog(turboResponse.getData().getAttribute().getTitle(), turboResponse.getData().getAttribute().getMessage(),
                    (dialog, which) -> onSuccessDialogClick(dialog, which));
        }
    }

    @Override
    public void showError(String error) {
        if (isAdded() && getView() != null) {
            // Shows the fixed failure string resource in a short toast.
            Toast toast = Toast.makeText(getActivity(), getString(StringResourceIds.str_failed_), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void showDialog(String title, String error) {
        // Returns early when the fragment is detached, because requireActivity would throw.
        if (!isAdded()) return;
        ((BaseActivity) requireActivity()).showCommonDialog(title, error, false, (dialog, which) -> onRetryDialogClick(dialog, which));
    }

    /**
     * Both dialog handlers leave this screen. The dialog and the button index are ignored.
     */
    private void onRetryDialogClick(DialogInterface dialog, int which) {
        goBack();
    }

    private void onSuccessDialogClick(DialogInterface dialog, int which) {
        goBack();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_data_plan;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        FragmentDataPlanBinding dataPlanBinding = FragmentDataPlanBinding.bind(rootView);

        dataRecyclerView = dataPlanBinding.dataRecyclerView;
        turboRecyclerView = dataPlanBinding.turboRecyclerView;
        progressView = dataPlanBinding.progressView;
        // Cleared so that showPlan attaches a fresh adapter and layout manager to this view's
        // recycler.
        turboAdapter = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("name", "Data Options");
        // user_id is added only when a stored sequence exists.
        if (storage != null && storage.getStoredSequence() != null) {
            bundle.putInt("user_id", storage.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalytics(), getAnalyticsSource(), bundle, "Data_Options_View");
        // Builds a repository over the account API service from ServiceFactory when none was set.
        if (planRepository == null) planRepository = new PlanRepository((AccountApiService) ServiceFactory.create(AccountApiService.class));
        presenter = new DataOptionsPresenter(storage, planRepository);
        // The view is attached before the callback is registered. The first refresh comes from
        // onResume.
        presenter.attachView(this);
        presenter.registerCallback(serviceCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so plans reload each time the screen comes back to the foreground.
        presenter.refresh();
    }

    /**
     * Initialised with the fragment and registered with the presenter in onActivityCreated.
     */
    MyTmSergeantCallBack serviceCallback = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            if (storage != null) {
                // Clears all saved storage data, then registers this callback with the presenter
                // again.
                storage.clearAllSavedData();
            }
            presenter.registerCallback(serviceCallback);
        }

        @Override
        public void onMaintananceModeOn() {
            // The maintenance and remote-failure events are only logged under this fragment's tag.
            AppLogger.logTaggedText(tag, "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOff");
        }

        @Override
        public void onRemoteFailed() {
            AppLogger.logTaggedText(tag, "onRemoteFailed");
        }
    };

    private void showPlan(VoicePlan voicePlan) {
        if (!isAdded() || getView() == null) return;
        // With no plan data the method returns before the progress view is hidden, so the progress
        // view stays visible.
        if (voicePlan == null || voicePlan.getData() == null) return;
        AppLogger.logTaggedText("DataPlanFragment", new Gson().toJson(voicePlan));
        // The adapter and layout manager are built once per view, on the first plan. Later calls only
        // replace the items.
        if (turboAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            turboRecyclerView.setLayoutManager(layoutManager);
            turboRecyclerView.setNestedScrollingEnabled(false);

            // Selecting a plan does nothing; only unsubscribe reaches the presenter.
            turboAdapter = new PlanAdapter(getActivity(), AdapterType.TURBO, false, new PlanAdapter.PlanListener() {
                @Override
                public void onPlanSelected(int position, String type, String adapterType) {

                }

                @Override
                public void onUnsubscribeClick()
                {
                    // Passes 0 whichever row was clicked.
                    presenter.unsubscribe(0);
                }
            });
            turboRecyclerView.setAdapter(turboAdapter);
            // Stops the data list from taking focus. This is set only when the adapter is first
            // built.
            dataRecyclerView.setFocusable(false);
        }

        // A plan without a turbo list leaves the adapter's current items unchanged.
        if (voicePlan.getData() != null && voicePlan.getData().getAttribute() != null &&
                voicePlan.getData().getAttribute().getTurbo() != null) {
            turboAdapter.setItems(voicePlan.getData().getAttribute().getTurbo());
        }

        progressView.getRoot().setVisibility(View.GONE);
    }
}
