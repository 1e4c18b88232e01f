/*
 * Shows recharge history items in a RecyclerView. ListAdapter works out list updates with
 * RechargeHistoryDiffCallback, and each row fills four text views from its item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.data.model.RechargeHistoryItem

/** The e-load recharge history's rows: the customer's number, the amount, the earning and the date. */
class RechargeHistoryAdapter : ListAdapter<RechargeHistoryItem, RechargeHistoryAdapter.Holder>(RechargeHistoryDiffCallback()) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_associate_recharge_history, parent, false))

    /**
     * The holder caches no views, so every bind looks up the four TextViews again; a null field
     * shows as empty text.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvRechargeNumber).text = item.recharge_msisdn.orEmpty()
        /**
         * "%,d" groups thousands with the default locale's separator, so an amount of 15000 shows
         * as "15,000 Ks" in an English locale; a null amount shows nothing.
         */
        view.findViewById<TextView>(R.id.tvRechargeAmount).text = item.amount?.let { "%,d Ks".format(it) }.orEmpty()
        /**
         * Same format with a leading plus: an earning of 300 becomes "+300 Ks", and a null earning
         * shows nothing.
         */
        view.findViewById<TextView>(R.id.tvRechargeEarning).text = item.earning?.let { "+%,d Ks".format(it) }.orEmpty()
        view.findViewById<TextView>(R.id.tvRechargeDate).text = item.updated_at.orEmpty()
    }
}
