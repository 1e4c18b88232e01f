/*
 * Room database exposing two DAOs, opened through a factory that applies the 3→4 and 4→5
 * migrations.
 */
package mm.cws.telenor.app.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

import unnamed.MIGRATION_3_4
import unnamed.MIGRATION_4_5
import unnamed.RemoteDataSource
import unnamed.RewardHistoryStore

abstract class AppDatabase : RoomDatabase() {

    abstract fun getDao(): RewardHistoryStore
    abstract fun getAlternateDao(): RemoteDataSource

    companion object {
        /**
         * Each call builds a new instance on the "appdb.db" file, so callers must keep one
         * instance rather than calling this repeatedly.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "appdb.db")
                .addMigrations(MIGRATION_3_4, MIGRATION_4_5)
                .build()
    }
}
