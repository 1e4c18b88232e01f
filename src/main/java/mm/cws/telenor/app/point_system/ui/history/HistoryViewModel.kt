/*
 * Exposes the user's point history, split by tab, to the history screens. One repository stream
 * feeds historyData, and each tab's LiveData maps that shared attribute to its own list.
 */
package mm.cws.telenor.app.point_system.ui.history

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.point_system.data.model.PointHistory
import mm.cws.telenor.app.point_system.data.model.PointHistoryAttribute
import androidx.lifecycle.MutableLiveData
import unnamed.PointHistoryTab
import unnamed.PointRepository
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class HistoryViewModel constructor(
    private val pointRepo: PointRepository
) : AppApiViewModel() {

    private val historyData = MutableLiveData<PointHistoryAttribute?>()

    // Loads from the repository only while no history is cached yet.
    private val history:LiveData<PointHistoryAttribute?> = when(historyData.value) {
        // Every emission, whatever its kind, is passed to postState, and only a Success overwrites
        // historyData. The same historyData instance is returned each time, so every tab observes
        // one source.
        null -> pointRepo.getHistory().switchMap {
            postState(it)
            if (it is Success) {
                historyData.value = it.data.data?.attribute
            }

            historyData
        }
        else -> historyData
    }

    fun getTabHistory(tab: PointHistoryTab): LiveData<List<PointHistory>?> = history.map {
        when (tab) {
            PointHistoryTab.Earned ->it?.earned
            PointHistoryTab.Used ->it?.used
            PointHistoryTab.ExpireSoon -> it?.expireSoon
            PointHistoryTab.Expired -> it?.expired
        }
    }
}
