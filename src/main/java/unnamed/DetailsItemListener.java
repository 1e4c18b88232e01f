/*
 * Two callbacks, a main and a secondary action, each given the DetailsItem involved.
 */
package unnamed;

import mm.cws.telenor.app.transaction_history.data.model.DetailsItem;

public interface DetailsItemListener {
    void onDetailsAction(DetailsItem detailsItem);

    void onDetailsSecondaryAction(DetailsItem detailsItem);
}
