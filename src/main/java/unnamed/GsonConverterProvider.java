/*
 * Returns the Gson converter factory from the given ApiServiceModule, passed through
 * NullChecks.checkNotNull and cast to GsonConverterFactory.
 */
package unnamed;

import retrofit2.converter.gson.GsonConverterFactory;

public abstract class GsonConverterProvider implements ApiModule {
    public static GsonConverterFactory createGsonConverterFactory(ApiServiceModule apiServiceModule) {
        return (GsonConverterFactory) NullChecks.checkNotNull(apiServiceModule.provideGsonConverterFactory2());
    }
}
