/*
 * Static factory returning module.provideTPayApi(retrofit), passed through
 * Preconditions.checkNotNullFromProvides and cast to TPayApiService.
 */
package unnamed;

import mm.cws.telenor.app.tpay.data.TPayApiService;

import retrofit2.Retrofit;

public abstract class TPayApiProvider implements ProviderFactory {
    public static TPayApiService provideTPayApi(ApiServiceModule module, Retrofit retrofit) {
        return (TPayApiService) Preconditions.checkNotNullFromProvides(module.provideTPayApi(retrofit));
    }
}
