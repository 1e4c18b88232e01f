package unnamed

import mm.cws.telenor.app.api.apiservice.HomeBalanceApiService
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import retrofit2.Response

/** The home balance from the server, for the legacy home's view model (HomeViewModel). */
class BalanceRepository(private val homeBalanceApiService: HomeBalanceApiService) {
    suspend fun fetchHomeBalance(): Response<HomeBalance> = homeBalanceApiService.getHeavyWeightBalance()
}

/** The legacy home's balance-screen state; HomeViewModel only holds and publishes it. */
class BalanceState
