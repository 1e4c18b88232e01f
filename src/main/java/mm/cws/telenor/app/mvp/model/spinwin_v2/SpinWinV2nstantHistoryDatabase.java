/*
 * Room database type whose one declared job is handing out the history DAO.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import androidx.room.RoomDatabase;

public abstract class SpinWinV2nstantHistoryDatabase extends RoomDatabase {
    public abstract SpinWinV2InstantHistoryDao daoAccess();
}
