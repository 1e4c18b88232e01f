/*
 * Builds the notification Room database and gives the rest of the app its operations. Inserts,
 * updates, deletes and the unseen count run on AsyncTask background threads and return to the
 * caller at once. The count reaches its listener later, on the main thread. The two queries return
 * LiveData that Room refreshes on its own after each write.
 */
package mm.cws.telenor.app.mvp.model.notifications;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.function.IntConsumer;
import unnamed.AppLogger;
import androidx.room.migration.Migration;

public class NotificationRepository {

    private static final String DB_NAME = "my_notification1";

    /**
     * Upgrades a version 1 file by adding a nullable banner column; existing rows keep their data
     * and get null in it. No fallback is configured, so without this step a version 1 file would
     * fail to open at version 2.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Notification ADD COLUMN banner TEXT DEFAULT null");
        }
    };


    private final NotificationDatabase myFavRoomDatabase;

    public NotificationRepository(Context context) {
        // Room opens, creates or migrates the file on first use, not while the builder runs.
        myFavRoomDatabase = Room.databaseBuilder(context, NotificationDatabase.class, DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    private LiveData getTask(int id) {
        return myFavRoomDatabase.daoAccess().getMyFavouriteByOfferID(id);
    }

    private void insertTaskAsync(final Notification Notification) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                // Runs on the task's worker thread, because Room's transactions refuse the main
                // thread. The returned row id is used only in the log line.
                Long id = myFavRoomDatabase.daoAccess().insertMyFavourite(Notification);
                log("Inserted Notification with ID "+ id);
                return null;
            }
        };
        task.execute();
    }

    private void log(String s) {
        AppLogger.logTaggedText("FCMService",s);
    }

    private void updateTaskAsync(final Notification Notification) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                myFavRoomDatabase.daoAccess().update(Notification);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                AppLogger.logTaggedText("Repository", "Update Done");
            }
        };
        task.execute();
    }


    public void deleteTask(final String notification_id) {
        // This line is logged before the task is scheduled, so it does not mean the row is gone.
        // Completion is logged later in onPostExecute.
        AppLogger.logTaggedText("deleteTask", "" + notification_id);
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                myFavRoomDatabase.daoAccess().deleteMyFavouriteByID(notification_id);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                AppLogger.logTaggedText("Repository", "Delete Done");
            }
        };
        task.execute();
    }

    public LiveData getAll() {
        return myFavRoomDatabase.daoAccess().fetchAllMyFavourite();
    }

    /**
     * Counts rows on a worker thread and hands the result to listener.accept in onPostExecute on
     * the main thread. A null listener fails only there, after the query has already run.
     */
    public void getUnseenCount(IntConsumer listener) {
        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                int count = (myFavRoomDatabase.daoAccess().getUnseenCount());
                return count;
            }

            @Override
            protected void onPostExecute(Integer i) {
                super.onPostExecute(i);
                // doInBackground always returns a count, so unboxing here cannot meet null.
                listener.accept(i);
            }
        };
        task.execute();
    }

    /**
     * Returns before the row is written. Observers of getAll receive the new row once Room
     * invalidates the table.
     */
    public void insertTask(Notification myFavourites) {
        log("Inserting Notification");
        insertTaskAsync(myFavourites);
    }

    public void update(Notification myFavourites) {
        updateTaskAsync(myFavourites);
    }
}
