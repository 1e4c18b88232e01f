/*
 * Fragment-scoped dashboard ViewModel that only stores the DataManager passed to it, after
 * checking it with uw3.h.
 */
package mm.cws.telenor.app.dashboard;

import mm.cws.telenor.app.BaseViewModel;

import unnamed.DataManager;
import unnamed.uw3;

public final class DashboardViewModel extends BaseViewModel {

    private final DataManager dataManager;

    public DashboardViewModel(DataManager dataManager) {
        super();
        uw3.h(dataManager, "dataManager");
        this.dataManager = dataManager;
    }
}
