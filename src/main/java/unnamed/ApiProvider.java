/*
 * Static factory that delegates HttpClient creation to ApiServiceModule.provideOkHttpClient and
 * passes the result through NullChecks.requireNonNull before casting.
 */
package unnamed;

public abstract class ApiProvider implements ApiModule {
    public static HttpClient provideApi(ApiServiceModule reflect, HttpClient httpClientProvider, Interceptor interceptor) {
        return (HttpClient) NullChecks.requireNonNull(reflect.provideOkHttpClient(httpClientProvider, interceptor));
    }
}
