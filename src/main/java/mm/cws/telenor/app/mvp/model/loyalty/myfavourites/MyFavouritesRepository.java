/*
 * Persists favourite loyalty offers per user number in a local Room database and gives them back
 * as LiveData. insertTask flattens an offer plus partner details into a MyFavouriteItem and hands
 * it to a background insert. deleteTask removes rows by offer id and user number on a background
 * task, and getAll reads one user's rows. Writes return nothing to the caller, so changes show up
 * only through the LiveData from getAll.
 */
package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;

import unnamed.AppLogger;
import androidx.room.Room;

public class MyFavouritesRepository {
    private MyFavRoomDatabase myFavRoomDatabase;
    private String DB_NAME = "my_favourites";

    /**
     * Room opens the file lazily on first query. The four migrations must chain from version 1 to
     * the database's current version, or Room throws when an older install is upgraded.
     */
    public MyFavouritesRepository(Context mContext) {
        myFavRoomDatabase = Room.databaseBuilder(mContext, MyFavRoomDatabase.class, DB_NAME).addMigrations(MyFavRoomDatabase.MIGRATION_1_2, MyFavRoomDatabase.MIGRATION_2_3, MyFavRoomDatabase.MIGRATION_3_4, MyFavRoomDatabase.MIGRATION_4_5).build();
    }

    public void insertTask(LoyaltyOffersDataAttributePartnerOffers myFavourite, String partnerImage, String partnerName, String shortCode, String msisdn) {
        MyFavouriteItem myFav_new = new MyFavouriteItem();
        myFav_new.setOffer_id(myFavourite.getId());
        myFav_new.setName(partnerName);
        myFav_new.setImage(partnerImage);
        myFav_new.setEligibility(myFavourite.getEligibility());
        myFav_new.setShortCode(shortCode);
        myFav_new.setDetails2(myFavourite.getDetails2());
        myFav_new.setAmount(myFavourite.getAmount());
        myFav_new.setAmountUnit(myFavourite.getAmountUnit());
        myFav_new.setValidity(myFavourite.getValidity());
        myFav_new.setValidityUnit(myFavourite.getValidityUnit());
        myFav_new.setTnc(myFavourite.getTnc());
        myFav_new.setDetails(myFavourite.getDetails());
        myFav_new.setMsisdn(msisdn);
        // The item's image comes from the partnerImage argument, while its partnerImage field gets
        // the offer's own 3x image. getImages() must be non-null, or this throws on the caller's
        // thread before any background work starts.
        myFav_new.setPartnerImage(myFavourite.getImages().getImage3x());
        insertTaskAsync(myFav_new);
    }

    private void insertTaskAsync(MyFavouriteItem myFavourite) {
        final MyFavouriteItem item = myFavourite;

        // Runs off the main thread, where Room refuses queries by default. execute() uses the
        // serial executor, so inserts and deletes run in the order they were submitted.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                long ret = getMyFavRoomDatabase().daoAccess().insertMyFavourite(item);
                AppLogger.logTaggedText("insertTaskAsync-ID", "" + ret);
                return null;
            }
        };
        task.execute();
    }

    public LiveData getAll(String userNumber) {
        return getMyFavRoomDatabase().daoAccess().fetchAllMyFavourite(userNumber);
    }

    private MyFavRoomDatabase getMyFavRoomDatabase() {
        return myFavRoomDatabase;
    }

    public void deleteTask(final int offer_id, final String userNumber) {
        AppLogger.logTaggedText("deleteTask", "" + offer_id);
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                getMyFavRoomDatabase().daoAccess().deleteMyFavouriteByID(offer_id, userNumber);
                return null;
            }
        };
        task.execute();
    }
}
