/*
 * Presenter for pack screens with two flows, buying a pack and loading favourite packs. Each flow
 * sends an authenticated request with the stored language and bearer key through Retrofit's
 * asynchronous enqueue, then reports the outcome to the PackView. Every callback first lets
 * handleResponseCode detect an expired session, which resets the popup flag and shows the expiry
 * screen. Loading indicators are shown before a call and hidden in each callback path.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.JsonObject;
import mm.cws.telenor.app.mvp.model.my_fav.MyFav;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackPresenter extends BasePresenter implements PresenterContract {

    public PackPresenter(HomeSessionManager prefs) {
        super(prefs);
    }

    public void buyPack(Pack pack, Integer packId, String offerId, String subId, int isCmp, Double price, String couponMessage) {
        // Without an auth key the method returns silently, so the view gets no loading state and
        // no result callback.
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey()))
            return;

        // The request body carries only offerId, isCmp, packId and fee, where fee is price. price
        // and couponMessage are handed to the view only on success.
        JsonObject jsonBuilder = new JsonObject();
        jsonBuilder.putString("offerId", offerId);
        jsonBuilder.putNumber("isCmp", isCmp);
        jsonBuilder.putNumber("packId", packId);
        jsonBuilder.putNumber("fee", price);

        DebugLogger.logDebug(jsonBuilder.toString());
        AppLogger.logTaggedText("json", jsonBuilder.toString());
        // The JSON text is sent with an explicit UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString());
        ((PackView) getView()).showLoading();
        // The call runs asynchronously, so the view is fetched again inside each callback rather
        // than captured here.
        getShopApiService().apiBuyPack(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(), body).enqueue(new Callback<BuyPack>() {
            // A transport failure reports the pack with a null body and an error text, so the
            // screen always gets a result for the attempt.
            @Override
            public void onFailure(Call<BuyPack> call, Throwable t) {
                ((PackView) getView()).hideLoading();
                ((PackView) getView()).showMessage("Something went wrong");
                ((PackView) getView()).showBuyPackResult(pack, null, "Something went wrong",null,null);
            }

            @Override
            public void onResponse(Call<BuyPack> call, Response<BuyPack> response) {
                AppLogger.logTaggedText("buyPack-response-code", "" + response.code());
                // On an expired session the buy result is never reported; only loading is hidden
                // and the expiry screen is shown.
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((PackView) getView()).hideLoading();
                    ((PackView) getView()).showSessionExpired();
                    return;
                }

                ((PackView) getView()).hideLoading();
                // Success needs both an HTTP success code and non-null data; a successful response
                // with null data takes the error branch.
                if (response.isSuccessful() && response.body().getData()!=null) {

                    AppLogger.logTaggedText("buyPack-response-code", new Gson().toJson(response.body()));

                    ((PackView) getView()).showBuyPackResult(pack, response.body(), null ,price,couponMessage);

                } else {
                    // The expected error body is JSON shaped as errors.message.message and
                    // errors.message.title. Any missing key or parse error falls back to a generic
                    // "Failed!" message.
                    try {
                        JSONObject root = new JSONObject(response.errorBody().string());
                        String message = root.getJSONObject("errors").getJSONObject("message").getString("message");
                        String title = root.getJSONObject("errors").getJSONObject("message").getString("title");

                        // Only the message is checked, so a dialog can be shown with an empty or
                        // absent title.
                        if (!TextUtils.isEmpty(message))
                            ((PackView) getView()).showErrorDialog(title, message);
                        else
                            ((PackView) getView()).showMessage("Failed!");
                    } catch (Exception ex) {
                        ((PackView) getView()).showMessage("Failed!");
                        AppLogger.logThrowable(ex);
                    }
                    ((PackView) getView()).showBuyPackResult(pack, null, "Something went wrong",null,null);
                }
            }
        });
    }


    /**
     * Prefers favourites cached in the stored home balance and calls the API only when that cache
     * is missing or empty.
     */
    public void loadMyFavourites() {
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey()))
            return;

        // Every link of the cached chain must be non-null and the pack list non-empty. In that
        // case favourites are shown at once, with no loading indicator and no request.
        if (getPrefs().getHomeBalance() != null
                && getPrefs().getHomeBalance().getData() != null
                && getPrefs().getHomeBalance().getData().getAttribute() != null
                && getPrefs().getHomeBalance().getData().getAttribute().getMyFavourite() != null
                && getPrefs().getHomeBalance().getData().getAttribute().getMyFavourite().getPacks() != null
                && !getPrefs().getHomeBalance().getData().getAttribute().getMyFavourite().getPacks().isEmpty()) {

            AppLogger.logTaggedText("getMyFav", "return from home balance");
            ((PackView) getView()).showMyFavourites(getPrefs().getHomeBalance().getData().getAttribute().getMyFavourite().getPacks());

        } else {

            AppLogger.logTaggedText("getMyFav", "Api call");
            ((PackView) getView()).showLoading();
            getHomeApiService().getMyFavourites(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback<MyFav>() {
                @Override
                public void onFailure(Call<MyFav> call, Throwable t) {
                    // A failure only logs, hides loading and shows a generic message. Unlike
                    // buyPack, no result callback is made.
                    AppLogger.logTaggedText("getMyFav-failed", t.getMessage());
                    ((PackView) getView()).hideLoading();
                    ((PackView) getView()).showMessage("Something went wrong");
                }

                @Override
                public void onResponse(Call<MyFav> call, Response<MyFav> response) {
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        ((PackView) getView()).hideLoading();
                        ((PackView) getView()).showSessionExpired();
                        return;
                    }

                    ((PackView) getView()).hideLoading();
                    AppLogger.logTaggedText("getMyFav-code", "" + response.code());
                    // On success the favourites are shown only when the returned list is non-null
                    // and non-empty. An empty list leaves the view untouched, with no message.
                    if (response.isSuccessful() && response.body() != null) {

                        AppLogger.logTaggedText("getMyFav-body", new Gson().toJson(response.body()));
                        if (response.body().getData() != null
                                && response.body().getData().getAttribute() != null
                                && !response.body().getData().getAttribute().isEmpty())

                            ((PackView) getView()).showMyFavourites(response.body().getData().getAttribute());

                    } else {
                        ((PackView) getView()).showMessage("Something went wrong");
                        // Reading the error body can throw, so the read is wrapped and a failure
                        // is only logged.
                        try {
                            AppLogger.logTaggedText("getMyFav-error", response.errorBody().string());
                        } catch (Exception ex) {
                            AppLogger.logThrowable(ex);
                        }
                    }
                }
            });

        }
    }
}
