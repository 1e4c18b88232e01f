package mm.cws.telenor.app.db

import android.content.Context

import unnamed.Migrations
import unnamed.RemoteDataSource
import unnamed.RewardHistoryStore
import unnamed.cd7
import unnamed.dd7

abstract class AppDatabase : dd7() {

    abstract fun getDao(): RewardHistoryStore
    abstract fun getAlternateDao(): RemoteDataSource

    companion object {
        /**
         * Only the 3-to-4 and 4-to-5 migrations are supplied, in that order.
         */
        fun create(context: Context): AppDatabase =
            cd7.a(context, AppDatabase::class.java, "appdb.db")
                .b(Migrations.migration_3_4, Migrations.migration_4_5)
                .d()
    }
}
