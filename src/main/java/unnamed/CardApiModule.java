/*
 * Static provider that gets the card API service from the given module and Retrofit, rejecting a
 * null result.
 */
package unnamed;

import mm.cws.telenor.app.card.data.CardApiService;

import retrofit2.Retrofit;

public abstract class CardApiModule implements ApiModule {
    public static CardApiService provideCardApi(ApiServiceModule module, Retrofit retrofit) {
        return (CardApiService) Preconditions.checkNotNull(module.provideCardApi(retrofit));
    }
}
