/*
 * Static provider returning the TelemedicineApi that the ApiServiceModule builds from the given
 * Retrofit, after Preconditions.checkNotNull.
 */
package unnamed;

import mm.cws.telenor.app.telemedicine.data.TelemedicineApi;

import retrofit2.Retrofit;

public abstract class TelemedicineApiFactory implements ApiModule {

    public static TelemedicineApi createTelemedicineApi(
            ApiServiceModule apiServiceModule,
            Retrofit retrofit
    ) {
        return (TelemedicineApi) Preconditions.checkNotNull(apiServiceModule.provideTelemedicineApi(retrofit));
    }
}
