package unnamed

/** The cashback-special offers page (GET v1/{lang}/cashback-special). */
interface CashbackRepository {
    suspend fun fetchCashbackSpecialData(isRefreshing: Boolean): ApiResult<Any>
}
