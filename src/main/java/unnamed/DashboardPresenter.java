/*
 * Sends the device's push token and Android id to the server without waiting for the result. The
 * call goes out on the login API service of the application's singleton component, and both
 * outcomes only write to the log.
 */
package unnamed;

import mm.cws.telenor.app.api.model.requestmodel.fcm.AddFcmRequest;
import mm.cws.telenor.app.mvp.MvpApp;
import mm.cws.telenor.app.mvp.MvpAppComponents;
import mm.cws.telenor.app.mvp.model.fcm.FcmToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The presenter of DashboardMainActivity: registers the device's push token with the server. */
public class DashboardPresenter {
    private final AppPresenter appPresenter;
    private final TextCallback navigator;

    public DashboardPresenter(AppPresenter appPresenter, TextCallback navigator) {
        this.appPresenter = appPresenter;
        this.navigator = navigator;
    }

    /**
     * Fire-and-forget: the caller gets nothing back, and a failed call is not retried.
     */
    public void registerToken(String token, String androidId) {
        // addFcmToken names neither the language nor the bearer: the authorised client fills both.
        ((MvpAppComponents.SingletonC) MvpApp.Companion.getInstance().generatedComponent()).loginApiService().addFcmToken(new AddFcmRequest(androidId, token))
            .enqueue(new Callback<FcmToken>() {
                @Override
                public void onResponse(Call<FcmToken> call, Response<FcmToken> response) {
                    // Reached for every HTTP answer, error codes included, so a rejected token
                    // shows up only as its logged code.
                    AppLogger.logTaggedText("sendFirebaseToken-response-code", String.valueOf(response.code()));
                }

                @Override
                public void onFailure(Call<FcmToken> call, Throwable t) {
                    // Network or conversion failures end here.
                    AppLogger.logThrowable(t);
                }
            });
    }
}
