/*
 * Declares a single Retrofit GET for v2/{lang}/affiliated-sims that sends the Authorization header
 * and parses the reply into AffiliatedSims.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.mvp.model.account.AffiliatedSims;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface RegisteredSimService {
    @GET("v2/{lang}/affiliated-sims")
    Call<AffiliatedSims> getAffiliatedSims(@Path(value = "lang", encoded = true) String lang,
                                           @Header("Authorization") String accessToken
    );
}
