/*
 * Declares the Room database whose generated implementation supplies the favourite-items DAO.
 */
package mm.cws.telenor.app.mytune.data.db

import androidx.room.RoomDatabase
import unnamed.MyFavoriteDao

abstract class MyTuneDatabase: RoomDatabase() {
    abstract fun getMyFavoriteDao(): MyFavoriteDao
}
