/*
 * Declares Retrofit calls for getting and renewing tokens and for registering an FCM token. The
 * three v3 jwt calls each carry a TokenType through @Tag, which Retrofit attaches to the OkHttp
 * request so interceptors can read it with request.tag(TokenType.class); it is never sent to the
 * server.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.api.model.requestmodel.fcm.AddFcmRequest;
import mm.cws.telenor.app.mvp.model.TokenResponse;
import mm.cws.telenor.app.mvp.model.fcm.FcmToken;
import mm.cws.telenor.app.mvp.model.jwt.JwtExchangeRequest;
import mm.cws.telenor.app.mvp.model.jwt.JwtRefreshTokenRequest;
import mm.cws.telenor.app.mvp.model.jwt.JwtTokenRequest;
import mm.cws.telenor.app.mvp.model.jwt.JwtTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import unnamed.TokenType;

public interface LoginApiService {

    /**
     * This uses the v2 path. The JsonObject param is the whole body, and no Authorization header
     * is sent.
     */
    @POST("v2/{lang}/oauth/mytm-token")
    public Call<TokenResponse> getTokenFromAuthCode(@Path(value = "lang", encoded = true) String lang,
                                                    @Body JsonObject param);

    //region FCM
    @POST("v1/{lang}/fcm-token")
    Call<FcmToken> addFcmToken(@Body AddFcmRequest fcmRequest);

    /**
     * Same URL as addFcmToken, but this variant fills in lang and sends the Authorization header
     * with a caller-built body.
     */
    @POST("v1/{lang}/fcm-token")
    Call<FcmToken> sendFcmToken(@Path(value = "lang", encoded = true) String lang,
                                @Header("Authorization") String accessToken,
                                @Body RequestBody body);
    //endregion


    @POST("v3/{lang}/oauth/jwt-token")
    public Call<JwtTokenResponse> getJwtTokenFromAuthCode(@Path(value = "lang", encoded = true) String lang,
                                                          @Body JwtTokenRequest param, @Tag TokenType tokenType);


    /**
     * The only v3 call that sends an Authorization header: the jwtToken argument goes there, and
     * the JwtExchangeRequest travels in the body.
     */
    @POST("v3/{lang}/oauth/exchange-token")
    public Call<JwtTokenResponse> exchangeJwtToken(@Path(value = "lang", encoded = true) String lang,
                                                   @Header("Authorization") String jwtToken,
                                                   @Body JwtExchangeRequest param, @Tag TokenType tokenType);


    /**
     * Takes no Authorization header, so it can be sent without a valid access token; the refresh
     * data travels in the JwtRefreshTokenRequest body.
     */
    @POST("v3/{lang}/oauth/refresh-token")
    public Call<JwtTokenResponse> refreshJwtToken(@Path(value = "lang", encoded = true) String lang,
                                                  @Body JwtRefreshTokenRequest param, @Tag TokenType tokenType);

}
