/*
 * Builds the Room database for all rewards, hands out its DAO typed as RewardsRepository, and
 * creates a StarDataStore backed by a fixed file name.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import mm.cws.telenor.app.point_system.data.database.PointAllRewardsDatabase

object RewardsDatabaseProvider {


        fun provideRewardsDatabase(context: Context): PointAllRewardsDatabase {
            // Each call builds a new database object, and a schema version change without a
            // migration drops and recreates the tables, losing stored rewards.
            return Room.databaseBuilder(
                context,
                PointAllRewardsDatabase::class.java,
                "all-rewards-db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun provideDao(database: PointAllRewardsDatabase): RewardsRepository {
            return database.rewardsDao()
        }

    fun provideStarDataStore(context: Context):StarDataStore{
            return StarDataStore(context,"star_data_updated.pb")
    }

}
