package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.game.united.data.remote.model.RemoteJoinCodeSmsRequest;
import mm.cws.telenor.app.game.united.data.remote.model.RemoteJoinCodeSmsResponse;
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;

/**
 * Here the access token comes before the language, and both are Strings, so swapped arguments
 * still compile but put the token in the path. The draw identifier is also inserted unencoded, so
 * it must be a single path segment. unitedJoinCodeSms is the only method that leaves lang unmarked
 * as encoded, so Retrofit URL-encodes it there.
 */
public interface GamificationService {


    /**
     * url: /[api version]/[language code]/bridge-game/get-coupon-balance
     * @param accessToken [Authorization] header
     * @param language language code to identify the user language
     */
    @GET("v1/{lang}/bridge-game/get-coupon-balance")
    Call<FanusBaseModel> getFanusCouponBalance(@Header("Authorization") String accessToken, @Path(value = "lang", encoded = true) String language);


    /**
     * url: /[api version]/[language code]/[identifier]/draw
     * @param accessToken [Authorization] header
     * @param checksum [Checksum] header
     * @param language language code to identify the user language
     * @param identifier which game to play
     * @param playerId request body
     */
    @POST("v1/{lang}/{identifier}/draw")
    Call<FanusBaseModel> getFanusDraw(@Header("Authorization") String accessToken, @Header("Checksum") String checksum,
                                      @Path(value = "lang", encoded = true) String language,
                                      @Path(value = "identifier", encoded = true) String identifier, @Body RequestBody playerId);

    /**
     * perform api request for Tohtohunited game
     *
     * @param accessToken the auth token of the user
     * @param language    language code to identify the user language
     * @param body        request body
     * @return RemoteJoinCodeSmsResponse
     */
    @POST("v1/{lang}/tohtohunited/get-joincode-sms")
    Call<RemoteJoinCodeSmsResponse> unitedJoinCodeSms(@Header("Authorization") String accessToken,
                                                      @Path(value = "lang") String language,
                                                      @Body RemoteJoinCodeSmsRequest body);
}
