/*
 * Binds repository interfaces to their implementations in the Hilt singleton component, so
 * injecting an interface yields the implementation Hilt builds for it. Each provider returns its
 * argument unchanged, so Hilt must be able to construct every implementation class itself. The
 * providers carry no scope annotation.
 */
package unnamed

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    fun provideBalanceRepository(allBalanceRepositoryImpl: OfferRemoteRepository): BalanceRepository {
        return allBalanceRepositoryImpl
    }

    @Provides
    fun provideCashbackRepository(cashbackRepositoryImpl: CashbackRepositoryImpl): CashbackRepository {
        return cashbackRepositoryImpl
    }

    @Provides
    fun provideSettingsRepository(settingsRepositoryImpl: SettingsRepositoryImpl): SettingsRepository {
        return settingsRepositoryImpl
    }

    /**
     * PackApi is supplied by ShopRepositoryImpl; the parameter name does not change which type is
     * injected.
     */
    @Provides
    fun provideDashboardRepository(dashboardRepositoryImpl: ShopRepositoryImpl): PackApi {
        return dashboardRepositoryImpl
    }

    @Provides
    fun provideSpinAndWinRepository(spinAndWinRepositoryImpl: SpinAndWinRepositoryImpl): SpinAndWinRepository {
        return spinAndWinRepositoryImpl
    }

    @Provides
    fun provideTopUpHistoryRepository(topUpHistoryRepositoryImpl: TopUpHistoryRepositoryImpl): TopUpHistoryContract {
        return topUpHistoryRepositoryImpl
    }

    @Provides
    fun provideTransferRepository(transferRepositoryImpl: TransferRepositoryImpl): CouponService {
        return transferRepositoryImpl
    }
}
