/*
 * Gets the Golden Farm API service that the module builds on the given Retrofit instance, and
 * passes it through a not-null check before returning it.
 */
package unnamed;

import mm.cws.telenor.app.api.apiservice.GoldenFarmApiService;

import retrofit2.Retrofit;

/**
 * Provides the Golden Farm API service.
 */
public abstract class GoldenFarmApiProvider implements ServiceFactory {

  public static GoldenFarmApiService provideGoldenFarmApiService(ApiServiceModule apiServiceModule, Retrofit retrofit) {
    return (GoldenFarmApiService) ModuleChecks.checkNotNullFromProvides(apiServiceModule.createGoldenFarmApiService(retrofit));
  }
}
