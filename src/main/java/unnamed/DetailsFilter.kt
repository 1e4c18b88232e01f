/*
 * Filters detail items by date: zero days keeps items from today, and a positive count keeps items
 * from that many days before today.
 */
package unnamed

import java.util.Calendar
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem

class DetailsFilter(private val days: Int) {
    val today by lazy { currentDay() }
    val tomorrow by lazy { currentDay().apply { add(Calendar.DAY_OF_MONTH, 1) } }
    val startDay by lazy { currentDay().apply { add(Calendar.DAY_OF_MONTH, -days) } }

    private fun currentDay(): Calendar = Calendar.getInstance().apply {
        set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Both bounds are strict and each sits at local midnight, fixed on first use by lazy.
     */
    fun matches(item: DetailsItem): Boolean = item.toCalendar().let {
        if (days == 0) {
            it.after(today) && it.before(tomorrow)
        } else {
            it.before(today) && it.after(startDay)
        }
    }
}
