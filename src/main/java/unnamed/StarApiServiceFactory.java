/*
 * Static provider that asks the ApiServiceModule for a StarApiService built from the Retrofit
 * instance, passing it through Preconditions.checkNotNull.
 */
package unnamed;

import mm.cws.telenor.app.star.data.StarApiService;

import retrofit2.Retrofit;

public abstract class StarApiServiceFactory implements ApiModule {

    public static StarApiService createStarApiService(
            ApiServiceModule apiServiceModule,
            Retrofit retrofit
    ) {
        return (StarApiService) Preconditions.checkNotNull(apiServiceModule.provideStarApi(retrofit));
    }
}
