/*
 * Fills list rows for PointHistory items, with the look of each row set by the tab given at
 * construction. The base adapter calls createBinding to inflate a row and onBindViewHolder to fill
 * it, which hands off to bindPointHistory. The tab decides the sign on the point count, whether
 * the date view is visible, what the subtitle view shows and which colors are used.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.point_system.data.model.PointHistory

class PointHistoryAdapter(private val historyTab: PointHistoryTab) : BaseListAdapter<PointHistory, ListItemPointHistoryBinding>() {

    /**
     * Returns null when the item has no point. Otherwise Earned adds a "+" prefix, Used adds a "-"
     * prefix, and any other tab leaves the value bare, so a point of 50 on Used gives "-50".
     */
    private fun formatPoint(history: PointHistory): String? {
        return history.point?.let {
            when (historyTab) {
                PointHistoryTab.Earned -> "+$it"
                PointHistoryTab.Used -> "-$it"
                else -> "$it"
            }
        }
    }

    override fun onBindViewHolder(item: PointHistory, binding: ListItemPointHistoryBinding) {
        bindPointHistory(item, binding)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ListItemPointHistoryBinding {
        return ListItemPointHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun bindPointHistory(item: PointHistory, binding: ListItemPointHistoryBinding) {
        binding.apply {
            tvDate.isVisible = historyTab in arrayOf(PointHistoryTab.Earned, PointHistoryTab.Used)
            tvDate.text = item.date
            tvPointCount.text = formatPoint(item)
            tvTitle.text = item.title
            // Reads the visibility set above. On Earned and Used the subtitle view shows
            // item.subtitle; on other tabs the date is hidden, so it goes into the subtitle view
            // instead.
            tvSubTitle.text = if (tvDate.isVisible) item.subtitle else item.date
            tvPointCount.setTextColor(
                ResourcesCompat.getColor(
                    root.resources, when (historyTab) {
                        PointHistoryTab.Earned -> ColorIds.casual_green
                        PointHistoryTab.Used -> ColorIds.colorSweetPink
                        else -> ColorIds.colorDeepBlue
                    }, null
                )
            )

            // Only ExpireSoon gets a pink subtitle; every other tab uses deep blue.
            tvSubTitle.setTextColor(
                ResourcesCompat.getColor(
                    root.resources,
                    if (historyTab == PointHistoryTab.ExpireSoon) ColorIds.colorSweetPink else ColorIds.colorDeepBlue,
                    null
                )
            )
        }
    }
}
