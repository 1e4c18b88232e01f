/*
 * Supplies the cashback API service built by ApiServiceModule from a Retrofit instance, returned
 * through ProvisionChecks.d.
 */
package unnamed;

import mm.cws.telenor.app.api.apiservice.CashbackApiService;

import retrofit2.Retrofit;

public abstract class CashbackApiProvider implements DependencyFactory {
    public static CashbackApiService provideCashbackApi(ApiServiceModule instance, Retrofit retrofit) {
        return (CashbackApiService) ProvisionChecks.d(instance.provideCashbackApi(retrofit));
    }
}
