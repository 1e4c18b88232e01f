/*
 * Static factory that gets the service from module.provideInAppReferApi with the given Retrofit
 * and passes it through checkNotNullFromProvides before the cast.
 */
package unnamed;

import mm.cws.telenor.app.in_app_refer.network.InAppReferApiService;

import retrofit2.Retrofit;

public abstract class InAppReferApiProvider implements ProviderFactory {
    public static InAppReferApiService provideInAppReferApi(ApiServiceModule module, Retrofit retrofit) {
        return (InAppReferApiService) Preconditions.checkNotNullFromProvides(module.provideInAppReferApi(retrofit));
    }
}
