/*
 * Tells a RecyclerView's DiffUtil when two recharge history rows are the same entry and when that
 * entry's shown values have changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import mm.cws.telenor.app.associate.data.model.RechargeHistoryItem

class RechargeHistoryDiffCallback : DiffUtil.ItemCallback<RechargeHistoryItem>() {
    override fun areItemsTheSame(
        oldItem: RechargeHistoryItem,
        newItem: RechargeHistoryItem
    ): Boolean {
        // Identity rests on the recharge MSISDN alone, so two recharges to one number count as the
        // same item.
        return oldItem.recharge_msisdn == newItem.recharge_msisdn
    }

    override fun areContentsTheSame(
        oldItem: RechargeHistoryItem,
        newItem: RechargeHistoryItem
    ): Boolean {
        // Only amount, earning and update time are compared, so a change in any other field does
        // not count as a content change.
        return oldItem.amount == newItem.amount &&
                oldItem.earning == newItem.earning &&
                oldItem.updated_at == newItem.updated_at
    }
}
