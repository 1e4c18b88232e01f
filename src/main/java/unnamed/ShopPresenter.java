package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;

import mm.cws.telenor.app.data.model.ApiError;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The legacy shop screens' presenter, with the members PackDetailsFragment calls: attachView,
 * resume, and giftPack (its gift screen), which buys the pack for another number through the
 * legacy buy endpoint (ShopApiService.apiBuyPack).
 */
public class ShopPresenter extends BasePresenter<ShopView> {

    public ShopPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    public void attachView(ShopView view) {
        setView(view);
    }

    /** Nothing to reload for the details screen: its pack comes from its arguments. */
    public void resume() {
    }

    /**
     * Buys pack for the number giftTo with the main balance ("isGift": 1 and the recipient in
     * "giftTo"); the answer goes to onBuyPackResult, an error's title and message to
     * onDialogRequested.
     */
    public void giftPack(final Pack pack, String giftTo) {
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("packId", pack.getId());
        json.addProperty("offerId", pack.getOfferId());
        json.addProperty("fee", pack.getOfferPrice());
        json.addProperty("isGift", 1);
        json.addProperty("giftTo", StoreUtilsKt.removeNonDigits(giftTo));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        getView().showLoading();
        getShopApiService().apiBuyPack(getPrefs().getLang(), getAuthorizationHeader(), body)
                .enqueue(new Callback<BuyPack>() {
                    @Override
                    public void onResponse(Call<BuyPack> call, Response<BuyPack> response) {
                        getView().hideLoading();
                        if (handleResponseCode(response.code())) {
                            getView().onSessionExpired();
                            return;
                        }
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            getView().onBuyPackResult(pack, response.body(), null, pack.getOfferPrice(), pack.getOfferId());
                            return;
                        }
                        try {
                            ApiError apiError = (ApiError) ApiClient.getRetrofit()
                                    .responseBodyConverter(ApiError.class, new Annotation[0]).convert(response.errorBody());
                            getView().onDialogRequested(apiError.getErrors().getMessage().getTitle(),
                                    apiError.getErrors().getMessage().getMessage());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                            getView().onDialogRequested("Failed", "Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<BuyPack> call, Throwable t) {
                        AppLogger.logThrowable(t);
                        getView().hideLoading();
                    }
                });
    }
}
