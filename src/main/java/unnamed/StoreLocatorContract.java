package unnamed;

import mm.cws.telenor.app.mvp.model.store_locator.CurrenrtSelectedLocations;

/** What StoreLocatorPresenter asks of the store-locator screen (StoreLocatorMapView). */
public interface StoreLocatorContract extends ViewContract {
    /** The stores are in: the nearest shop and its region's shops are known. */
    void onShopChanged();

    /** The user's location and the shops and markers the screen shows. */
    CurrenrtSelectedLocations getLocations();

    void onSelectedAreaChanged(String area);
}
