/*
 * Room database that hands out the episode and favourites DAOs.
 */
package mm.cws.telenor.app.cinema.data.db

import androidx.room.RoomDatabase

abstract class CinemaDatabase : RoomDatabase() {
    abstract val cinemaEpisodeDao: CinemaEpisodeDao

    abstract fun myFavoriteDao(): MyFavoriteDao
}
