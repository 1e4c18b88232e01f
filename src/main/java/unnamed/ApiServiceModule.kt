/*
 * Builds the app's networking graph for Dagger in two layers. A base OkHttpClient and a base
 * Retrofit, both qualified "base", carry the shared converter, call adapters and base URL. An
 * unqualified client is derived from the base client with an interceptor in front that adds a
 * bearer token and fills a "{lang}" path segment. An unqualified Retrofit is rebuilt around that
 * client. Every API interface here is created from the unqualified Retrofit, so all of them get
 * the token and language handling. Both clients are registered with CacheRegistry.
 */
package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import mm.cws.telenor.app.account.data.AccountApiService
import mm.cws.telenor.app.account.data.AuthApiService
import mm.cws.telenor.app.api.apiservice.CashbackApiService
import mm.cws.telenor.app.api.apiservice.GoldenFarmApiService
import mm.cws.telenor.app.api.apiservice.HomeBalanceApiService
import mm.cws.telenor.app.api.apiservice.KycApiService
import mm.cws.telenor.app.api.apiservice.MyTuneApiService
import mm.cws.telenor.app.api.apiservice.SearchApiService
import mm.cws.telenor.app.api.apiservice.TopiaApiService
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.apiServiceInterfaces.LoginApiService
import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService
import mm.cws.telenor.app.apiServiceInterfaces.ShopApiService
import mm.cws.telenor.app.apiServiceInterfaces.SpinAndWinApiService
import mm.cws.telenor.app.apiServiceInterfaces.TransferApiService
import mm.cws.telenor.app.associate.data.AssociateApi
import mm.cws.telenor.app.card.data.CardApiService
import mm.cws.telenor.app.cinema.data.CinemaApi
import mm.cws.telenor.app.cinema.epl.data.network.EplApiService
import mm.cws.telenor.app.features.fifaGuessWin.domain.FifaGuessWinApiService
import mm.cws.telenor.app.game.united.data.remote.UnitedGameApi
import mm.cws.telenor.app.homepage.settings.data.SettingsApiService
import mm.cws.telenor.app.in_app_refer.network.InAppReferApiService
import mm.cws.telenor.app.networkComplain.data.remote.NcApiService
import mm.cws.telenor.app.point_system.data.PointSystemApi
import mm.cws.telenor.app.star.data.StarApiService
import mm.cws.telenor.app.telemedicine.data.TelemedicineApi
import mm.cws.telenor.app.tpay.data.TPayApiService

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module which provides the HTTP client, Retrofit and the API services
 */
@Module
class ApiServiceModule {

    /**
     * Runs once per request, so it reads the stored key and language at call time; a key stored
     * after the client is built is used on the next request without rebuilding anything.
     */
    private fun applyAuthAndLang(dataManager: HomeSessionManager, chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val token = dataManager.getStoredAuthKey()
        
        // With no usable token the request goes out untouched: no Authorization header is added
        // and any "{lang}" segment is left as is.
        if (token.isNullOrBlank()) {
            AppLogger.logTaggedText("ApiServiceModule", "No stored token")
            return chain.proceed(originalRequest)
        }
        
        val requestBuilder = originalRequest.newBuilder()
        
        // A header the caller already set is kept, so an endpoint can send its own Authorization
        // value instead of the stored token.
        if (originalRequest.header("Authorization") == null) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        
        val url = originalRequest.url
        // Replace the "{lang}" path segment with the user's language
        val index = url.pathSegments.indexOf("{lang}")
        
        // Only the first segment equal to "{lang}" is replaced. For example, /v1/{lang}/menu with
        // getLang() returning null becomes /v1/en/menu.
        if (index != -1) {
            val newUrl = url.newBuilder()
                .setPathSegment(index, dataManager.getLang() ?: "en")
                .build()
            requestBuilder.url(newUrl)
        }
        
        // The request is rebuilt and sent even when only the header changed and the URL did not.
        return chain.proceed(requestBuilder.build())
    }

    @Provides
    @Singleton
    fun provideSettingsApi(retrofit: Retrofit): SettingsApiService {
        return retrofit.create(SettingsApiService::class.java)
    }
    @Provides
    @Singleton
    fun provideShopApi(retrofit: Retrofit): ShopApiService {
        return retrofit.create(ShopApiService::class.java)
    }
    @Provides
    @Singleton
    fun provideSpinAndWinApi(retrofit: Retrofit): SpinAndWinApiService {
        return retrofit.create(SpinAndWinApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideTPayApi(retrofit: Retrofit): TPayApiService {
        return retrofit.create(TPayApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideTelemedicineApi(retrofit: Retrofit): TelemedicineApi {
        return retrofit.create(TelemedicineApi::class.java)
    }

    /**
     * This is the only unqualified Interceptor binding, and provideOkHttpClient consumes it. It
     * delegates to applyAuthAndLang so the session manager is queried per request rather than once
     * at injection.
     */
    @Provides
    @Singleton
    fun provideTokenInterceptor(dataManager: HomeSessionManager): Interceptor {
        return Interceptor { chain ->
            applyAuthAndLang(dataManager, chain)
        }
    }

    @Provides
    @Singleton
    fun provideTopiaApi(retrofit: Retrofit): TopiaApiService {
        return retrofit.create(TopiaApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideTransferApi(retrofit: Retrofit): TransferApiService {
        return retrofit.create(TransferApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideUnitedGameApi(retrofit: Retrofit): UnitedGameApi {
        return retrofit.create(UnitedGameApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCardApi(retrofit: Retrofit): CardApiService {
        return retrofit.create(CardApiService::class.java)
    }
    @Provides
    @Singleton
    fun provideHomeBalanceApi(retrofit: Retrofit): HomeBalanceApiService {
        return retrofit.create(HomeBalanceApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideInAppReferApi(retrofit: Retrofit): InAppReferApiService {
        return retrofit.create(InAppReferApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideStarApi(retrofit: Retrofit): StarApiService {
        return retrofit.create(StarApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideAccountApi(retrofit: Retrofit): AccountApiService {
        return retrofit.create(AccountApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideAssociateApi(retrofit: Retrofit): AssociateApi {
        return retrofit.create(AssociateApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApiService {
        return retrofit.create(AuthApiService::class.java)
    }

    /**
     * Derives the authorized client from the base client with newBuilder, so the two share
     * OkHttp's connection pool and dispatcher.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @Named("base") okHttpClient: OkHttpClient,
        tokenInterceptor: Interceptor
    ): OkHttpClient {
        return okHttpClient.newBuilder().apply {
            // Index 0 puts the token interceptor ahead of the base client's own application
            // interceptors, so they see the request with the header and rewritten URL.
            interceptors().add(0, tokenInterceptor)
        }.build().also {
            // The derived client is registered separately from the base one, so the registry holds
            // both instances.
            CacheRegistry.instance.register(it)
        }
    }

    /**
     * Keeps the base Retrofit's base URL, converter and call adapters and swaps only the client.
     * Every unqualified Retrofit consumer therefore sends through the token interceptor.
     */
    @Provides
    @Singleton
    fun withClient(@Named("base") retrofit: Retrofit, okHttpClient: OkHttpClient): Retrofit {
        return retrofit.newBuilder().client(okHttpClient).build()
    }

    @Provides
    @Singleton
    fun provideCashbackApi(retrofit: Retrofit): CashbackApiService {
        return retrofit.create(CashbackApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideCinemaApi(retrofit: Retrofit): CinemaApi {
        return retrofit.create(CinemaApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEplApi(retrofit: Retrofit): EplApiService {
        return retrofit.create(EplApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideFifaGuessWinApi(retrofit: Retrofit): FifaGuessWinApiService {
        return retrofit.create(FifaGuessWinApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGoldenFarmApi(retrofit: Retrofit): GoldenFarmApiService {
        return retrofit.create(GoldenFarmApiService::class.java)
    }

    /**
     * Shared by the base Retrofit. The Retrofit from withClient inherits it through newBuilder.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {
        return ApiClient.createConverterFactory()
    }

    @Provides
    @Singleton
    fun provideHomeApi(retrofit: Retrofit): HomeApiService {
        return retrofit.create(HomeApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideKycApi(retrofit: Retrofit): KycApiService {
        return retrofit.create(KycApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideLoginApi(retrofit: Retrofit): LoginApiService {
        return retrofit.create(LoginApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideMenuApi(retrofit: Retrofit): MenuApiService {
        return retrofit.create(MenuApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideMyTuneApi(retrofit: Retrofit): MyTuneApiService {
        return retrofit.create(MyTuneApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideNcApi(retrofit: Retrofit): NcApiService {
        return retrofit.create(NcApiService::class.java)
    }

    /**
     * The object registered with CacheRegistry is the client from createHttpClient. The returned
     * client is a new instance built from it that shares its configuration.
     */
    @Provides
    @Singleton
    @Named("base")
    fun provideBaseOkHttpClient(): OkHttpClient {
        return ApiClient.createHttpClient().apply {
            CacheRegistry.instance.register(this)
        }.newBuilder().build()
    }

    @Provides
    @Singleton
    @Named("base")
    fun provideRetrofit(
        @Named("base") okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // The base URL is read once here, and the singleton keeps it for the component's lifetime.
        // Retrofit tries call adapter factories in the order they are added, so
        // ApiCallAdapterFactory gets the first chance at each return type and
        // ResultCallAdapterFactory handles the rest.
        return Retrofit.Builder()
            .baseUrl(BaseUrlProvider.getBaseUrl())
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun providePointSystemApi(retrofit: Retrofit): PointSystemApi {
        return retrofit.create(PointSystemApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSearchApi(retrofit: Retrofit): SearchApiService {
        return retrofit.create(SearchApiService::class.java)
    }
}
