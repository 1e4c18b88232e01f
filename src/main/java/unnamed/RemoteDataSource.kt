package unnamed

import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.game.united.data.local.LocalUnitedWinHistory

/**
 * AppDatabase's DAO over united_win_history (UnitedWinHistoryDaoImpl): the fetches are suspend
 * calls (the Java DAO takes their continuations); only observeStatus returns a Flow.
 */
interface RemoteDataSource {
	fun observeStatus(id: String, type: Int): Flow<List<LocalUnitedWinHistory>>

	suspend fun fetchDetail(id: String, type: Int): Any?

	suspend fun fetchByKey(key: String): LocalUnitedWinHistory?

	suspend fun fetchByName(name: String): Any?

	suspend fun fetchItems(items: List<LocalUnitedWinHistory>): Any?
}
