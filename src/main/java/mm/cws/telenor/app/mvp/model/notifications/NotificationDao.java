/*
 * Declares the notification table operations: insert, update, delete by notification_id, an
 * unseen-row count and two observable queries.
 */
package mm.cws.telenor.app.mvp.model.notifications;

import androidx.lifecycle.LiveData;

public interface NotificationDao {

    void deleteMyFavouriteByID(String notification_id);

    LiveData fetchAllMyFavourite();

    LiveData getMyFavouriteByOfferID(int offerID);

    int getUnseenCount();

    Long insertMyFavourite(Notification myFavourite);

    void update(Notification myFavourite);
}
