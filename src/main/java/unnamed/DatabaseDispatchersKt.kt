/*
 * Caches, per database, a coroutine dispatcher built from its query executor and another built
 * from its transaction executor.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("QueryDispatcher") {
        // Built only on the first read; later reads return the instance stored under this key.
        queryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("TransactionDispatcher") {
        transactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher
