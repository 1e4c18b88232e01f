/*
 * Flattens three sources into one list. Position 0 shows the service name, the next positions show
 * the summary lines, and the remaining positions show transaction rows, all drawn with the same
 * row layout. Each setter replaces only its own part and refreshes the whole list, so the setters
 * can be called in any order. A null list counts as empty.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem
import mm.cws.telenor.app.transaction_history.data.model.SummaryItem

/**
 * The usage history list: a header with the summary title and the selected range's summary
 * lines, then one row per transaction.
 */
class TransactionDetailsAdapter : RecyclerView.Adapter<TransactionDetailsAdapter.RowHolder>() {
    private var serviceName: String? = null
    private var summaryItems: List<SummaryItem> = emptyList()
    private var details: List<DetailsItem> = emptyList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val desc: TextView = view.findViewById(R.id.tvDesc)
        val volume: TextView = view.findViewById(R.id.tvVolume)
    }

    fun setServiceName(name: String?) {
        serviceName = name
        notifyDataSetChanged()
    }

    fun setSummaryItems(items: List<SummaryItem>?) {
        summaryItems = items.orEmpty()
        notifyDataSetChanged()
    }

    fun submitList(items: List<DetailsItem>?) {
        details = items.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * The header row is always counted, so the list holds 1 row before any data arrives; with 2
     * summary items and 3 details it holds 6.
     */
    override fun getItemCount() = 1 + summaryItems.size + details.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_detail, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when {
            position == 0 -> holder.bind(serviceName, null, null)
            // With 2 summary items, positions 1 and 2 map to summaryItems[0] and [1], and position
            // 3 falls through to details[3 - 1 - 2] = details[0].
            position <= summaryItems.size -> summaryItems[position - 1].let {
                holder.bind(it.title, null, volumeText(it.volume, it.volumeUnit))
            }
            else -> details[position - 1 - summaryItems.size].let {
                // A null desc or date is dropped before joining, so a row with only a date shows
                // just that line.
                holder.bind(it.title, listOfNotNull(it.desc, it.requestedDate).joinToString("\n"), volumeText(it.volume, it.volumeUnit))
            }
        }
    }

    private fun RowHolder.bind(titleText: String?, descText: String?, volumeText: String?) {
        title.text = titleText
        desc.text = descText
        // Rows are recycled, so visibility is set on every bind; otherwise a description hidden
        // for one row would stay hidden when the view is reused.
        desc.visibility = if (descText.isNullOrEmpty()) View.GONE else View.VISIBLE
        volume.text = volumeText
    }

    /**
     * Whole numbers drop the decimal: 5.0 with "MB" gives "5 MB", 2.5 gives "2.5 MB", a null unit
     * leaves "5" after trim, and a null volume gives null.
     */
    private fun volumeText(volume: Double?, unit: String?): String? =
        volume?.let { "${if (it % 1.0 == 0.0) it.toLong().toString() else it.toString()} ${unit.orEmpty()}".trim() }
}
