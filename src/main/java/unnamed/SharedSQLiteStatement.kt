package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps one compiled statement for reuse.
 *
 * Call [acquire] to get a statement, either the cached one or a newly compiled one.
 * After you are done with the statement, call [release] with the statement that
 * has been acquired.
 *
 * @param database The database to get the underlying statement from.
 */
abstract class SharedSQLiteStatement (
    private val database:AppDatabase2
){
    /**
     * Whether the cached statement is currently handed out.
     */
    private val lock: AtomicBoolean = AtomicBoolean(false)

    /**
     * Creates the query to compile.
     *
     * @return The SQLite query to create a statement for.
     */
    protected abstract fun createQuery(): String

    /**
     * Compiled once, on the first call that needs the cached statement.
     */
    private val stmt by lazy {
        return@lazy createStatement()
    }

    /**
     * Returns the cached statement if it is free, otherwise a newly compiled one.
     *
     * You must call [release] once you are done with the statement.
     *
     * @return A statement ready to bind arguments.
     */
    open fun acquire(): SqlStatement {
        assertNotMainThread()
        // Only the caller that flips the flag from false to true gets the cached statement;
        // concurrent callers get a fresh one.
        return getStatement(lock.compareAndSet(false, true))
    }

    protected open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    private fun createStatement(): SqlStatement {
        val query = createQuery()
        return database.compileStatement(query)
    }

    private fun getCachedStatement(): SqlStatement {
        return stmt
    }

    private fun getStatement(canUseCached: Boolean): SqlStatement {
        return if (canUseCached) {
            getCachedStatement()
        } else {
            createStatement()
        }
    }

    /**
     * Call this after you are done with the statement.
     *
     * @param statement The released statement.
     */
    open fun release(statement: SqlStatement) {
        // Identity check: releasing a freshly compiled statement leaves the cached one marked as
        // in use. Reading the cached statement here compiles it if it does not exist yet.
        if (statement === getCachedStatement()) {
            this.lock.set(false)
        }
    }
}
