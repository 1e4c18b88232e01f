/*
 * Sends the URL reached in the insurance web view to the server and reports the outcome to the
 * view. sendResponseUrl wraps the URL in a one-field JSON object and posts it with the stored
 * language and a Bearer auth key. It shows loading before the call, and every callback path hides
 * it again. Nothing is sent, and loading is never shown, when prefs are missing or the stored auth
 * key is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CbInsuranceWebViewPresenter extends BasePresenter implements PresenterContract {

  public CbInsuranceWebViewPresenter(HomeSessionManager dataManager) {
    super(dataManager);
  }

  public void sendResponseUrl(String responseUrl) {
    if (getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("responseUrl", responseUrl);
      AppLogger.log(jsonObject.toString());
      AppLogger.logTaggedText("json", jsonObject.toString());
      // The request body is the same JSON text that was just logged, in the form
      // {"responseUrl":"<url>"}.
      RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
      ((CbInsuranceWebView) getView()).showLoading();
      getHomeApiService().cb_insurance_set_status(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(),
          body).enqueue(new Callback() {
        @Override public void onFailure(Call call, Throwable t) {
          ((CbInsuranceWebView) getView()).hideLoading();
          AppLogger.logTaggedText("CBInsuranceWebViewPresenter", "onFailure : " + t.getMessage());
          AppLogger.logThrowable(t);
        }

        @Override public void onResponse(Call call, Response response) {
          // An expired session clears the popup flag and signs out; a saved status is told to the view.
          if (handleResponseCode(response.code())) {
            getPrefs().setPopupShown(false);
            ((CbInsuranceWebView) getView()).hideLoading();
            ((CbInsuranceWebView) getView()).onSessionExpired();
          } else {
            ((CbInsuranceWebView) getView()).hideLoading();
            AppLogger.logTaggedText("CBInsuranceWebViewPresenter", "onResponse-code " + response.code());
            // A 2xx response logs its body as JSON. Any other code logs the error body.
            if (response.isSuccessful()) {
              AppLogger.logTaggedText("CBInsuranceWebViewPresenter", "onResponse-body " + new Gson().toJson(response.body()));
              ((CbInsuranceWebView) getView()).onStatusSaved();
            } else {
              // errorBody().string() can throw while reading, so the read is wrapped and any
              // exception is only logged. The view gets no callback on this path, so only a 2xx
              // response reaches onStatusSaved.
              try {
                AppLogger.logTaggedText("CBInsuranceWebViewPresenter", "onResponse-error: " + response.errorBody().string());
              } catch (Exception e) {
                AppLogger.logThrowable(e);
              }
            }
          }
        }
      });
    }
  }
}
