package unnamed

abstract class Migrations {
    companion object {
        /**
         * Returns a block that runs the given migrations on the supplied [SuspendRunner].
         */
        fun createMigrationsBlock(migrations: List<Migration>): suspend (SuspendRunner) -> Unit = { scope ->
            runMigrations(migrations, scope)
        }

        private suspend fun runMigrations(migrations: List<Migration>, scope: SuspendRunner) {
            // Clean-ups are queued only for migrations that ran, and they run after update
            // completes.
            val cleanUps = mutableListOf<suspend () -> Unit>()
            // Each migration sees the previous one's output. Skipped migrations pass the data
            // through unchanged.
            scope.update { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }
            // Every clean-up runs; the first failure is rethrown with later ones suppressed
            var error: Throwable? = null
            cleanUps.forEach { m ->
                runCatching { m() }
                    .onFailure {
                        if (error == null) error = it else error!!.addSuppressed(it)
                    }
            }
            error?.let { throw it }
        }
    }
}
