package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import androidx.lifecycle.r;

/**
 * Favourites are stored per msisdn. Every lookup and delete filters on it.
 */
public interface FavoutiresOfferDao {

    Long insertMyFavourite(MyFavouriteItem myFavoutiresOffer);


    /**
     * Removes only rows matching both the offer id and this msisdn.
     */
    void deleteMyFavouriteByID(int offerId,String msisdn);


    r fetchAllMyFavourite(String msisdn);

    r getMyFavouriteByOfferID(int offerID,String msisdn);

}
