/*
 * Gives callers one entry point to the instant-win history database. The constructor opens the
 * database by name, writes and deletes run on AsyncTask background threads, and reads return
 * LiveData from the DAO.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.util.List;

import unnamed.ap6;
import unnamed.e44;

public class SpinWinV2HistoryRepository {

    private final String DB_NAME = "spin_win_v2";

    private SpinWinV2nstantHistoryDatabase myFavRoomDatabase;

    public SpinWinV2HistoryRepository(Context context) {
        // The database handle comes from ap6.a with this class and DB_NAME, and every method below
        // goes through it.
        myFavRoomDatabase = ap6.a(context, SpinWinV2nstantHistoryDatabase.class, DB_NAME).d();
    }

    private class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            myFavRoomDatabase.daoAccess().deleteAll();
            return null;
        }
    }

    private void insertTaskAsync(final List<InstantWinSpinWinV2> items) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }


            @Override
            protected Void doInBackground(Void... params) {
                List<Long> inserted = myFavRoomDatabase.daoAccess().insertHistoryItems(items);

                // The ids go no further than this call with a tag string; the caller of insertTask
                // never sees them.
                e44.c("insertTaskAsync-ID", new Gson().u(inserted));
                return null;
            }

        }.execute();

    }

    public void deleteAll() {
        new DeleteAsyncTask().execute();
    }

    public LiveData getAllHistory(int i, String msisdn) {
        // Any i other than 0 picks descending order: i=0 lists the oldest mEpoch first, while i=1
        // or -1 lists the newest first.
        return i == 0 ? myFavRoomDatabase.daoAccess().fetchAllHistoryAes(msisdn) : myFavRoomDatabase.daoAccess().fetchAllHistoryDesc(msisdn);
    }

    public void insertTask(List<InstantWinSpinWinV2> items) {
        // Returns at once; the rows appear after the background insert finishes, when the LiveData
        // from getAllHistory refreshes.
        insertTaskAsync(items);
    }

}
