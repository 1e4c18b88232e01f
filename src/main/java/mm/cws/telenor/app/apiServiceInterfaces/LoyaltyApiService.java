/*
 * Declares Retrofit calls for loyalty data: a coupon-code post, a star status lookup and two offer
 * listings, each under {lang} with the Authorization header.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.mvp.model.loyalty.LoyaltyOfferV2;
import mm.cws.telenor.app.mvp.model.loyalty.StarStutusDetail;
import mm.cws.telenor.app.mvp.model.loyalty.coupon.Coupon;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffers;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;

public interface LoyaltyApiService {

    @POST("v1/{lang}/star-coupon-code")
    Call<Coupon> couponCode(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken, @Body RequestBody body);

    @GET("v1/{lang}/star-status-detail")
    Call<StarStutusDetail> getStatStatusDetails(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken);

    @GET("v1/{lang}/loyalty/offers")
    Call<LoyaltyOffers> getLoyaltyOffers(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken);

    /**
     * Same resource as getLoyaltyOffers under the v2 prefix, parsed into LoyaltyOfferV2 instead of
     * LoyaltyOffers.
     */
    @GET("v2/{lang}/loyalty/offers")
    Call<LoyaltyOfferV2> getLoyaltyOffersV2(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken);


}
