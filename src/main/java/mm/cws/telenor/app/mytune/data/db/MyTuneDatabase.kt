package mm.cws.telenor.app.mytune.data.db

import androidx.room.RoomDatabase
import unnamed.MyTuneDao

abstract class MyTuneDatabase: RoomDatabase() {
    /**
     * Left abstract; each concrete subclass must return the DAO instance.
     */
    abstract fun myTuneDao(): MyTuneDao
}
