package mm.cws.telenor.app.game.spinAndWin.data.local

import androidx.room.RoomDatabase
import unnamed.RemoteDataSource2

/** The won prizes kept on the device (table spin_and_win_history), one list per number. */
abstract class SpinAndWinDatabase : RoomDatabase() {
    abstract fun getDao(): RemoteDataSource2
}
