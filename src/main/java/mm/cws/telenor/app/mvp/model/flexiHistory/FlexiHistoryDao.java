/*
 * Contract for inserting one history row and watching all rows for one number.
 */
package mm.cws.telenor.app.mvp.model.flexiHistory;

import androidx.lifecycle.LiveData;

public interface FlexiHistoryDao {

    Long insertMyFavourite(FlexiHistory myFavModel);

    LiveData fetchAllMyFavourite(String msisdn);
}
