/*
 * Declares an abstract Room database whose single accessor returns the rewards DAO.
 */
package mm.cws.telenor.app.point_system.data.database

import androidx.room.RoomDatabase
import unnamed.RewardsRepository

abstract class PointAllRewardsDatabase : RoomDatabase() {

    abstract fun rewardsDao(): RewardsRepository

}
