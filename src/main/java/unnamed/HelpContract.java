package unnamed;

import mm.cws.telenor.app.data.model.ApiResponse;

/** What HelpPresenter asks of the help screen: redraw once the menu data (the settings) is loaded. */
public interface HelpContract extends ViewContract {
    void onMenuDataLoaded(ApiResponse response);
}
