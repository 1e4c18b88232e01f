package unnamed

import javax.inject.Inject
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.getDataOrThrow
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCallDataAttribute

/**
 * Kyo Thone (emergency credit): the offer (GET v1/{lang}/kyo-thone) and the borrowing
 * (POST v1/{lang}/kyo-thone-call), whose answer is held until it has been read. A borrowing that
 * answers loads the home balance again, so the screens and checks that read it see the credit.
 */
class KyoThoneRepository @Inject constructor(
    private val homeApiService: HomeApiService,
    private val homeBalanceRepository: DashboardRepository,
) {
    private var callAttribute: KyoThoneCallDataAttribute? = null

    suspend fun getKyoThoneData(): KyoThoneDataAttribute? =
        homeApiService.getKyoThone().getDataOrThrow()?.attribute

    suspend fun getCallAttribute(): KyoThoneCallDataAttribute? {
        callAttribute?.let { return it }
        callAttribute = homeApiService.applyKyoThone().getDataOrThrow()?.attribute
        if (callAttribute != null) homeBalanceRepository.fetchNotifications(true)
        return callAttribute
    }

    fun clearCallAttribute() {
        callAttribute = null
    }
}
