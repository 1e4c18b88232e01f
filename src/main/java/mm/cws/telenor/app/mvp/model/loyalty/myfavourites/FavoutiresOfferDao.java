/*
 * Declares the MyFavouriteItem store: insert one row, delete by offer id and msisdn, and observe
 * rows for an msisdn as LiveData.
 */
package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import androidx.lifecycle.LiveData;

public interface FavoutiresOfferDao {

    Long insertMyFavourite(MyFavouriteItem myFavoutiresOffer);


    void deleteMyFavouriteByID(int offerId,String msisdn);


    LiveData fetchAllMyFavourite(String msisdn);

    LiveData getMyFavouriteByOfferID(int offerID,String msisdn);

}
