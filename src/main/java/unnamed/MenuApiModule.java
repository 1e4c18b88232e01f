/*
 * Provider that gets the menu API service from the given module and Retrofit instance, checks that
 * it is not null and casts it.
 */
package unnamed;

import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService;

import retrofit2.Retrofit;

public abstract class MenuApiModule implements ApiModule {
    public static MenuApiService provideMenuApiService(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return (MenuApiService) Preconditions.checkNotNull(
                apiServiceModule.provideMenuApi(retrofit));
    }
}
