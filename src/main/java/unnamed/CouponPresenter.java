/*
 * Sends a coupon redeem request for a loyalty offer and routes the outcome to the view. The
 * outcome is a redeem-success screen, the returned coupon, or an error title and message. Nothing
 * happens unless a non-empty auth key is stored. The popup-shown flag is set while the request is
 * in flight and cleared again on every callback path, and the loading indicator is hidden on each
 * path as well.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.JsonObject;
import mm.cws.telenor.app.mvp.model.loyalty.coupon.Coupon;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponPresenter extends BasePresenter implements PresenterContract {
    public CouponPresenter(HomeSessionManager prefs) {
        super(prefs);
    }

    public void redeemCoupon(String phoneNumber, int offerId, final LoyaltyOffersDataAttributePartnerOffers offer) {
        // With no stored auth key, the method returns without touching the view or the flag.
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            this.getPrefs().setPopupShown(true);
            ((CouponView) this.getView2()).showLoading();
            JsonObject json = new JsonObject();
            // The request body is a JSON object with the phone number under "shortcode" and the
            // offer id under "id".
            json.put("shortcode", phoneNumber);
            json.put("id", offerId);
            DebugLogger.log(json.toString());
            AppLogger.logTaggedText("json", json.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            // The language and a bearer token come from prefs. enqueue returns at once, and one of
            // the callbacks below runs when the call finishes.
            getLoyaltyApiService().couponCode(this.getPrefs().getLang(), "Bearer " + this.getPrefs().getStoredAuthKey(), body).enqueue(new Callback() {
                @Override // retrofit2.Callback
                public void onFailure(Call call, Throwable t) {
                    // A network or conversion failure shows a generic error with an empty title.
                    CouponPresenter.this.getPrefs().setPopupShown(false);
                    AppLogger.logTaggedText("couponCode-response-body", "onFailure " + t.getMessage());
                    ((CouponView) CouponPresenter.this.getView2()).hideLoading();
                    ((CouponView) CouponPresenter.this.getView2()).showError("", "Failed");
                    AppLogger.logThrowable(t);
                }

                @Override // retrofit2.Callback
                public void onResponse(Call call, Response response) {
                    // When handleResponseCode returns true, the view gets the redeem-success
                    // screen and the response body is never read.
                    if (CouponPresenter.this.handleResponseCode(response.code())) {
                        CouponPresenter.this.getPrefs().setPopupShown(false);
                        ((CouponView) CouponPresenter.this.getView2()).hideLoading();
                        ((CouponView) CouponPresenter.this.getView2()).showRedeemSuccess();
                        return;
                    }
                    CouponPresenter.this.getPrefs().setPopupShown(false);
                    AppLogger.logTaggedText("couponCode-response-code", "" + response.code());
                    ((CouponView) CouponPresenter.this.getView2()).hideLoading();
                    // A successful status casts the body to Coupon and shows it together with the
                    // offer captured from the redeemCoupon call.
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("couponCode-response-body", new Gson().toJson(response.body()));
                        ((CouponView) CouponPresenter.this.getView2()).showCoupon((Coupon) response.body(), offer);
                        return;
                    }
                    // Failing to read or parse the error body, or any missing nested field, is
                    // logged and a generic error is shown. Loading is already hidden.
                    try {
                        // the error body can only be read once
                        String errorBody = response.errorBody().string();
                        // A body that is not a JSON object throws here and falls through to the
                        // generic error.
                        JSONObject obj = new JSONObject(errorBody);
                        ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(obj.toString(), ErrorResponse.class);
                        ((CouponView) CouponPresenter.this.getView2()).showError(errorResponse.getResponse().getError().getDetail().getTitle(), errorResponse.getResponse().getError().getDetail().getMessage());
                        // The body is logged only after showError has run without an exception.
                        AppLogger.logTaggedText("couponCode-response-body", errorBody);
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        ((CouponView) CouponPresenter.this.getView2()).showError("", "Failed");
                    }
                }
            });
        }
    }
}
