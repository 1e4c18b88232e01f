/*
 * Builds a DataStoreImpl over the given storage and scope, running the migrations through
 * Migrations.normalize and using a NoOpCorruptionHandler when the corruption handler is null.
 */
package unnamed

object DataStoreFactory {
    fun <T> create(
        storage: Storage<T>,
        corruptionHandler: CorruptionHandlerImpl<T>?,
        migrations: List<Migration<T>>,
        scope: CoroutineScope
    ): DataStore<T> {
        val actualCorruptionHandler = corruptionHandler ?: NoOpCorruptionHandler<T>()

        return DataStoreImpl(
            storage,
            Migrations.normalize(migrations).toList(),
            actualCorruptionHandler,
            scope
        )
    }
}
