/*
 * Requests the settings in the stored language, saves the parts that are present into the
 * preferences, and then tells the attached view. Retrofit's enqueue runs the request in the
 * background and delivers the callback later, on Android's main thread.
 */
package unnamed;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The help screen's data: the app's settings (privacy policy, FAQ link, update and SIM
 * registration flags), kept in the session, then handed to the screen to redraw.
 */
public class HelpPresenter extends BasePresenter<HelpContract> {

    public HelpPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    public void loadMenuData() {
        getAuthService().getSettings(getPrefs().getLang()).enqueue(new Callback<ApiResponse<SettingsDataAttributes>>() {
            @Override
            public void onFailure(Call<ApiResponse<SettingsDataAttributes>> call, Throwable t) {
                // A network failure is only logged. The view is not told, so it keeps showing what
                // it had.
                AppLogger.logThrowable(t);
            }

            @Override
            public void onResponse(Call<ApiResponse<SettingsDataAttributes>> call, Response<ApiResponse<SettingsDataAttributes>> response) {
                // An error status, an empty body or a body without data ends here, and the view is
                // not called.
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) return;
                // Each part is saved only when present, so a response missing one leaves that
                // part's stored value unchanged.
                if (response.body().getData().getAttribute() != null) {
                    getPrefs().setSettingsAttributes(response.body().getData().getAttribute());
                }
                if (response.body().getData().getAppSettings() != null) {
                    getPrefs().setCommonApiSettings(response.body().getData().getAppSettings());
                }
                // By the time the view is called, every part present has been saved; the view also
                // receives the whole body.
                getView().onMenuDataLoaded(response.body());
            }
        });
    }
}
