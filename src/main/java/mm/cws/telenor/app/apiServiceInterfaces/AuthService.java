/*
 * Declares one Retrofit GET for v1/{lang}/settings; it takes only the language and sends no
 * Authorization header.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AuthService {
    @GET("v1/{lang}/settings")
    Call<ApiResponse<SettingsDataAttributes>> getSettings(@Path(value = "lang", encoded = true) String lang);
}
