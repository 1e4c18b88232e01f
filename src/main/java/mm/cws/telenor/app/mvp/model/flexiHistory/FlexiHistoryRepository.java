/*
 * Opens the "my_fhistory" Room database with the version 1 to 2 migration and exposes a background
 * insert plus a LiveData query by number. Inserts go through one static single-thread executor, so
 * they run off the calling thread and in submission order across all repository instances.
 */
package mm.cws.telenor.app.mvp.model.flexiHistory;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppLogger;
import androidx.room.Room;

public class FlexiHistoryRepository {
    private final FlexiHistoryDatabase myFavRoomDatabase;

    private static final String DB_NAME = "my_fhistory";

    private static final ExecutorService INSERT_EXECUTOR = Executors.newSingleThreadExecutor();

    public FlexiHistoryRepository(Context context) {
        myFavRoomDatabase = Room.databaseBuilder(context, FlexiHistoryDatabase.class, DB_NAME)
                .addMigrations(FlexiHistoryDatabase.MIGRATION_1_2).build();
    }

    public void insertTask(FlexiHistory top) {
        this.insertTaskAsync(top);
    }

    private void insertTaskAsync(FlexiHistory top) {
        INSERT_EXECUTOR.execute(() -> {
           // The returned row id is only logged.
           Long ID= myFavRoomDatabase.daoAccess().insertMyFavourite(top);
           AppLogger.logTaggedText("insertTaskAsync-ID",ID+"");
        });
    }

    public LiveData getAll(String msisdn) {
        return myFavRoomDatabase.daoAccess().fetchAllMyFavourite(msisdn);
    }
}
