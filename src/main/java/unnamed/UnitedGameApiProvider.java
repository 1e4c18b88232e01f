/*
 * Static factory that asks ApiServiceModule for a UnitedGameApi built from a Retrofit instance,
 * passing it through NullChecks.requireNonNull before casting.
 */
package unnamed;

import mm.cws.telenor.app.game.united.data.remote.UnitedGameApi;

import retrofit2.Retrofit;

public abstract class UnitedGameApiProvider implements ApiModule {
    public static UnitedGameApi provideUnitedGameApi(ApiServiceModule reflect,
            Retrofit retrofitProvider) {
        return (UnitedGameApi) NullChecks.requireNonNull(
                reflect.provideUnitedGameApi(retrofitProvider));
    }

}
