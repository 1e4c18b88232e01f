/*
 * Room database for star point data, opened by file name through the companion factory.
 */
package mm.cws.telenor.app.star.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.StarPointDao

abstract class StarPointDatabase : RoomDatabase() {
    abstract fun getStarPointDao(): StarPointDao

    companion object {
        /**
         * Every call builds a new instance, and a schema version change drops existing tables
         * instead of migrating them.
         */
        fun getInstance(context: Context): StarPointDatabase {
            return Room.databaseBuilder(
                context,
                StarPointDatabase::class.java,
                "star_point.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
