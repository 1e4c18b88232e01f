/*
 * Declares the history operations the repository calls: a batch insert that returns row ids, a
 * full delete, and msisdn-filtered reads in ascending or descending order.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SpinWinV2InstantHistoryDao {

    List<Long> insertHistoryItems(List<InstantWinSpinWinV2> items);

    void deleteAll();

    LiveData fetchAllHistoryAes(String msisdn);

    LiveData fetchAllHistoryDesc(String msisdn);


}
