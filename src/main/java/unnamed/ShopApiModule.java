/*
 * Static provider that gets the shop API service from the given module and Retrofit, rejecting a
 * null result.
 */
package unnamed;

import mm.cws.telenor.app.apiServiceInterfaces.ShopApiService;

import retrofit2.Retrofit;

public abstract class ShopApiModule implements ApiModule {
    public static ShopApiService provideShopApi(ApiServiceModule module, Retrofit retrofit) {
        return (ShopApiService) Preconditions.checkNotNull(module.provideShopApi(retrofit));
    }
}
