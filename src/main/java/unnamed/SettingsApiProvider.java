/*
 * Supplies the SettingsApiService by having ApiServiceModule build it from the given Retrofit,
 * then passing the result through cp6.d.
 */
package unnamed;

import mm.cws.telenor.app.homepage.settings.data.SettingsApiService;

import retrofit2.Retrofit;

public abstract class SettingsApiProvider implements eu6 {
    public static SettingsApiService providesSettingsApiService(
            ApiServiceModule apiServiceModule,
            Retrofit retrofit
    ) {
        return (SettingsApiService) cp6.d(apiServiceModule.provideSettingsApi(retrofit));
    }
}
