/*
 * Retrofit interface with one suspend-style GET request that returns the raw HTTP response,
 * wrapping an ApiResponse of SimRegAttribute.
 */
package mm.cws.telenor.app.pack_purchase.data;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.SimRegAttribute;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface AyaApiService {

    @GET("v1/{lang}/insurance-nric-data")
    Object getNrcData(Continuation<? super Response<ApiResponse<SimRegAttribute>>> continuation);
}
