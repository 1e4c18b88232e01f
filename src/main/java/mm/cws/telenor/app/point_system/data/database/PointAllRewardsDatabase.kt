package mm.cws.telenor.app.point_system.data.database

import unnamed.AppDatabase
import unnamed.RewardsDao

/**
 * Abstract; the concrete database class must supply rewardsDao.
 */
abstract class PointAllRewardsDatabase : AppDatabase() {

    abstract fun rewardsDao(): RewardsDao

}
