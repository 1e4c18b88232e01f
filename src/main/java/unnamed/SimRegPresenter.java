package unnamed;

import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the SIM registration pager: on start it loads the registration's NRC data (ID
 * types, state and township codes, OCR rules), which the forms read from the session, and then has
 * the pager build its tabs, also when the data could not be loaded.
 */
public class SimRegPresenter extends BasePresenter<Refreshable> {
    private Refreshable view;

    public SimRegPresenter(HomeSessionManager session) {
        super(session);
    }

    public void attachView(Refreshable view) {
        this.view = view;
    }

    public void start() {
        if (getSimRegService() == null) {
            refreshView();
            return;
        }
        getSimRegService().getNrcData(getPrefs().getLang(), getAuthorizationHeader()).enqueue(new Callback<NrcData>() {
            @Override
            public void onResponse(Call<NrcData> call, Response<NrcData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    getPrefs().setNrcData(response.body());
                }
                refreshView();
            }

            @Override
            public void onFailure(Call<NrcData> call, Throwable t) {
                AppLogger.logThrowable(t);
                refreshView();
            }
        });
    }

    private void refreshView() {
        if (view != null) {
            view.refresh();
        }
    }
}
